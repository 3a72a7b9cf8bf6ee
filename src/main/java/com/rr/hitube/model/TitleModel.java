/*
 * Pairs a title set at construction with a tips string that stays null until setTips is called.
 */
package com.rr.hitube.model;

public class TitleModel {
    private String title;
    private String tips;

    public TitleModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
