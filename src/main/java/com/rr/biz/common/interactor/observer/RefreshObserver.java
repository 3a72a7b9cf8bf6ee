/*
 * Handles a first-page load: after the base observer clears loading and shows content, the list
 * goes to updateOnRefresh and the load-more footer is updated; on failure updateOnRefresh gets
 * null.
 */
package com.rr.biz.common.interactor.observer;

import com.rr.biz.common.interactor.LoaderUseCase;
import com.rr.biz.common.ui.view.LoaderView;

import java.util.List;

/**
 * Observer of a first-page load: hands the list to the view and updates the load-more state.
 */
public class RefreshObserver extends UpdateUIObserver<LoaderUseCase.LoaderData> {
    private final LoaderView loaderView;

    public RefreshObserver(LoaderView view, boolean isShowEmpty) {
        // One flag switches both the empty view and the loading state, so with false the refresh
        // shows no loading indicator at all.
        super(view, isShowEmpty, isShowEmpty);
        this.loaderView = view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(LoaderUseCase.LoaderData loaderData) {
        super.onNext(loaderData);
        if (loaderView == null) return;
        List data = loaderData.getLoadListData().getViewDatas();
        // super.onNext has just shown content; a null or empty first page then switches the empty
        // view to its empty state.
        if ((data == null || data.isEmpty()) && isShowEmpty()) {
            getEmptyDisplayView().showEmpty();
        }
        loaderView.updateOnRefresh(data);
        if (loaderView.getILoadMoreView() != null) {
            loaderView.getILoadMoreView().setHasMore(loaderData.getLoadListData().isHasMore(), true);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (loaderView != null) {
            // The view's list gets null only after the base class has shown the error.
            loaderView.updateOnRefresh(null);
        }
    }
}
