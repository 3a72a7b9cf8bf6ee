/*
 * Drives the purse screen: it loads the user's info on an IO thread and shows it on the main
 * thread. The first result also builds the two tabs, and each tab's list fragment gets its type id
 * under "key_param_id". The one disposable field holds the current user-info subscription.
 * getTitles cancels it before subscribing again, and onViewDestroyed cancels it alongside
 * unRegist. An ExchangeResultEvent reruns getTitles so the purse figures reload after an exchange,
 * while the click handlers show dialogs, log event codes and open other pages.
 */
package com.rr.biz.user.ui.purse.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.rr.biz.common.constants.BuriedPointConstants;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.ui.presenter.TabIndicatorPresenter;
import com.rr.biz.common.ui.repository.TabIndicatorRepository;
import com.rr.biz.common.ui.viewmodel.TabItemViewModel;
import com.rr.biz.common.util.DialogParam;
import com.rr.biz.common.util.GoPageUtil;
import com.rr.biz.common.util.ShareUtil;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.R;
import com.rr.biz.user.event.ExchangeResultEvent;
import com.rr.biz.user.interactor.GetUserInfoMerge;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.ui.exchange.ExchangeInfoFragment;
import com.rr.biz.user.ui.purse.PurseListFragment;
import com.rr.biz.user.ui.purse.repository.MyPurseRepository;
import com.rr.biz.user.ui.purse.view.MyPurseView;
import com.rr.core.inject.annotation.Repository;
import com.rr.core.inject.annotation.UseCase;
import com.rr.core.router.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyPursePresenter extends TabIndicatorPresenter<MyPurseView> implements BuriedPointConstants {
    //标题索引
    public static final int TAB_TITLE_GOLD = 1;
    public static final int TAB_TITLE_COINS = 2;
    @Repository
    MyPurseRepository myPurseRepository;
    @UseCase
    GetUserInfoMerge getUserInfoMerge;

    public MyPursePresenter(MyPurseView uiView) {
        super(uiView);
    }

    @Override
    public Fragment getItem(int position) {
        // Assumes getTitles has already filled the titles list and that each item's data is an
        // Integer; otherwise the index, cast or unboxing fails.
        TabItemViewModel item = (TabItemViewModel) myPurseRepository.getTitles().get(position);
        PurseListFragment fragment = new PurseListFragment();
        Bundle arg = new Bundle();
        arg.putInt("key_param_id", (Integer) item.getData());
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public TabIndicatorRepository getTabIndicatorRepository() {
        return myPurseRepository;
    }

    /**
     * 获取标题
     */
    @Override
    protected void getTitles() {
        // Cancelling the earlier request first keeps repeated calls, such as one per exchange
        // event, from leaving two observers updating the view.
        dispose();
        disposable = getUserInfoMerge.buildUseCaseObservable(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<UserModel>(getUIView(), true) {
                    @Override
                    public void onNext(UserModel model) {
                        // The view may have been detached while the request was in flight.
                        if (getUIView() == null) return;
                        // Tabs are built only on the first result, so later reloads refresh the
                        // purse figures without recreating the tabs or their fragments.
                        if (getTabIndicatorRepository().getTitles() == null || getTabIndicatorRepository().getTitles().size() == 0) {
                            List<TabItemViewModel> items = new ArrayList<>();
                            items.add(new TabItemViewModel(getString(R.string.text_gold_coin_detail), TAB_TITLE_GOLD));
                            items.add(new TabItemViewModel(getString(R.string.text_change_details), TAB_TITLE_COINS));
                            getTabIndicatorRepository().setTitles(items);
                            // The count follows the list, so it is 2 here.
                            getTabIndicatorRepository().setCount(items.size());
                            getUIView().updateTabs();
                        }
                        // Runs on every result, including reloads after an exchange.
                        getUIView().updatePurse(model);
                    }
                });
    }


    private void dispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Shared by getTitles, dispose and onViewDestroyed; null means no request is being tracked.
     */
    Disposable disposable;

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // Paired with unRegist in onViewDestroyed.
        regist();
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        dispose();
        unRegist();
    }

    /**
     * 金币说明
     */
    public void onYesterdayEarningsClick() {
        DialogParam.createBuilder(getUIView().getAttachActivity())
                .setLayoutId(R.layout.dialog_gold_coin_tips)
                .show();
    }

    /**
     * 提示弹窗
     */
    public void onDibClick() {
        DialogParam.createBuilder(getUIView().getAttachActivity())
                .setLayoutId(R.layout.dialog_over_tips)
                .show();
    }

    /**
     * 立即兑换
     */
    public void onExchangeClick() {
        // TextUtils.isEmpty is also true for a null mobile. Without a bound phone, the dialog
        // offers to open the phone page with the "exchange" extra, and the method returns before
        // logging the click or opening the exchange page.
        if (TextUtils.isEmpty(MyUserManager.getInstance().getUser().getMobile())) {
            DialogParam.createBuilder(getStarter().getAttatchContext())
                    .setContent(getString(R.string.un_bind_phone))
                    .setName(getString(R.string.exchange_tip_title))
                    .setCancelLabel(getString(R.string.now_no_exchange))
                    .setConfirmLabel(getString(R.string.go_to_bind_phone))
                    .setConfirmLabelTextColor(R.color.color_FF9600)
                    .setConfirmListener(view -> {
                        Router.getInstance()
                                .buildNavigation("/setting/ui/phone")
                                .setStarter(getStarter())
                                .withString("exchange", "exchange")
                                .navigation();
                    })
                    .show();
            return;
        }
        // Logged only when a phone is bound and the exchange page actually opens.
        onEvent("click3301");
        TitleBarActivity.goPage(getStarter(), ExchangeInfoFragment.class);
    }

    /**
     * 刷新界面
     */
    @Subscribe
    public void onExchangeResultEvent(ExchangeResultEvent event) {
        // Reloads user info; the tabs already exist, so only the purse figures update.
        getTitles();
    }

    /**
     * 收益排行
     */
    public void onIncomeListClick() {
        onEvent("click3303");
        GoPageUtil.goPageWebView(getStarter(), "income-ranking");
    }

    /**
     * 分享收益
     */
    public void onIncomeShareClick() {
        onEvent("click3302");
        ShareUtil.share("incomeSharing", getStarter().getAttatchContext());
    }
}
