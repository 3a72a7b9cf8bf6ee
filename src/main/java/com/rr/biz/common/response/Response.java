/*
 * Base response that stores the code, message, request id, cache flag and time. checkStatus treats
 * code 0 as success. The payload accessors are empty here, so a plain Response carries no data.
 */
package com.rr.biz.common.response;

import java.io.Serializable;

public class Response<T> implements IResponse<T>, Serializable {
    protected int code;
    protected long time;
    /**
     * Starts as an empty string rather than null, so getMsg returns "" until a message is set.
     */
    private String msg = "";
    private boolean isCache = false;            //是否在缓存里面
    private String requestId;

    @Override
    public boolean checkStatus() {
        // Only zero counts as success; any other code, such as 1 or -1, returns false.
        return code == 0;
    }

    @Override
    public T getData() {
        // There is no payload field here, so this returns null unless a subclass overrides it.
        return null;
    }

    @Override
    public void setData(T data) {
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    @Override
    public boolean isCache() {
        return isCache;
    }

    @Override
    public void setCache(boolean cache) {
        isCache = cache;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }
}
