/*
 * Contract for a server response: a status code, message, request id, typed payload, cache flag
 * and time, each with a getter and setter.
 */
package com.rr.biz.common.response;

public interface IResponse<T> {
    boolean checkStatus();

    T getData();

    void setData(T data);

    String getMsg();

    void setMsg(String msg);

    int getCode();

    void setCode(int code);

    String getRequestId();

    void setRequestId(String requestId);

    boolean isCache();

    void setCache(boolean isCache);

    long getTime();

    void setTime(long time);
}
