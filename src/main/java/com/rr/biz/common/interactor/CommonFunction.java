package com.rr.biz.common.interactor;

import com.rr.biz.common.exception.StatusErrorThrowable;
import com.rr.biz.common.response.IResponse;
import com.rr.core.utils.GsonUtil;

import io.reactivex.functions.Function;

/**
 * Checks a response's status and hands on its data; a failed status becomes a
 * StatusErrorThrowable carrying the code, message and the response as JSON.
 */
public class CommonFunction<T extends IResponse<R>, R> implements Function<T, R> {

    @Override
    public R apply(T response) throws StatusErrorThrowable {
        checkStatus(response);
        return response.getData();
    }

    static void checkStatus(IResponse<?> response) throws StatusErrorThrowable {
        if (response == null) {
            throw new StatusErrorThrowable(-1, "", null, null);
        }
        if (!response.checkStatus()) {
            throw new StatusErrorThrowable(response.getCode(), response.getMsg(),
                    GsonUtil.getGson().toJson(response), null);
        }
    }
}
