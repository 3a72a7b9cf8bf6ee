/*
 * Immutable event holding one int type code, set only through its constructor.
 */
package com.rr.biz.setting.event;

public class DownloadEvent {

    private int type;

    public DownloadEvent(int type){
        this.type =type;
    }

    public int getType() {
        return type;
    }
}
