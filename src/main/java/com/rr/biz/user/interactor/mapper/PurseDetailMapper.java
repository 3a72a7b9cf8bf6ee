/*
 * Use case that maps a list response of purse records into display rows. buildUseCaseObservable
 * emits the list once and maps it through convert. Each record becomes a PurseDetailViewModel
 * holding its localized operation name, its formatted time and a signed amount text, with isMinus
 * set for negative amounts. Coin records are shown as dollar amounts with a unit string, and gold
 * records as plain integers.
 */
package com.rr.biz.user.interactor.mapper;

import com.rr.biz.common.model.BaseListModel;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.user.R;
import com.rr.biz.user.model.CoinsRecordModel;
import com.rr.biz.user.model.GoldRecordModel;
import com.rr.biz.user.ui.purse.viewmodel.PurseDetailViewModel;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.core.utils.DateUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class PurseDetailMapper extends BaseUseCase<List<PurseDetailViewModel>, BaseListModel> {

    public PurseDetailMapper(IRepositoryManager manager,
                             Scheduler subscribeScheduler,
                             Scheduler observeScheduler) {
        super(manager, subscribeScheduler, observeScheduler);
    }

    public Function<BaseListModel, List<PurseDetailViewModel>> buildFunction() {
        return new Function<BaseListModel, List<PurseDetailViewModel>>() {
            @Override
            public List<PurseDetailViewModel> apply(BaseListModel t) throws Exception {
                return convert(t);
            }
        };
    }

    @Override
    public Observable<List<PurseDetailViewModel>> buildUseCaseObservable(BaseListModel t) {
        return Observable.just(t).map(buildFunction());
    }

    public List<PurseDetailViewModel> convert(BaseListModel t) {
        List<PurseDetailViewModel> models = new ArrayList<>();
        // The list is raw and each item's type is checked at run time. CoinsRecordModel items take
        // the first branch and every other item is cast to GoldRecordModel, so any other type
        // throws ClassCastException. That exception surfaces as onError. An empty list gives an
        // empty result.
        List list = t.getList();
        for (Object item : list) {
            if (item instanceof CoinsRecordModel) {
                CoinsRecordModel model = (CoinsRecordModel) item;
                PurseDetailViewModel detailViewModel = new PurseDetailViewModel();
                detailViewModel.name = model.getMultilingual4OperationType();
                detailViewModel.time = DateUtils.foramteToDate(model.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                // coins are stored in cents
                if (model.getCoinsCount() >= 0) {
                    // Zero counts as positive. For example, 1250 becomes "+", the unit and "12.5",
                    // and 100 becomes "+", the unit and "1.0", because the float keeps one
                    // decimal.
                    detailViewModel.content = "+"
                            + StringUtil.getString(R.string.currency_unit_dollar)
                            + (float) model.getCoinsCount() * 1.0f / 100.0f;
                } else {
                    // The minus sign is written by hand and the count is negated to get the
                    // magnitude. For example, -305 becomes "-", the unit and "3.05".
                    detailViewModel.content = "-"
                            + StringUtil.getString(R.string.currency_unit_dollar)
                            + (float) -model.getCoinsCount() * 1.0f / 100.0f;
                    detailViewModel.isMinus = true;
                }
                models.add(detailViewModel);
            } else {
                GoldRecordModel model = (GoldRecordModel) item;
                PurseDetailViewModel detailViewModel = new PurseDetailViewModel();
                detailViewModel.name = model.getMultilingual4OperationType();
                detailViewModel.time = DateUtils.foramteToDate(model.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                if (model.getGoldCount() >= 0) {
                    // A gold count of 20 gives "+20".
                    detailViewModel.content = "+" + model.getGoldCount();
                } else {
                    // A negative int already prints its own minus sign, so the prefix is empty;
                    // -20 gives "-20".
                    detailViewModel.content = "" + model.getGoldCount();
                    detailViewModel.isMinus = true;
                }
                models.add(detailViewModel);
            }
        }
        return models;
    }

}
