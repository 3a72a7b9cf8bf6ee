package com.rr.biz.user.model;

import com.rr.biz.common.model.BaseModel;

/**
 * One message of u/message/list. The body is HTML; createTime (from BaseModel) is epoch ms text.
 */
public class MessageModel extends BaseModel {
    private String title;
    private String message;
    private String msgType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
