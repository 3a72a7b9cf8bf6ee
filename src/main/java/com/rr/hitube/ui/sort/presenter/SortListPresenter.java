/*
 * Loads a video list for one SortViewModel and pages through it, falling back to a title search
 * when the first load is short, empty or fails. onViewCreated stores the SortViewModel from the
 * arguments and calls getSort. Later loadMore calls go to getSearch or getSearchLoadMore,
 * depending on the repository's searchMore flag. getSort clears that flag and each search path
 * sets it, so once search results have been used, paging switches to token-based search pages. All
 * requests share one disposable, and each new request disposes the previous one.
 */
package com.rr.hitube.ui.sort.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.core.inject.annotation.Repository;
import com.rr.core.inject.annotation.UseCase;
import com.rr.core.utils.StrUtil;
import com.rr.hitube.interactor.GetSearch;
import com.rr.hitube.interactor.GetSearchLoadMore;
import com.rr.hitube.interactor.GetSortList;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.SortViewModel;
import com.rr.hitube.ui.sort.repository.SortListRepository;
import com.rr.hitube.ui.sort.view.SortListView;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SortListPresenter extends BasePagePresenter<SortListView> {

    @Repository
    SortListRepository sortListRepository;

    @UseCase
    GetSortList getSortList;

    @UseCase
    GetSearch getSearch;

    @UseCase
    GetSearchLoadMore getSearchLoadMore;

    /**
     * The single request in flight. disposeable() disposes it and nulls the field, so repeated
     * calls do nothing.
     */
    private Disposable disposable;

    public SortListPresenter(SortListView uiView) {
        super(uiView);
    }

    private void disposeable() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void getSearch() {
        disposeable();
        // Searches by the repository's title from the beginning, not by a paging token.
        disposable = getSearch.buildUseCaseObservable(sortListRepository.getTitle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<List<DetailModel.RelatedVideosBean>>(null) {
                    @Override
                    public void onNext(List<DetailModel.RelatedVideosBean> sortViewModel) {
                        super.onNext(sortViewModel);
                        // Setting search paging here makes the following loadMore continue with
                        // getSearchLoadMore.
                        sortListRepository.setSearchMore(true);
                        if (getUIView() != null) {
                            getUIView().loadMoreData(sortViewModel);
                        }
                    }

                    @Override
                    public void onNoDataError() {
                        if (getUIView() != null) {
                            // If the result is empty and the list has no rows, a web page of
                            // search results for the encoded title is shown. If rows are already
                            // shown, null goes to loadMoreData instead.
                            if (getUIView().isNoData()) {
                                getUIView().showWebLayout("https://m.youtube.com/results?search_query=" + Uri.encode(sortListRepository.getTitle()));
                            } else {
                                getUIView().loadMoreData(null);
                            }
                        }
                    }
                });
    }

    public void getSearchLoadMore() {

        // The next page needs both the itct and the ctoken values. If either is null or empty,
        // null goes to loadMoreData and the running request is left alone.
        if (TextUtils.isEmpty(sortListRepository.gettItct())||TextUtils.isEmpty(sortListRepository.gettCtoken())){
            getUIView().loadMoreData(null);
            return;
        }

        disposeable();

        // The title is sent along with both tokens.
        disposable = getSearchLoadMore.buildUseCaseObservable(new GetSearchLoadMore.Params(sortListRepository.getTitle(), sortListRepository.gettItct(), sortListRepository.gettCtoken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<List<DetailModel.RelatedVideosBean>>(null) {
                    @Override
                    public void onNext(List<DetailModel.RelatedVideosBean> sortViewModel) {
                        super.onNext(sortViewModel);
                        if (getUIView() != null) {
                            getUIView().loadMoreData(sortViewModel);
                        }
                    }
                    @Override
                    public void onNoDataError() {
                        if (getUIView() != null) {
                            getUIView().loadMoreData(null);
                        }
                    }
                });
    }


    public void getSort() {
        disposeable();
        // Reset for the first page; the search below turns search paging back on when its results
        // are shown, so the next loadMore pages on instead of repeating them.
        sortListRepository.setSearchMore(false);
        Observable<List<DetailModel.RelatedVideosBean>> observable;
        // An empty keyword loads the channel list by channelId. Otherwise the keyword itself is
        // searched, and every batch it emits turns search paging on.
        if (StrUtil.isEmpty(sortListRepository.getSortViewModel().getKeyword())) {
            observable = getSortList.buildUseCaseObservable(sortListRepository.getSortViewModel().getChannelId());
        } else {
            observable = getSearch.buildUseCaseObservable(sortListRepository.getSortViewModel().getKeyword())
                    .doOnNext(detailRecommends -> {
                        sortListRepository.setSearchMore(true);
                    })
            ;
        }

        // A short batch is topped up with a title search. For example, a channel batch of 6 gets
        // the title search results appended in place, and the view receives one combined list. A
        // batch of 10 or more passes through unchanged and leaves searchMore as it was.
        disposable = observable.flatMap(relatedVideosBeans -> {
            if (relatedVideosBeans != null && relatedVideosBeans.size() != 0) {
                if (relatedVideosBeans.size() < 10) {
                    return getSearch.buildUseCaseObservable(sortListRepository.getTitle()).map(detailRecommends -> {
                        sortListRepository.setSearchMore(true);
                        relatedVideosBeans.addAll(detailRecommends);
                        return relatedVideosBeans;
                    });
                } else {
                    return Observable.just(relatedVideosBeans);
                }
            } else {
                // A null or empty batch is replaced by the title search. Search paging is turned
                // on as soon as that search is built, before it emits.
                Observable<List<DetailModel.RelatedVideosBean>> just = getSearch.buildUseCaseObservable(sortListRepository.getTitle());
                sortListRepository.setSearchMore(true);
                return just;
            }
        }).onErrorResumeNext(e -> {
            Observable<List<DetailModel.RelatedVideosBean>> just = getSearch.buildUseCaseObservable(sortListRepository.getTitle());
            sortListRepository.setSearchMore(true);
            return just;
        })
                .doOnNext((relatedVideosBeans) -> AddDownloadListViewHolder.Companion.hasDownloadBeans(relatedVideosBeans))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<List<DetailModel.RelatedVideosBean>>(getUIView(), true) {
                    @Override
                    public void onNext(List<DetailModel.RelatedVideosBean> sortViewModel) {
                        super.onNext(sortViewModel);
                        if (getUIView() != null) {
                            getUIView().showSortList(sortViewModel);
                        }
                    }

                    @Override
                    public void onNoDataError() {
                        if (getUIView() != null) {
                            // Only a page with no rows falls back: the loading indicator is
                            // removed, the empty display shows its content, and the search results
                            // web page opens. Otherwise this callback does nothing.
                            if (getUIView().isNoData()) {
                                removeLoading();
                                getEmptyDisplayView().showContent();
                                getUIView().showWebLayout("https://m.youtube.com/results?search_query=" + Uri.encode(sortListRepository.getTitle()));
                            }
                        }
                    }
                });
    }

    public void loadMore() {

        //是否使用搜索 分页
        if (sortListRepository.isSearchMore()) {
            // For example, after a channel list of 12 items searchMore is still false, so the
            // first call runs getSearch. That search turns searchMore on, and later calls page
            // with the stored tokens.
            getSearchLoadMore();
        } else {
            getSearch();
        }
    }

    /**
     * Only reports the tap through onEvent.
     */
    public void onDownloadClick(DetailModel.RelatedVideosBean bean) {
        onEvent("v125tab1c13");
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // arguments must be non-null and hold a SortViewModel under this key. The title bar and
        // getSort read it back from the repository.
        sortListRepository.setSortViewModel((SortViewModel) arguments.getParcelable("key_param_data"));
        if (getUIView().getTitleBar() != null) {
            getUIView().getTitleBar().setTitleText(sortListRepository.getSortViewModel().getTitle());
        }
        // The first load starts as soon as the view is created.
        getSort();
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Stops whichever request is still running.
        disposeable();
    }
}
