/*
 * Loads the trending videos. The ytfmt_trend_run script function converts YouTubeApi.getTrending's
 * response into JSON, which is parsed as YouTubeViewModel. Its data list is then wrapped in a
 * BaseListModel. Any exception from the script, the parsing or the wrapping is logged and
 * rethrown, so the subscriber gets onError rather than an empty model.
 */
package com.rr.hitube.interactor;

import com.rr.biz.common.http.EasyHttpManager;
import com.rr.biz.common.model.BaseListModel;
import com.rr.biz.common.util.V8Util;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.hitube.api.YouTubeApi;
import com.rr.hitube.common.JsonUtil;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.YouTubeViewModel;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * 执行：趋势
 */

public class GetTrending extends BaseUseCase {
    /**
     * 构造函数
     *
     * @param repositoryManager   数据仓库
     * @param executorThread      执行线程
     * @param postExecutionThread 发射线程
     */
    public GetTrending(IRepositoryManager repositoryManager, Scheduler executorThread, Scheduler postExecutionThread) {
        super(repositoryManager, executorThread, postExecutionThread);
    }

    public GetTrending() {
    }

    @Override
    public Observable<BaseListModel> buildUseCaseObservable(Object o) {
        return EasyHttpManager.builderRetrofitBuilder()
                .create(YouTubeApi.class)
                .getTrending()
                .map(s -> {
                    try {
                        String json = V8Util.runJs("index.js", "ytfmt_trend_run", new V8Util.ObjParams(s));
                        YouTubeViewModel youTubeViewModels = JsonUtil.parseJson(json, YouTubeViewModel.class);
                        // Only the data list is carried over from YouTubeViewModel. Its
                        // continuations and csn are not kept, so this result holds nothing for
                        // requesting a further page.
                        BaseListModel<DetailModel.RelatedVideosBean> youTubeViewModelBaseListModel = new BaseListModel<>();
                        youTubeViewModelBaseListModel.setList(youTubeViewModels.getData());
                        return youTubeViewModelBaseListModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    }
                });
    }
}
