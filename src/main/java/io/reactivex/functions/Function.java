package io.reactivex.functions;

import com.rr.biz.common.exception.ResponseErrorException;
import com.rr.biz.common.exception.StatusErrorThrowable;

import io.reactivex.annotations.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;

/**
 * A functional interface (callback) that transforms a value of type T
 * to a value of type R.
 *
 * @param <T> the input value
 * @param <R> the result value
 */
public interface Function<T, R> {
    /**
     * Apply some calculation to the input value and return some other value.
     *
     * @param t the input value
     * @return the output value
     *
     */
    R apply(@NonNull T t) throws ResponseErrorException, StatusErrorThrowable, UnsupportedEncodingException, InterruptedException, ExecutionException, JSONException;
}
