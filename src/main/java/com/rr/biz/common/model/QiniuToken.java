package com.rr.biz.common.model;

import java.io.Serializable;

/**
 * Upload token issued by the backend for Qiniu uploads.
 */
public class QiniuToken implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
