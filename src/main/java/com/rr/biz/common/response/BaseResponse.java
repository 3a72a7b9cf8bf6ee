package com.rr.biz.common.response;

/**
 * Response that carries a data payload.
 */
public class BaseResponse<T> extends Response<T> {
    private T data;

    @Override
    public T getData() {
        return data;
    }

    @Override
    public void setData(T data) {
        this.data = data;
    }
}
