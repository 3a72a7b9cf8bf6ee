/*
 * Runs the home screen's tab bar and its hourly gold reward countdown. getTitles builds the tab
 * list, adding a third tab only when the user is logged in, and getItem turns each tab's stored
 * constant into a fragment. Several paths write the shared countdown field, in seconds: the reward
 * response, a status error and a ServerTimeEvent. Each PollingEvent decrements it, and
 * onRewardClick reads it to choose between claiming, going to login or showing a failure dialog.
 * onViewCreated registers for events and onViewDestroyed unregisters and cancels any pending
 * reward request.
 */
package com.rr.hitube.ui.home.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.event.PollingEvent;
import com.rr.biz.common.event.ServerTimeEvent;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.ui.presenter.TabIndicatorPresenter;
import com.rr.biz.common.ui.viewmodel.TabItemViewModel;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.DateUtil;
import com.rr.biz.common.util.DialogParam;
import com.rr.biz.common.util.MapParams;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.inject.annotation.UseCase;
import com.rr.core.router.Router;
import com.rr.core.utils.GsonUtil;
import com.rr.hitube.R;
import com.rr.hitube.interactor.GetChannels;
import com.rr.hitube.model.TimeRewardModel;
import com.rr.hitube.ui.FollowFragment;
import com.rr.hitube.ui.home.JsInjectFragment;
import com.rr.hitube.ui.home.TrendingFragment;
import com.rr.hitube.ui.home.view.HomeView;
import com.rr.hitube.utils.LoginUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePresenter extends TabIndicatorPresenter<HomeView> {
    private final static int TAB_TITLE_HOME = 0;
    private final static int TAB_TITLE_TRENDING = 1;
    private final static int TAB_TITLE_FOLLOW = 2;
    /**
     * Length of one reward period in seconds; every countdown is this minus the seconds already
     * used up in the period.
     */
    private final static int HOUR_TIME_REWARD = 3600;
    private Disposable rewardDisposable;
    /**
     * Seconds left until the next reward; -1 lets the first poll show the prize as claimable, and
     * any value at or below zero means claimable.
     */
    private int countdown = -1;

    @UseCase
    GetChannels getChannels;

    public HomePresenter(HomeView uiView) {
        super(uiView);
    }

    /**
     * Cancels a reward request still in flight; runs before each new request and when the view is
     * destroyed.
     */
    private void disposeRewardDisposable() {
        if (rewardDisposable != null) {
            rewardDisposable.dispose();
            rewardDisposable = null;
        }
    }

    private void reward() {
        disposeRewardDisposable();
        // Kept in the field so a repeat click or onViewDestroyed can cancel it; the observer
        // itself is handed to the router below as the object parameter.
        rewardDisposable = new UpdateUIObserver<String>(getUIView()) {
            @Override
            public void onNext(String s) {
                TimeRewardModel timeRewardModel = GsonUtil.getGson().fromJson(s, TimeRewardModel.class);
                // Example: a time of 1200 gives a countdown of 2400 seconds; it is set before the
                // view check so polling keeps counting even after the view is gone.
                countdown = HOUR_TIME_REWARD - (int) timeRewardModel.time;
                if (HomePresenter.this.getUIView() == null) {
                    return;
                }
                HomePresenter.this.getUIView().showCountdown(StringUtil.conversionTime(countdown));
                DialogParam.createBuilder(HomePresenter.this.getUIView().getAttachActivity())
                        .setLayoutId(R.layout.dialog_reward_success)
                        .setStyleId(R.style.transparent_dialog)
                        .setContent(String.format(AppContextProvider.getInstance().getContext().getString(R.string.home_get_gold_coins), timeRewardModel.gold))
                        .isToast()
                        .show();
            }

            @Override
            public void onStatusError(int status, String errorMsg, String message, String sbody, String header) {
                removeLoading();
                // The error body carries the server time in milliseconds, which restarts the
                // countdown below whatever the status.
                BaseResponse baseResponse = GsonUtil.getGson().fromJson(sbody, BaseResponse.class);
                long newTime = baseResponse.getTime();
                // Status 3001 gets its own toast and a tracking event pairing the stored time with
                // the new one; any other status falls back to the default handling.
                if (status == 3001) {
                    HomePresenter.this.getUIView().showToast(HomePresenter.this.getString(R.string.exchange_error_3001));
                    BuriedPointUtil.onEvent("reward", new MapParams.MapBuilder().buildParams("time", SharedPreferencesUtil.getTime() + "_" + newTime).build());
                } else {
                    super.onStatusError(status, errorMsg, message, sbody, header);
                }
                // The server time is rounded with an hour-level pattern and stored, and the
                // countdown becomes what is left of that hour: 900000 ms past the rounded value is
                // 900 s, so the countdown is 2700.
                long timeRounding = DateUtil.getTimeRounding(newTime, "yyyy-MM-dd HH");
                SharedPreferencesUtil.setTime(timeRounding);
                long seconds = (newTime - timeRounding) / 1000L;
                countdown = (int) (HOUR_TIME_REWARD - seconds);
            }
        };
        Router.getInstance().buildExecutor("/gold/service/hourreward").putObjParam(rewardDisposable).notTransParam().excute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BaseEvent(BaseEvent baseEvent) {
        //退出登录
        if (baseEvent.getEventType().equals("user/sign_out")) {
            // Rebuilding the titles drops the follow tab, and a countdown of 0 sends the next
            // reward click to the login route.
            getTitles();
            countdown = 0;
            if (getUIView() != null) {
                getUIView().showReceivePrize();
            }
        } else if (baseEvent.getEventType().equals("user/login")) {
            getTitles();
        } else if (baseEvent.getEventType().equals("MY")) {
            // On the MY event, the read-time service runs again and the view's initVersion is
            // called.
            Router.getInstance().buildExecutor("/gold/service/readtime").excute();
            getUIView().initVersion();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Each tab's data holds its TAB_TITLE_ constant, so the fragment follows that constant
        // rather than the position; the home constant and any other value fall through to
        // JsInjectFragment.
        int select = (Integer) ((TabItemViewModel) getTabIndicatorRepository().getTitles().get(position)).getData();
        if (select == TAB_TITLE_TRENDING) {
            return new TrendingFragment();
        } else if (select == TAB_TITLE_FOLLOW) {
            return new FollowFragment();
        } else {
            return new JsInjectFragment();
        }
    }

    @Override
    protected void getTitles() {
        List<TabItemViewModel> titles = new ArrayList<>();
        titles.add(new TabItemViewModel(getString(R.string.text_home_for_you), Integer.valueOf(TAB_TITLE_HOME)));
        titles.add(new TabItemViewModel(getString(R.string.text_home_trending), Integer.valueOf(TAB_TITLE_TRENDING)));
        if (LoginUtil.isLogin()) {
            titles.add(new TabItemViewModel(getString(R.string.text_home_follow), Integer.valueOf(TAB_TITLE_FOLLOW)));
        }
        // The repository is filled before updateTabs because getItem reads the titles back from
        // it.
        getTabIndicatorRepository().setTitles(titles);
        getTabIndicatorRepository().setCount(titles.size());
        getUIView().updateTabs();
    }


    /**
     * No thread mode is given, so EventBus calls this on the posting thread, while the other
     * handlers that write countdown run on the main thread.
     */
    @Subscribe
    public void onPollingEvent(PollingEvent pollingEvent) {
        // One tick per poll; after reaching zero the count keeps going negative and the prize
        // stays shown.
        countdown--;
        if (countdown <= 0) {
            if (getUIView() != null) {
                getUIView().showReceivePrize();
            }
        } else {
            if (getUIView() != null) {
                getUIView().showCountdown(StringUtil.conversionTime(countdown));
            }

        }
    }

    public void onRewardClick() {
        onEvent("click1001");
        // When claimable, logged-in users claim through reward() and others go to the login
        // screen.
        if (countdown <= 0) {
            if (LoginUtil.isLogin()) {
                reward();
            } else {
                Router.getInstance().buildNavigation("/user/ui/login").setStarter(getStarter()).withInt("activity_type", 0).navigation();
            }
        } else {
            DialogParam.createBuilder(getUIView().getAttachActivity())
                    .setLayoutId(R.layout.dialog_reward_failure)
                    .show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerTimeEvent(ServerTimeEvent serverTimeEvent) {
        long currentTime = serverTimeEvent.getTime();
        // The server time only resets the countdown when none is running, the time is non-zero and
        // the user is logged in.
        if (countdown <= 0) {
            if (currentTime == 0) {
                return;
            }
            //判断此时是否登录
            if (LoginUtil.isLogin()) {
                //本地记录的上一次存储的时间
                long oldTime = SharedPreferencesUtil.getTime();
                //计算时间差
                long hour = (currentTime - oldTime) / (1000 * 60 * 60);
                // Whole hours since the stored time, truncated, so a gap of 1 h 59 min counts as
                // 1. Under an hour, a 600000 ms gap gives 3600 - 600 = 3000, and the countdown is
                // 2999.
                if (hour < 1) {
                    //计算差多少秒//3600为1小时
                    long second = HOUR_TIME_REWARD - ((currentTime - oldTime) / 1000);
                    countdown = (int) (second - 1);
                } else {
                    if (getUIView() != null) {
                        getUIView().showReceivePrize();
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // Paired with unRegist() in onViewDestroyed; the read-time service starts here only in the
        // gold version.
        regist();
        if (VersionManagementUtil.isGoldVersion) {
            Router.getInstance().buildExecutor("/gold/service/readtime").excute();
        }
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        unRegist();
        disposeRewardDisposable();
    }


}
