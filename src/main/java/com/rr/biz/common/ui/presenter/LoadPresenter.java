/*
 * Loads a paged list. Subclass onRefresh and onLoadMore hooks build an Observable and pass it to
 * refresh or loadMore. Each emitted page goes through toLoaderData and the convert consumer on an
 * io thread, and is then delivered on the main thread to a RefreshObserver or LoadMoreObserver.
 * All state lives in the repository's one LoadListData: the page number, the accumulated items,
 * the view items and hasMore. A refresh cancels both pending streams; a load-more cancels only the
 * previous load-more. A repository must be in place, normally from onViewCreated, before refresh
 * or loadMore runs.
 */
package com.rr.biz.common.ui.presenter;

import android.os.Bundle;

import com.rr.biz.common.interactor.LoaderUseCase;
import com.rr.biz.common.interactor.observer.LoadMoreObserver;
import com.rr.biz.common.interactor.observer.RefreshObserver;
import com.rr.biz.common.model.BaseListModel;
import com.rr.biz.common.ui.repository.LoaderRepository;
import com.rr.biz.common.ui.view.LoaderView;
import com.rr.biz.common.ui.viewmodel.LoadListData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of a refreshable, pageable list. The use-case streams emit BaseListModel pages; the
 * raw items collect in LoadListData.listData, and the convert consumer fills viewDatas, which is
 * what the view shows (the whole list, not only the last page).
 */
public abstract class LoadPresenter<VIEW extends LoaderView> extends BasePagePresenter<VIEW> {
    /**
     * Set in onViewCreated unless a subclass supplied one earlier through setLoaderRepository.
     */
    private LoaderRepository loaderRepository;
    private Disposable refreshDisposable;
    private Disposable loadMoreDisposable;

    public LoadPresenter(VIEW view) {
        super(view);
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // A repository set before the view was created is kept.
        if (loaderRepository == null) {
            setLoaderRepository(new LoaderRepository());
        }
    }

    public LoaderRepository getLoaderRepository() {
        return loaderRepository;
    }

    public void setLoaderRepository(LoaderRepository loaderRepository) {
        this.loaderRepository = loaderRepository;
        // Existing list data is kept. Only a repository without any gets a fresh LoadListData
        // starting at its first page.
        if (loaderRepository != null && loaderRepository.getLoadListData() == null) {
            LoadListData loadListData = new LoadListData();
            loadListData.setPage(loaderRepository.getFirstPage());
            loaderRepository.saveLoadListData(loadListData);
        }
    }

    /**
     * Empty hook; subclasses override it to call refresh with their request.
     */
    public void onRefresh() {
    }

    /**
     * Empty hook; subclasses advance the page and call loadMore.
     */
    public void onLoadMore() {
    }

    public boolean isShowEmpty() {
        LoadListData data = loaderRepository == null ? null : loaderRepository.getLoadListData();
        // True before the first load and whenever the shown list is empty.
        return data == null || data.getViewDatas() == null || data.getViewDatas().isEmpty();
    }

    public void refresh(Observable observable) {
        // isShowEmpty is read now, so the observer knows whether the list was empty before this
        // refresh started.
        refresh(observable, new RefreshObserver(getUIView(), isShowEmpty()));
    }

    @SuppressWarnings("unchecked")
    public void refresh(Observable observable, RefreshObserver observer) {
        if (observable == null) return;
        dispose(refreshDisposable);
        // A pending load-more is cancelled too. Its late page would otherwise be appended to the
        // freshly reset list.
        dispose(loadMoreDisposable);
        LoadListData loadListData = loaderRepository.getLoadListData();
        // Resets to the first page before the request runs.
        loadListData.setPage(loaderRepository.getFirstPage());
        // map and doOnNext run on the io thread because of subscribeOn. Only the observer runs on
        // the main thread.
        refreshDisposable = ((Observable<Object>) observable)
                .map(model -> toLoaderData(model, true))
                .doOnNext(getConvertConsumer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    public void loadMore(Observable observable) {
        loadMore(observable, new LoadMoreObserver(getUIView()));
    }

    /**
     * Callers advance the page before calling; it is stepped back if the load fails.
     */
    @SuppressWarnings("unchecked")
    public void loadMore(Observable observable, LoadMoreObserver observer) {
        if (observable == null) return;
        // Only the previous load-more is cancelled; a running refresh continues.
        dispose(loadMoreDisposable);
        LoadListData loadListData = loaderRepository.getLoadListData();
        loadMoreDisposable = ((Observable<Object>) observable)
                .map(model -> toLoaderData(model, false))
                .doOnNext(getConvertConsumer())
                .doOnError(e -> {
                    // Example: with first page 1, a failed load of page 3 sets the page back to 2.
                    // A failure on page 1 leaves it at 1.
                    if (loadListData.getPage() > loaderRepository.getFirstPage()) {
                        loadListData.setPage(loadListData.getPage() - 1);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * The default shows the raw items as they are.
     */
    protected Consumer<LoaderUseCase.LoaderData> getConvertConsumer() {
        // viewDatas then points to the same list as listData. Override to map items into view
        // models.
        return loaderData -> loaderData.getLoadListData().setViewDatas(loaderData.getLoadListData().getListData());
    }

    @SuppressWarnings("unchecked")
    private LoaderUseCase.LoaderData toLoaderData(Object model, boolean first) {
        // Any emission that is not a BaseListModel counts as an empty page.
        BaseListModel listModel = model instanceof BaseListModel ? (BaseListModel) model : new BaseListModel();
        List page = listModel.getList() == null ? new ArrayList() : listModel.getList();
        LoadListData loadListData = loaderRepository.getLoadListData();
        // A refresh or first load starts a new list, and the model and LoadListData share it.
        // Example: page one with 10 items gives 10. A following load-more of 10 appends and gives
        // 20.
        if (first || loadListData.getListData() == null) {
            List all = new ArrayList(page);
            listModel.setList(all);
            loadListData.setListData(all);
        } else {
            loadListData.getListData().addAll(page);
        }
        // Example: a page of 10 items with isLast false gives hasMore true. An empty page gives
        // false even when isLast is false.
        loadListData.setHasMore(!listModel.isLast() && !page.isEmpty());
        return new LoaderUseCase.LoaderData(listModel, loadListData);
    }

    private static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onViewDestroyed() {
        // Cancels both streams so no result reaches a view that is gone.
        dispose(refreshDisposable);
        dispose(loadMoreDisposable);
        super.onViewDestroyed();
    }
}
