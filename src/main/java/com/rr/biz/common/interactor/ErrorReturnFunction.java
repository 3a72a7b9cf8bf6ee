package com.rr.biz.common.interactor;

import io.reactivex.functions.Function;

/**
 * For onErrorReturn in fire-and-forget streams: logs the error and ends the stream with a
 * placeholder value instead of an error.
 */
public class ErrorReturnFunction<T> implements Function<Throwable, T> {

    @SuppressWarnings("unchecked")
    @Override
    public T apply(Throwable throwable) {
        throwable.printStackTrace();
        return (T) new Object();
    }
}
