/*
 * Adds three sharing strings to BaseModel. BaseModel's parcel methods do not cover them, so they
 * survive Java serialisation but not parcelling.
 */
package com.rr.biz.common.model;

public class ShareModel extends BaseModel {
    private String sharingLink;
    private String sharingMessage;
    private String sharingType;

    public ShareModel() {
    }

    public String getSharingLink() {
        return sharingLink;
    }

    public String getSharingMessage() {
        return sharingMessage;
    }

    public String getSharingType() {
        return sharingType;
    }

    public void setSharingLink(String sharingLink) {
        this.sharingLink = sharingLink;
    }

    public void setSharingMessage(String sharingMessage) {
        this.sharingMessage = sharingMessage;
    }

    public void setSharingType(String sharingType) {
        this.sharingType = sharingType;
    }
}
