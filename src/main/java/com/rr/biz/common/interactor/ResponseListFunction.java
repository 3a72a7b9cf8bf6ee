/*
 * Maps a paged list response to its BaseListModel page after the shared status check, so a failed
 * status ends the stream with a StatusErrorThrowable.
 */
package com.rr.biz.common.interactor;

import com.rr.biz.common.exception.StatusErrorThrowable;
import com.rr.biz.common.model.BaseListModel;
import com.rr.biz.common.response.IListResponse;

import io.reactivex.functions.Function;

/**
 * Checks a list response's status and hands on its page model.
 */
public class ResponseListFunction<R extends BaseListModel> implements Function<IListResponse<? extends R, ?>, R> {

    @Override
    public R apply(IListResponse<? extends R, ?> response) throws StatusErrorThrowable {
        // A null response throws with code -1 before getData is reached.
        CommonFunction.checkStatus(response);
        return response.getData();
    }
}
