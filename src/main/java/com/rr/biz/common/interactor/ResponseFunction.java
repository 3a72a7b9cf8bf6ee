package com.rr.biz.common.interactor;

import com.rr.biz.common.exception.StatusErrorThrowable;
import com.rr.biz.common.response.IResponse;

import io.reactivex.functions.Function;

/**
 * Checks a response's status and hands on the response itself. R is always the same type as T.
 */
public class ResponseFunction<T extends IResponse, R extends T> implements Function<T, T> {

    @Override
    public T apply(T response) throws StatusErrorThrowable {
        CommonFunction.checkStatus(response);
        return response;
    }
}
