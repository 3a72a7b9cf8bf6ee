/*
 * Loads one paged record list, gold or coin, chosen by the type that the fragment arguments store
 * in the repository, and turns each page into PurseDetailViewModel rows. onRefresh requests the
 * repository's first page, and onLoadMore moves the page forward and requests it. The converter
 * formats each record, adds a tip row after the last page, and replaces the shown rows on page 1
 * or appends them on later pages. The coin list also refreshes itself when an exchange result
 * event arrives.
 */
package com.rr.biz.user.ui.purse.presenter;

import android.os.Bundle;

import com.rr.biz.common.interactor.observer.LoadMoreObserver;
import com.rr.biz.common.interactor.observer.RefreshObserver;
import com.rr.biz.common.ui.presenter.LoadPresenter;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.common.util.TimeUtil;
import com.rr.biz.user.R;
import com.rr.biz.user.event.ExchangeResultEvent;
import com.rr.biz.user.interactor.GetCoinsRecord;
import com.rr.biz.user.interactor.GetGoldRecord;
import com.rr.biz.user.model.CoinsRecordModel;
import com.rr.biz.user.model.GoldRecordModel;
import com.rr.biz.user.ui.purse.repository.PurseListRepository;
import com.rr.biz.user.ui.purse.view.PurseListView;
import com.rr.biz.user.ui.purse.viewmodel.PurseDetailViewModel;
import com.rr.core.inject.annotation.Repository;
import com.rr.core.inject.annotation.UseCase;
import com.rr.core.utils.DateUtils;

import com.rr.biz.common.interactor.LoaderUseCase;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PurseListPresenter extends LoadPresenter<PurseListView> {
    @UseCase
    GetGoldRecord getGoldRecord;
    @UseCase
    GetCoinsRecord getCoinsRecord;
    @Repository
    PurseListRepository repository;

    public PurseListPresenter(PurseListView uiView) {
        super(uiView);
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        regist();
        if (arguments != null) {
            // The type comes from the fragment arguments, under the key that MyPursePresenter puts
            // there.
            repository.setType(arguments.getInt("key_param_id"));
        }
        // Runs after setType so the first request uses the right use case; with null arguments the
        // repository keeps its own type.
        onRefresh();
    }


    @Override
    protected Consumer<LoaderUseCase.LoaderData> getConvertConsumer() {
        return data -> {
            List viewModels = new ArrayList<>();
            List<?> list = data.getBaseListModel().getList();
            // An empty page adds no record rows, but if it is the last page the tip row is still
            // added, so an empty history shows just that tip.
            if (list.size() == 0) {
                if (data.getBaseListModel().isLast()) {

                    PurseDetailViewModel viewModel = new PurseDetailViewModel();
                    viewModel.isTail = true;
                    // Tip text follows the list type: 1 gets the gold tip, anything else the
                    // exchange tip.
                    viewModel.name = StringUtil.getString(repository.getType() == 1 ? R.string.glod_detail_tips : R.string.change_detail_tips);
                    viewModels.add(viewModel);
                }
                // Page 1 replaces the shown rows so a refresh drops old data; later pages append.
                if (getLoaderRepository().getLoadListData().getPage() == 1) {
                    data.getLoadListData().setViewDatas(viewModels);
                } else {
                    data.getLoadListData().getViewDatas().addAll(viewModels);
                }
                return;
            }

            for (Object datum : list) {
                PurseDetailViewModel viewModel;
                // The element's class picks the format; anything that is not a coin record is cast
                // as a gold record.
                if (datum instanceof CoinsRecordModel) {
                    CoinsRecordModel cm = (CoinsRecordModel) datum;
                    viewModel = new PurseDetailViewModel();
                    viewModel.name = cm.getMultilingual4OperationType();
                    viewModel.time = DateUtils.foramteToDate(cm.getCreateTime(), TimeUtil.dateFormatYMDHMS);
                    if (cm.getCoinsCount() >= 0) {
                        // Coin counts are in hundredths: 250 gives "+", the currency unit, then
                        // 2.5. A count of -250 is negated to 250 so the minus sign goes before the
                        // unit, and the row is marked as minus.
                        viewModel.content = "+" + StringUtil.getString(R.string.currency_unit_dollar) + cm.getCoinsCount() * 1.0f / 100;
                    } else {
                        viewModel.content = "-" + StringUtil.getString(R.string.currency_unit_dollar) + -cm.getCoinsCount() * 1.0f / 100;
                        viewModel.isMinus = true;
                    }
                } else {
                    GoldRecordModel gm = (GoldRecordModel) datum;
                    viewModel = new PurseDetailViewModel();
                    viewModel.name = gm.getMultilingual4OperationType();
                    viewModel.time = DateUtils.foramteToDate(gm.getCreateTime(), TimeUtil.dateFormatYMDHMS);
                    if (gm.getGoldCount() >= 0) {
                        viewModel.content = "+" + gm.getGoldCount();
                    } else {
                        // Negative gold keeps its own sign, so -30 shows as "-30".
                        viewModel.content = "" + gm.getGoldCount();
                        viewModel.isMinus = true;
                    }
                }
                viewModels.add(viewModel);
            }

            // The tip row closes the list only when the server marks this page as the last.
            if (data.getBaseListModel().isLast()) {
                PurseDetailViewModel viewModel = new PurseDetailViewModel();
                viewModel.isTail = true;
                viewModel.name = StringUtil.getString(repository.getType() == 1 ? R.string.glod_detail_tips : R.string.change_detail_tips);
                viewModels.add(viewModel);
            }

            if (getLoaderRepository().getLoadListData().getPage() == 1) {
                data.getLoadListData().setViewDatas(viewModels);
            } else {
                data.getLoadListData().getViewDatas().addAll(viewModels);
            }
        };
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        unRegist();
    }


    @Override
    public void onLoadMore() {
        // The page number is raised before the request, so the request asks for that new page;
        // type 1 loads gold records, any other type coin records.
        getLoaderRepository().getLoadListData().setPage(getLoaderRepository().getLoadListData().getPage() + 1);
        loadMore(repository.getType() == 1 ? getGoldRecord.buildUseCaseObservable(getLoaderRepository().getLoadListData().getPage())
                        : getCoinsRecord.buildUseCaseObservable(getLoaderRepository().getLoadListData().getPage()),
                new LoadMoreObserver(getUIView()));
    }


    @Override
    public void onRefresh() {
        // Starts from the repository's first page. onError also tells the view, if it is still
        // attached, after the default error handling.
        refresh(repository.getType() == 1 ? getGoldRecord.buildUseCaseObservable(repository.getFirstPage())
                        : getCoinsRecord.buildUseCaseObservable(repository.getFirstPage()),
                new RefreshObserver(getUIView(), isShowEmpty()) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        if (getUIView() != null) {
                            getUIView().onError();
                        }
                    }
                });
    }


    @Subscribe
    public void onExchangeResultEvent(ExchangeResultEvent event){
        // Only the coin list (type 2) reloads after an exchange; the gold list ignores the event.
        if( repository.getType() == 2){
            onRefresh();
        }
    }
}
