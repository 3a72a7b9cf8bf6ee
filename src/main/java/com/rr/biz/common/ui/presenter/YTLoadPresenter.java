/*
 * Loader presenter for YouTube-style paged lists. It swaps the injected YTLoaderRepository in as
 * the active loader repository once the view is created. For each loaded page, it saves the
 * response's clickTrackingParams and continuation in that repository before passing the data on.
 * On the first page only, it copies the model's list into the view data.
 */
package com.rr.biz.common.ui.presenter;

import android.os.Bundle;

import com.rr.biz.common.interactor.LoaderUseCase;
import com.rr.biz.common.ui.repository.YTLoaderRepository;
import com.rr.biz.common.ui.view.LoaderView;
import com.rr.core.inject.annotation.Repository;

import io.reactivex.functions.Consumer;

/**
 * youtube分页处理
 */
public abstract class YTLoadPresenter<VIEW extends LoaderView> extends LoadPresenter<VIEW> {
    /**
     * Filled by injection; it must be set before onViewCreated runs.
     */
    @Repository
    private YTLoaderRepository ytLoaderRepository;

    @Override
    protected Consumer<LoaderUseCase.LoaderData> getConvertConsumer() {
        return loaderData -> {
            // Overwritten on every load, so the repository always holds the values from the most
            // recent response.
            getYtLoaderRepository().setClickTrackingParams(loaderData.getBaseListModel().getClickTrackingParams());
            getYtLoaderRepository().setContinuation(loaderData.getBaseListModel().getContinuation());
            convertConsumer(loaderData);
        };
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        // The super call runs first, then the loader repository is replaced.
        super.onViewCreated(arguments, savedInstanceState);
        setYtLoaderRepository();
    }

    public void setYtLoaderRepository(){
        setLoaderRepository(getYtLoaderRepository());
    }

    protected void convertConsumer(LoaderUseCase.LoaderData loaderData) {
        // Checks the repository's current page against its first page. Later pages are not changed
        // by this method.
        if (getLoaderRepository().getLoadListData().getPage() == getLoaderRepository().getFirstPage()) {
            loaderData.getLoadListData().setViewDatas(loaderData.getBaseListModel().getList());
        }
    }

    public YTLoaderRepository getYtLoaderRepository() {
        return ytLoaderRepository;
    }

    public YTLoadPresenter(VIEW uiView) {
        super(uiView);
    }
}
