/*
 * Describes one tab: a title, any data object, a link type, a recommend page type and a big code,
 * all kept as plain fields with getters and setters.
 */
package com.rr.biz.common.ui.viewmodel;

import java.io.Serializable;

public class TabItemViewModel extends ViewModel implements Serializable {
    private String title;
    /**
     * Serializing a tab also serializes data, which throws NotSerializableException when the
     * runtime class of data is not Serializable.
     */
    private Object data;
    private String LinkType;
    private String recommendPageType;

    private String bigCode;

    /**
     * Leaves LinkType, recommendPageType and bigCode null.
     */
    public TabItemViewModel(String title, Object data) {
        this.title = title;
        this.data = data;
    }

    /**
     * No constructor sets bigCode; only setBigCode does.
     */
    public TabItemViewModel(String title, Object data, String linkType, String recommendPageType) {
        this.title = title;
        this.data = data;
        LinkType = linkType;
        this.recommendPageType = recommendPageType;
    }

    public String getBigCode() {
        return bigCode;
    }

    public Object getData() {
        return data;
    }

    public String getLinkType() {
        return LinkType;
    }

    public String getRecommendPageType() {
        return recommendPageType;
    }

    public String getTitle() {
        return title;
    }

    public void setBigCode(String bigCode) {
        this.bigCode = bigCode;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setLinkType(String linkType) {
        LinkType = linkType;
    }

    public void setRecommendPageType(String recommendPageType) {
        this.recommendPageType = recommendPageType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
