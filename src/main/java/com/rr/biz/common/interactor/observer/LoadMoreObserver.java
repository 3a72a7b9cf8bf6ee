/*
 * Handles the result of loading a further page: super.onNext clears the loading state, then the
 * view gets the whole merged list and the load-more footer learns whether more pages remain.
 */
package com.rr.biz.common.interactor.observer;

import com.rr.biz.common.interactor.LoaderUseCase;
import com.rr.biz.common.ui.view.LoaderView;

/**
 * Observer of a next-page load: hands the grown list to the view and updates the load-more state.
 */
public class LoadMoreObserver extends UpdateUIObserver<LoaderUseCase.LoaderData> {
    private final LoaderView loaderView;

    public LoadMoreObserver(LoaderView view) {
        // No empty-view handling and no loading indicator, since the list is already on screen.
        super(view, false, false);
        this.loaderView = view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(LoaderUseCase.LoaderData loaderData) {
        super.onNext(loaderData);
        if (loaderView == null) return;
        loaderView.updateOnLoadMore(loaderData.getLoadListData().getViewDatas());
        if (loaderView.getILoadMoreView() != null) {
            loaderView.getILoadMoreView().setHasMore(loaderData.getLoadListData().isHasMore(), true);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (loaderView != null && loaderView.getILoadMoreView() != null) {
            // A failed page keeps hasMore true so another load can be tried, and passes false as
            // the second flag where a successful load passes true.
            loaderView.getILoadMoreView().setHasMore(true, false);
        }
    }

    @Override
    public void onNoDataError() {
        if (loaderView != null && loaderView.getILoadMoreView() != null) {
            loaderView.getILoadMoreView().setHasMore(false, true);
        }
    }
}
