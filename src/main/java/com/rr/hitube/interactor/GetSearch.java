/*
 * Searches by keyword. The raw response from YouTubeApi.search goes through the index.js function
 * named by getJSName and is parsed into a YouTubeViewModel. Its continuation data is stored in the
 * in-memory SearchRepositoryService. The video list is passed to
 * AddDownloadListViewHolder.Companion.hasDownloadBeans and then emitted. A subclass changes only
 * the script function, by overriding getJSName.
 */
package com.rr.hitube.interactor;

import com.rr.biz.common.exception.ResponseErrorException;
import com.rr.biz.common.http.EasyHttpManager;
import com.rr.biz.common.util.V8Util;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.hitube.api.YouTubeApi;
import com.rr.hitube.common.JsonUtil;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.YouTubeViewModel;
import com.rr.hitube.ui.search.repository.service.SearchRepositoryService;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

/**
 * 执行：我的搜索
 */

public class GetSearch extends BaseUseCase<List<DetailModel.RelatedVideosBean>, String> {

    /**
     * 构造函数
     *
     * @param repositoryManager  数据仓库
     * @param executorThread     执行线程
     * @param postExecutionThread 发射线程
     */
    public GetSearch(IRepositoryManager repositoryManager, Scheduler executorThread, Scheduler postExecutionThread) {
        super(repositoryManager, executorThread, postExecutionThread);
    }

    public GetSearch() {}

    @Override
    public Observable<List<DetailModel.RelatedVideosBean>> buildUseCaseObservable(String keyword) {
        return EasyHttpManager.builderRetrofitBuilder()
                .create(YouTubeApi.class)
                .search(keyword)
                .map(s -> {
                    // Script or parse failures are logged and then rethrown, so the subscriber
                    // receives onError rather than a value.
                    try {
                        String json = V8Util.runJs("index.js", getJSName(), new V8Util.ObjParams(s));
                        return JsonUtil.parseJson(json, YouTubeViewModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    }
                })
                .doOnNext(youTubeViewModel -> {
                    // This step runs before the emptiness check below, so the continuation token,
                    // click-tracking params and csn are stored even for a result that then fails
                    // with ResponseErrorException. Nothing is stored when the model or its
                    // continuations are null.
                    SearchRepositoryService service = getRepositoryManager().obtainMemoryService(SearchRepositoryService.class);
                    if (service != null && youTubeViewModel != null && youTubeViewModel.getContinuations() != null) {
                        service.settCtoken(youTubeViewModel.getContinuations().getContinuation());
                        service.settItct(youTubeViewModel.getContinuations().getClickTrackingParams());
                        service.setCsn(youTubeViewModel.getCsn());
                    }
                })
                .map(bean -> {
                    // A null model, a null video list or an empty one becomes
                    // ResponseErrorException, so a first-page search never emits an empty list.
                    if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                        throw new ResponseErrorException();
                    }
                    List<DetailModel.RelatedVideosBean> data = bean.getData();
                    AddDownloadListViewHolder.Companion.hasDownloadBeans(data);
                    return data;
                });

    }

    /**
     * Name of the index.js function that converts the search response. Overriding it is the only
     * change GetNewSearch makes.
     */
    public String getJSName(){
        return "ytfmt_search_run";
    }
}
