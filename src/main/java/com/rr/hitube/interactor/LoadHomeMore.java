/*
 * Loads the next page of the home feed by sending a continuation token and an itct value to the
 * API. The response goes through the script function ytfmt_main_run with an extra true flag, and
 * the result is parsed into a HomeResult. The two values normally come from the continuation and
 * itct that RelatedVideoMapper.convert stores in HomeRepositoryService.
 */
package com.rr.hitube.interactor;

import com.rr.biz.common.http.EasyHttpManager;
import com.rr.biz.common.util.V8Util;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.hitube.api.YouTubeApi;
import com.rr.hitube.common.JsonUtil;
import com.rr.hitube.model.HomeResult;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class LoadHomeMore extends BaseUseCase<HomeResult, LoadHomeMore.Param> {
    public LoadHomeMore() {
    }

    public LoadHomeMore(IRepositoryManager mRepositoryManager, Scheduler mExecuteScheduler, Scheduler mResultScheduler) {
        super(mRepositoryManager, mExecuteScheduler, mResultScheduler);
    }

    @Override
    public Observable<HomeResult> buildUseCaseObservable(Param param) {
        // The continuation token fills both of the API's first two arguments.
        return EasyHttpManager.builderRetrofitBuilder().create(YouTubeApi.class)
                .loadMoreInfo(param.continuation, param.continuation, param.itct)
                .map(s -> {
                    // Any failure is logged and passed on to onError with its cause.
                    try {
                        String jsresult = V8Util.runJs("index.js", "ytfmt_main_run",
                                new V8Util.ObjParams(s, true));
                        // In RxJava 2, map fails the stream with a NullPointerException if it
                        // returns null, so a result that cannot be parsed also ends the stream
                        // with an error.
                        return JsonUtil.parseJson(jsresult, HomeResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    }
                });
    }

    public static class Param {
        String continuation;
        String itct;

        public Param(String continuation, String itct) {
            this.continuation = continuation;
            this.itct = itct;
        }
    }
}
