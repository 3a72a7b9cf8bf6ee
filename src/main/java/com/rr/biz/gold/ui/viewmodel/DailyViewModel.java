/*
 * Plain data holder for one daily item, with no logic beyond getters and setters. Its content,
 * pic, rightText and styleName fields match in type the setContent, setImg, setRightButton and
 * setName setters of GoldDailyView. styleName is a SpannableStringBuilder, so the name can carry
 * styled spans. gold and type are plain ints, and nothing here checks their range.
 */
package com.rr.biz.gold.ui.viewmodel;

import android.text.SpannableStringBuilder;

public class DailyViewModel {
    private String content;
    private int gold;
    private int pic;
    private String rightText;
    private SpannableStringBuilder styleName;
    private int type;

    public String getContent() {
        return content;
    }

    public int getGold() {
        return gold;
    }

    public int getPic() {
        return pic;
    }

    public String getRightText() {
        return rightText;
    }

    public SpannableStringBuilder getStyleName() {
        return styleName;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setStyleName(SpannableStringBuilder styleName) {
        this.styleName = styleName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
