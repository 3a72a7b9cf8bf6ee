/*
 * Fetches the home page body through YouTubeApi.getPageInfo and turns it into JSON with the
 * ytfmt_main_run function of the index.js script. It then caches that JSON string and parses it
 * into a HomeResult. Any failure in the script or the parsing is logged and rethrown, so the
 * stream ends with onError instead of emitting a value.
 */
package com.rr.hitube.interactor;

import com.rr.biz.common.http.EasyHttpManager;
import com.rr.biz.common.util.V8Util;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.hitube.api.YouTubeApi;
import com.rr.hitube.common.JsonUtil;
import com.rr.hitube.common.LocalCacheManager;
import com.rr.hitube.model.HomeResult;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class GetHomePageInfo extends BaseUseCase {

    public GetHomePageInfo() {
    }

    public GetHomePageInfo(IRepositoryManager repositoryManager, Scheduler executorThread, Scheduler uiThread) {
        super(repositoryManager, executorThread, uiThread);
    }


    @Override
    public Observable<HomeResult> buildUseCaseObservable(Object o) {
        return EasyHttpManager.builderRetrofitBuilder()
                .create(YouTubeApi.class)
                .getPageInfo()
                .map(response -> {
                    try {
                        String json = V8Util.runJs("index.js", "ytfmt_main_run", new V8Util.ObjParams(response));
                        // The raw JSON is cached before parsing, so a parse failure still leaves
                        // the new text in the cache.
                        LocalCacheManager.saveHomePageCache(json);
                        return JsonUtil.parseJson(json, HomeResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    }
                });
    }
}
