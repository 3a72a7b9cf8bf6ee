/*
 * Builds the rows of the more page and keeps its recommend section topped up. onViewCreated passes
 * the HomeRepository from the arguments to moreRepository, builds the row list once with getData
 * and shows it. It then calls loadMore while the repository's recommend list has fewer than 10
 * entries. loadMore pages through LoadHomeMore with the repository's continuation and itct values,
 * posts a MoreEvent for each batch, refreshes the recommend row and calls itself again under the
 * same size check. Both requests share pageInfoDisposable, so starting one cancels the other, and
 * destroying the view cancels whichever is live.
 */
package com.rr.hitube.ui.sort.presenter;

import android.os.Bundle;

import com.rr.biz.common.event.EventController;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.core.inject.annotation.Repository;
import com.rr.core.inject.annotation.UseCase;
import com.rr.hitube.R;
import com.rr.hitube.event.MoreEvent;
import com.rr.hitube.interactor.LoadHomeMore;
import com.rr.hitube.interactor.mapper.RelatedVideoMapper;
import com.rr.hitube.model.AppModel;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.SortMoreViewModel;
import com.rr.hitube.model.SortViewModel;
import com.rr.hitube.model.TitleModel;
import com.rr.hitube.ui.home.repository.HomeRepository;
import com.rr.hitube.ui.sort.SortListFragment;
import com.rr.hitube.ui.sort.repository.MoreRepository;
import com.rr.hitube.ui.sort.view.MoreView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MorePresenter extends BasePagePresenter<MoreView> {

    public static final String KEY_PARAM_DATA_SORT = "key_param_data_sort";

    public static final String KEY_PARAM_DATA_RECOMMEND = "key_param_data_recommend";

    @Repository
    MoreRepository moreRepository;

    @UseCase
    LoadHomeMore loadHomeMore;

    @UseCase
    RelatedVideoMapper relatedVideoMapper;

    /**
     * Holds the one live request, which is either the initial row build or a loadMore page.
     * dispageInfo disposes it and clears the field, so a second call does nothing.
     */
    private Disposable pageInfoDisposable;

    public MorePresenter(MoreView uiView) {
        super(uiView);
    }

    private void dispageInfo() {
        if (pageInfoDisposable != null) {
            pageInfoDisposable.dispose();
            pageInfoDisposable = null;
        }
    }

    /**
     * Rows are added in this order: the optional app block (title, two app rows, spacer), the
     * hot-sort title, one row per repository SortViewModel, a spacer, the recommend title, and one
     * type 1 row holding every recommend. For example, with the flag set and three sort models the
     * list has 4 + 1 + 3 + 3 = 11 rows, and without the flag it has 7.
     */
    public List<SortMoreViewModel> getData() {
        List<SortMoreViewModel> datas = new ArrayList<>();

        // App section, only shown when the skin flag is set
        if (VersionManagementUtil.isSkinClose) {
            SortMoreViewModel viewModelA = new SortMoreViewModel();
            viewModelA.setType(2);
            TitleModel titleModelA = new TitleModel("App");
            // The tip text is attached only while the stored preference returns false.
            if (!SharedPreferencesUtil.getMoreIsTips()) {
                titleModelA.setTips(getString(R.string.more_is_tips));
            }
            viewModelA.setTitle(titleModelA);
            datas.add(viewModelA);

            SortMoreViewModel viewModelB = new SortMoreViewModel();
            viewModelB.setType(4);
            AppModel vm1 = new AppModel();
            vm1.setTitle("Instagram");
            vm1.setImg(R.mipmap.ic_app_logo_instagram);
            viewModelB.setApp(vm1);
            datas.add(viewModelB);

            SortMoreViewModel viewModelC = new SortMoreViewModel();
            viewModelC.setType(4);
            AppModel vm2 = new AppModel();
            vm2.setTitle("SoundCloud");
            vm2.setData("https://m.soundcloud.com/");
            vm2.setImg(R.mipmap.ic_app_logo_sound_cloud);
            viewModelC.setApp(vm2);
            datas.add(viewModelC);

            SortMoreViewModel viewModelMargin = new SortMoreViewModel();
            viewModelMargin.setType(3);
            datas.add(viewModelMargin);
        }

        SortMoreViewModel viewModelD = new SortMoreViewModel();
        viewModelD.setType(2);
        viewModelD.setTitle(new TitleModel(getString(R.string.text_hot_sort)));
        datas.add(viewModelD);

        // These rows carry only the SortViewModel, and their type is left at whatever
        // SortMoreViewModel starts with.
        for (SortViewModel sortViewModel : moreRepository.getSortViewModels()) {
            SortMoreViewModel viewModel = new SortMoreViewModel();
            viewModel.setSortViewModel(sortViewModel);
            datas.add(viewModel);
        }

        SortMoreViewModel viewEmpty = new SortMoreViewModel();
        viewEmpty.setType(3);
        datas.add(viewEmpty);

        SortMoreViewModel viewModel2 = new SortMoreViewModel();
        viewModel2.setTitle(new TitleModel(getString(R.string.text_recommend)));
        viewModel2.setType(2);
        datas.add(viewModel2);

        SortMoreViewModel viewModel3 = new SortMoreViewModel();
        viewModel3.setType(1);
        // All recommends go into this single row, which is why loadMore refreshes them through
        // updateRecommend instead of rebuilding the whole list.
        viewModel3.setSortViewModels(moreRepository.getRecommends());
        datas.add(viewModel3);

        return datas;
    }

    public void loadMore() {
        dispageInfo();
        // Any earlier request is disposed first. The request and the mapping run on the io thread,
        // and results arrive on the main thread.
        pageInfoDisposable = loadHomeMore.buildUseCaseObservable(new LoadHomeMore.Param(moreRepository.getContinuation(), moreRepository.getItct()))
                .map(result -> relatedVideoMapper.convert(result, false))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<List<DetailModel.RelatedVideosBean>>(null) {
                    @Override
                    public void onNext(List<DetailModel.RelatedVideosBean> sortViewModels) {
                        super.onNext(sortViewModels);
                        // The event carries the paging values and recommend list as they stand
                        // when this batch arrives, together with the newly mapped videos.
                        EventController.postEvent(new MoreEvent(moreRepository.getContinuation(), moreRepository.getItct(), moreRepository.getRecommends(), sortViewModels));
                        if (getUIView() != null) {
                            getUIView().updateRecommend(moreRepository.getRecommends());
                            // Requests go on until the recommend list reaches 10 entries. The
                            // nested call disposes this subscription and replaces
                            // pageInfoDisposable. The check sits inside the view null check, so no
                            // further page is fetched once the view is gone.
                            if (moreRepository.getRecommends().size() < 10) {
                                loadMore();
                            }
                        }
                    }
                });
    }

    /**
     * position indexes the repository's recommend list and must lie in 0..size-1, otherwise get
     * throws.
     */
    public void onTagClick(int position) {
        onEvent("click11098");
        SortViewModel sortViewModel = moreRepository.getRecommends().get(position);
        SortListFragment.goPage(getStarter(), sortViewModel);
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // With null arguments, no rows are built and no request starts.
        if (arguments != null) {
            HomeRepository homeRepository = arguments.getParcelable("key_param_data");
            moreRepository.setHomeRepository(homeRepository);

            // getData() runs when just is called, on the calling thread, before subscribeOn takes
            // effect. Only the emission moves to the io thread.
            pageInfoDisposable = Observable.just(getData())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new UpdateUIObserver<List<SortMoreViewModel>>(null) {
                        @Override
                        public void onNext(List<SortMoreViewModel> sortMoreViewModels) {
                            super.onNext(sortMoreViewModels);
                            getUIView().update(sortMoreViewModels);

                            // Topping up starts when the first list is short. For example, 4
                            // recommends triggers loadMore, which repeats until 10 are present.
                            if (moreRepository.getRecommends().size()<10) {
                                loadMore();
                            }
                        }
                    });
        }
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Cancels the row build or page request that is still running.
        dispageInfo();
    }
}
