/*
 * Loads the trending list. onViewCreated waits for the script download before the first refresh,
 * and onRefresh runs GetTrending through the base refresh flow. The convert consumer passes each
 * loaded list to the download view holder's check before setting it as the view data.
 */
package com.rr.hitube.ui.home.presenter;

import android.os.Bundle;

import com.rr.biz.common.interactor.observer.RefreshObserver;
import com.rr.biz.common.ui.presenter.LoadPresenter;
import com.rr.biz.common.ui.view.LoaderView;
import com.rr.biz.common.util.V8Util;
import com.rr.core.inject.annotation.UseCase;
import com.rr.hitube.interactor.GetTrending;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.ui.home.view.TrendingView;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;

import com.rr.biz.common.interactor.LoaderUseCase;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TrendingPresenter extends LoadPresenter<TrendingView> {
    @UseCase
    GetTrending getTrending;

    public TrendingPresenter(TrendingView uiView) {
        super(uiView);
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // The first refresh waits until V8Util reports the script downloaded.
        V8Util.waitJsDownloaded(this::onRefresh);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected Consumer<LoaderUseCase.LoaderData> getConvertConsumer() {
        return consumer -> {
            List baseListModels = consumer.getBaseListModel().getList();
            // The same list object is checked and then set as the view data.
            AddDownloadListViewHolder.Companion.hasDownloadBeans(baseListModels);
            consumer.getLoadListData().setViewDatas(baseListModels);
        };
    }

    public void onDownloadClick(DetailModel.RelatedVideosBean relatedVideosBean) {

    }

    @Override
    public void onRefresh() {
        // The empty-page behavior follows isShowEmpty() at the time of each refresh.
        refresh(getTrending.buildUseCaseObservable(null), new RefreshObserver((LoaderView) getUIView(), isShowEmpty()));
    }
}
