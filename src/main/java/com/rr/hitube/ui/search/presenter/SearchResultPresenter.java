/*
 * Loads results for the keyword found in the fragment arguments: the first page through
 * GetNewSearch and later pages through GetSearchLoadMore, using continuation tokens read from
 * SearchRepository. Both requests run on the IO scheduler, deliver on the main thread, and are
 * held in the single searchDisposeable, so starting one disposes whichever is running. A first
 * page of fewer than ten items triggers a load-more at once, and a no-data error switches the view
 * to a web search page for the keyword. Subscription toggles and download clicks are forwarded or
 * logged.
 */
package com.rr.hitube.ui.search.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.core.inject.annotation.Repository;
import com.rr.core.inject.annotation.UseCase;
import com.rr.hitube.interactor.GetNewSearch;
import com.rr.hitube.interactor.GetSearchLoadMore;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.Owner;
import com.rr.hitube.ui.search.repository.SearchRepository;
import com.rr.hitube.ui.search.view.SearchResultView;
import com.rr.hitube.util.SubscribedUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchResultPresenter extends BasePagePresenter<SearchResultView> {
    @UseCase
    GetNewSearch getSearch;
    @UseCase
    GetSearchLoadMore getSearchLoadMore;
    @Repository
    SearchRepository searchRepository;
    /**
     * Shared by search and loadMore, so only one result request is ever held.
     */
    private Disposable searchDisposeable;
    private Disposable downloadPoseable;
    private String keyWord;

    public SearchResultPresenter(SearchResultView view) {
        super(view);
    }

    public void search() {
        // A null or empty keyword sends no request.
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        disposeable();
        searchDisposeable = getSearch.buildUseCaseObservable(keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<List<DetailModel.RelatedVideosBean>>(getUIView(), true) {
                    @Override
                    public void onNext(List<DetailModel.RelatedVideosBean> responseModel) {
                        super.onNext(responseModel);
                        SearchResultPresenter.this.getUIView().setSearchData(responseModel);
                        // For example, a first page of 7 items fetches the next page straight
                        // away, while a page of 10 or more waits for the user to scroll.
                        if (responseModel.size() < 10) {
                            loadMore();
                        }
                    }

                    @Override
                    public void onNoDataError() {
                        super.onNoDataError();
                        // The view may already be gone when the error arrives.
                        if (SearchResultPresenter.this.getUIView() != null) {
                            removeLoading();
                            getEmptyDisplayView().showContent();
                            // Uri.encode escapes the keyword for the query string; for example, a
                            // space becomes %20.
                            SearchResultPresenter.this.getUIView().showWebLayout("https://m.youtube.com/results?search_query=" + Uri.encode(keyWord));
                        }
                    }
                });
    }

    public void loadMore() {
        // Both tokens are needed; if either is missing, the end of results is signalled with
        // addMoreData(null).
        if (TextUtils.isEmpty(searchRepository.gettCtoken()) || TextUtils.isEmpty(searchRepository.gettItct())) {
            getUIView().addMoreData(null);
            return;
        }
        // Replaces any request held, including the first-page search when loadMore is called from
        // its onNext.
        disposeable();
        searchDisposeable = getSearchLoadMore.buildUseCaseObservable(new GetSearchLoadMore.Params(keyWord, searchRepository.gettItct(), searchRepository.gettCtoken(), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<List<DetailModel.RelatedVideosBean>>(getUIView(), false, false) {
                    @Override
                    public void onNext(List<DetailModel.RelatedVideosBean> responseModel) {
                        super.onNext(responseModel);
                        SearchResultPresenter.this.getUIView().addMoreData(responseModel);
                    }
                });
    }


    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // arguments must be non-null and hold "keyWord". The search starts before the
        // title is set.
        keyWord = arguments.getString("keyWord");
        search();
        getUIView().showTitle(keyWord);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Cancels a pending request so that no result reaches a destroyed view.
        disposeable();
    }

    public void disposeable() {
        if (searchDisposeable != null) {
            searchDisposeable.dispose();
        }
    }

    private void disDownloadDetail() {
        if (downloadPoseable != null) {
            downloadPoseable.dispose();
            downloadPoseable = null;
        }
    }

    public void onSubscriber(String subscriber, Owner bean) {
        // The repository's csn value is passed along with the subscribe action and the owner.
        SubscribedUtil.INSTANCE.onSubscriber(subscriber, bean, searchRepository.getCsn());
    }

    public void onDownloadClick(DetailModel.RelatedVideosBean item) {
        // Only records the click event here.
        onEvent("click11092");
    }
}
