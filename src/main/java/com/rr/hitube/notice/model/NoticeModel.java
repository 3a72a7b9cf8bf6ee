package com.rr.hitube.notice.model;

/**
 * Data part of a push message. type: 0 recruit, 1 coin change, 2 tribute, 3 income, 4 system.
 */
public class NoticeModel {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
