/*
 * Loads history pages for HistoryView and keeps the merged result. Each request calls YouTubeApi
 * on an IO thread, passes the raw response through the ytfmt_history_run function of index.js via
 * V8Util, parses the output into a YouTubeViewModel and delivers it on the main thread. getHistory
 * stores the first page. loadMore needs that stored model's continuation token and click-tracking
 * params, appends each later page into it and replaces its continuations. Both starters and view
 * destruction dispose the previous subscription, so at most one request is live at a time.
 */
package com.rr.hitube.ui.history.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.rr.biz.common.exception.ResponseErrorException;
import com.rr.biz.common.http.EasyHttpManager;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.V8Util;
import com.rr.hitube.api.YouTubeApi;
import com.rr.hitube.common.JsonUtil;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.YouTubeViewModel;
import com.rr.hitube.ui.history.view.HistoryView;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HistoryPresenter extends BasePagePresenter<HistoryView> {
    /**
     * The single live request; each fetch disposes it and then replaces it.
     */
    private Disposable disposable;
    /**
     * Holds the first page plus every appended page, with the continuations of the latest page. It
     * stays null until getHistory succeeds.
     */
    YouTubeViewModel youTubeViewModel;
    private String ctoken;
    private String itct;
    public HistoryPresenter(HistoryView uiView) {
        super(uiView);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        disposeable();
    }

    /**
     * Disposing a subscription that already finished has no effect in RxJava, so this runs before
     * every request without a state check.
     */
    private void disposeable(){
        if(disposable!=null){
            disposable.dispose();
        }
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // The first page is requested as soon as the view is created.
        getHistory();
    }

    public void getHistory(){
        disposeable();
        disposable = EasyHttpManager.builderRetrofitBuilder().create(YouTubeApi.class)
                .getHistory()
                .map(result-> {
                    YouTubeViewModel youTubeViewModel;
                    try {
                        // Any exception from the script or the JSON parse is caught here and
                        // printed.
                        String runResult = V8Util.runJs("index.js", "ytfmt_history_run", new V8Util.ObjParams(result));
                        youTubeViewModel = JsonUtil.parseJson(runResult,YouTubeViewModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        youTubeViewModel = null;
                    }
                    return youTubeViewModel;
                })
                .map(YouTubeViewModel->{
                    // A missing or empty data list is raised as ResponseErrorException, so an
                    // empty history never reaches onNext.
                    if(YouTubeViewModel ==null||YouTubeViewModel.getData()==null||YouTubeViewModel.getData().size()==0){
                        throw new ResponseErrorException();
                    }
                    // Runs on the IO thread with the page's items before they reach the UI.
                    AddDownloadListViewHolder.Companion.hasDownloadBeans(YouTubeViewModel.getData());
                    return YouTubeViewModel;
                })
                .doOnNext(data->this.youTubeViewModel = data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<YouTubeViewModel>(getUIView(),true){
                    @Override
                    public void onNext(YouTubeViewModel YouTubeViewModel) {
                        super.onNext(YouTubeViewModel);
                        HistoryPresenter.this.getUIView().setHistoryData(YouTubeViewModel.getData());
                    }

                    @Override
                    public void onNoDataError() {
                        super.onNoDataError();
                        // Passes null so the fragment turns off load-more.
                        HistoryPresenter.this.getUIView().setHistoryData(null);
                    }
                });
    }

    public void loadMore(){
        disposeable();
        // If the stored model or any continuation value is missing, the view is told at once, with
        // null, that no page follows; no network call is made.
        if(youTubeViewModel==null
                ||youTubeViewModel.getContinuations()==null
                ||TextUtils.isEmpty(youTubeViewModel.getContinuations().getContinuation())
                ||TextUtils.isEmpty(youTubeViewModel.getContinuations().getClickTrackingParams())){
            getUIView().loadMoreHistoryData(null);
            return;
        }
        disposable = EasyHttpManager.builderRetrofitBuilder().create(YouTubeApi.class)
                .loadMoreHistory(youTubeViewModel.getContinuations().getContinuation(), youTubeViewModel.getContinuations().getClickTrackingParams())
                .map(result-> {
                    YouTubeViewModel youTubeViewModel;
                    try {
                        // Continuation responses run the same script, but ObjParams gets an extra
                        // true argument.
                        String runResult = V8Util.runJs("index.js", "ytfmt_history_run", new V8Util.ObjParams(result,true));
                        youTubeViewModel = JsonUtil.parseJson(runResult,YouTubeViewModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        youTubeViewModel = null;
                    }
                    return youTubeViewModel;
                })
                .map(YouTubeViewModel->{
                    if(YouTubeViewModel ==null||YouTubeViewModel.getData()==null||YouTubeViewModel.getData().size()==0){
                        throw new ResponseErrorException();
                    }
                    return YouTubeViewModel;
                })
                .doOnNext(customFeedPostOuterBeans->{
                    // Merges into the stored model and moves the paging forward. For example, 20
                    // stored items plus a 20-item page give 40, and the next loadMore uses the new
                    // page's tokens.
                    this.youTubeViewModel.getData().addAll(customFeedPostOuterBeans.getData());
                    this.youTubeViewModel.setContinuations(customFeedPostOuterBeans.getContinuations());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<YouTubeViewModel>(getUIView(),false,false){
                    @Override
                    public void onNext(YouTubeViewModel YouTubeViewModel) {
                        super.onNext(YouTubeViewModel);
                        // Only the new page goes to the view, because the fragment appends it to
                        // the adapter.
                        HistoryPresenter.this.getUIView().loadMoreHistoryData(YouTubeViewModel.getData());
                    }
                });
    }

    public void onDownloadClick(DetailModel.RelatedVideosBean data) {
        onEvent("click11093");
    }
}
