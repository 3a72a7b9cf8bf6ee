/*
 * Fetches a further page of a search. Params carries the keyword and the itct and ctoken values,
 * and YouTubeApi.searchMore returns the raw page. An index.js function turns that page into JSON,
 * which is parsed as YouTubeViewModel. Whenever the page has continuations, its continuation and
 * click-tracking params replace those stored in SearchRepositoryService. The page's videos are
 * passed to AddDownloadListViewHolder.Companion.hasDownloadBeans before they are emitted.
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

public class GetSearchLoadMore extends BaseUseCase<List<DetailModel.RelatedVideosBean>, GetSearchLoadMore.Params> {

    /**
     * 构造函数
     *
     * @param repositoryManager  数据仓库
     * @param executorThread     执行线程
     * @param postExecutionThread 发射线程
     */
    public GetSearchLoadMore(IRepositoryManager repositoryManager, Scheduler executorThread, Scheduler postExecutionThread) {
        super(repositoryManager, executorThread, postExecutionThread);
    }

    public GetSearchLoadMore(){}

    @Override
    public Observable<List<DetailModel.RelatedVideosBean>> buildUseCaseObservable(Params params) {
        return EasyHttpManager.builderRetrofitBuilder()
                .create(YouTubeApi.class)
                .searchMore(params.itct, params.ctoken, params.ctoken, params.keyWord)
                .map(s -> {
                    try {
                        // isNew picks the script function: ytfmt_new_search_run when true and
                        // ytfmt_search_run otherwise, matching GetNewSearch and GetSearch. The
                        // ObjParams here gets a second argument of true, unlike the first-page use
                        // cases.
                        String json = V8Util.runJs("index.js", params.isNew?"ytfmt_new_search_run":"ytfmt_search_run", new V8Util.ObjParams(s, true));
                        return JsonUtil.parseJson(json, YouTubeViewModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    }
                })
                .doOnNext(youTubeViewModel -> {
                    // Unlike GetSearch, csn is not updated here, so the service's csn value is
                    // left as it was.
                    SearchRepositoryService service = getRepositoryManager().obtainMemoryService(SearchRepositoryService.class);
                    if (service != null && youTubeViewModel != null && youTubeViewModel.getContinuations() != null) {
                        service.settCtoken(youTubeViewModel.getContinuations().getContinuation());
                        service.settItct(youTubeViewModel.getContinuations().getClickTrackingParams());
                    }
                })
                .map(bean -> {
                    // Only a null model raises ResponseErrorException. Unlike the first-page
                    // search, an empty video list is not rejected here.
                    if (bean == null) {
                        throw new ResponseErrorException();
                    }
                    List<DetailModel.RelatedVideosBean> data = bean.getData();
                    AddDownloadListViewHolder.Companion.hasDownloadBeans(data);
                    return data;
                });

    }

    /**
     * Request values for one load-more call. The three-argument constructor leaves isNew false, so
     * that page is converted with ytfmt_search_run.
     */
    public static class Params {
        String itct;

        String ctoken;

        String keyWord;

        boolean isNew;

        public Params(String keyWord, String itct, String ctoken) {
            this.itct = itct;
            this.ctoken = ctoken;
            this.keyWord = keyWord;
        }

        public Params(String keyWord, String itct, String ctoken, boolean isNew) {
            this.itct = itct;
            this.ctoken = ctoken;
            this.keyWord = keyWord;
            this.isNew = isNew;
        }
    }
}
