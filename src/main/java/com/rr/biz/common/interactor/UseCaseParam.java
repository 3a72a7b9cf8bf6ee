package com.rr.biz.common.interactor;

/**
 * Single-value parameter of a use case.
 */
public class UseCaseParam<T> {
    private final T param;

    public UseCaseParam(T param) {
        this.param = param;
    }

    public T getParam() {
        return param;
    }
}
