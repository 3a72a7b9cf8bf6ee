/*
 * Data holder for one settings list row. It keeps a type code taken from the constants below, plus
 * a name, content, text and a right-side picture id. Each value is read and written through
 * getters and setters that do no checks.
 */
package com.rr.biz.setting.ui.viewmodel;

public class SettingViewModel {

    /**
     * 列表类型
     */
    public static final int SETTING_MOBILE_PHONE = 1;
    public static final int SETTING_GMAILBOX = 2;
    public static final int SETTING_LANGUAGE = 3;
    public static final int SETTING_ABOUT = 4;
    public static final int SETTING_CLEAR_CACHE = 5;
    public static final int SETTING_WIFI_DOWNLOAD = 6;
    public static final int SETTING_RESTRICTED = 7;
    public static final int SETTING_API = 8;
    public static final int SETTING_DATASTATISTIC = 9;
    /**
     * The values do not follow declaration order: this constant is 11, while SETTING_CUSTOMIZE_IP,
     * declared after it, is 10.
     */
    public static final int SETTING_TEST_TAB = 11;
    public static final int SETTING_CUSTOMIZE_IP = 10;
    /**
     * 条目名字
     */
    private String name;
    /**
     * 条目对应的内容
     */
    private String content;


    /**
     * 条目右侧图片,默认 -1
     */
    private int rightPic = -1;

    /**
     * 条目文字
     */
    private String text;

    /**
     * 条目类型
     */
    private int type;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getText() {
        return text;
    }

    public int getRightPic() {
        return rightPic;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Passing -1 restores the field's initial value.
     */
    public void setRightPic(int rightPic) {
        this.rightPic = rightPic;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * No check ties the value to the SETTING_ constants, so any int is stored.
     */
    public void setType(int type) {
        this.type = type;
    }
}
