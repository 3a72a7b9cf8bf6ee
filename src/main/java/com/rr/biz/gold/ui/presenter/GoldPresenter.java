/*
 * Drives the gold rewards page. It loads the page through the GetGoldPage use case, maps it into
 * GoldViewModel lists and keeps them in GoldRepository. GoldView shows them, and sign-in,
 * box-opening and daily-entry clicks update the same repository state. The field disposable holds
 * whichever of the load, sign-in or box requests is current, so each one cancels the last before
 * starting. @Subscribe handlers for PollingEvent and InvitationCodeEvent count down the
 * repository's box and reward timers and remove the invitation entry. regist() and unRegist()
 * bracket the view's lifetime.
 */
package com.rr.biz.gold.ui.presenter;

import android.os.Bundle;
import android.util.ArrayMap;

import com.rr.biz.common.constants.BuriedPointConstants;
import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.event.EventController;
import com.rr.biz.common.event.PollingEvent;
import com.rr.biz.common.interactor.ErrorReturnFunction;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.GoPageUtil;
import com.rr.biz.common.util.ShareUtil;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.gold.R;
import com.rr.biz.gold.event.InvitationCodeEvent;
import com.rr.biz.gold.interactor.GetGoldPage;
import com.rr.biz.gold.interactor.GetPolling;
import com.rr.biz.gold.interactor.OpenBoxReward;
import com.rr.biz.gold.interactor.SignIn;
import com.rr.biz.gold.interactor.mapper.GoldPageMapper;
import com.rr.biz.gold.model.GoldModel;
import com.rr.biz.gold.ui.InvitationCodeFragment;
import com.rr.biz.gold.ui.repository.GoldRepository;
import com.rr.biz.gold.ui.view.GoldView;
import com.rr.biz.gold.ui.viewmodel.DailyViewModel;
import com.rr.biz.gold.ui.viewmodel.GoldViewModel;
import com.rr.biz.gold.ui.viewmodel.SignInViewModel;
import com.rr.core.inject.annotation.Repository;
import com.rr.core.inject.annotation.UseCase;
import com.rr.core.router.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class GoldPresenter extends BasePagePresenter<GoldView> implements BuriedPointConstants {

    @UseCase
    GetGoldPage getGoldPage;

    @Repository
    GoldRepository repository;

    @UseCase
    SignIn signIn;

    @UseCase
    OpenBoxReward openBoxReward;

    @UseCase
    GoldPageMapper goldPageMapper;

    @UseCase
    GetPolling getPolling;

    /**
     * Holds the one in-flight request from getGoldViewModels, onSignInClick or onOpenBoxClick. The
     * subscription made by getPolling is not stored here, so dispose() never cancels it.
     */
    Disposable disposable;


    public GoldPresenter(GoldView pageView) {
        super(pageView);
    }

    /**
     * Cancels the current request and nulls the field, so a repeated call does nothing. It is
     * called before each new request and on destroy.
     */
    private void dispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        regist();
        getGoldViewModels();

    }

    @Override
    public void onViewDestroyed() {
        // The pending request is cancelled before unregistering and before the base class finishes
        // teardown.
        dispose();
        unRegist();
        super.onViewDestroyed();
    }

    private void getPolling() {
        // This call is fire-and-forget. The subscription is not kept, and onErrorReturn turns a
        // failure into a normal emission, so subscribe() without an error callback does not
        // receive an error.
        getPolling.buildUseCaseObservable(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new ErrorReturnFunction<>())
                .subscribe();
    }

    @Subscribe
    public void onInvitationCodeEvent(InvitationCodeEvent invitationCodeEvent) {
        // The invitation-code entry (type 0 with daily type 2, the same type 2 that opens
        // InvitationCodeFragment) is looked for through the list and removed once a code is bound.
        Iterator<GoldViewModel> iterator = getRepository().getList().iterator();
        while (iterator.hasNext()) {
            GoldViewModel next = iterator.next();
            if (next.getType() == 0) {
                if (next.getDailyViewModel().getType() == 2) {
                    iterator.remove();
                }
            }
        }
        if (getUIView() != null) {
            getUIView().udateDailyView();
        }
    }


    /**
     * Loads the gold page.
     */
    public void getGoldViewModels() {
        // Any earlier sign-in or box request is cancelled too, so only this load delivers results.
        dispose();
        // map runs on the io thread along with the request, because subscribeOn applies upstream
        // wherever it is placed. Only the mapped list is delivered on the main thread.
        disposable = getGoldPage.buildUseCaseObservable(null)
                .map(goldPageMapper.buildFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<List<GoldViewModel>>(getUIView(), true) {

                    @Override
                    public boolean isShowEmpty() {
                        // The empty state depends only on whether a head model has been stored in
                        // the repository.
                        return getRepository().getGoldHeadViewModel() == null;
                    }

                    @Override
                    public void onNext(List<GoldViewModel> goldViewModels) {
                        if (getUIView() != null) {
                            // The list is stored only while a view is attached.
                            // onInvitationCodeEvent later removes entries from this same list.
                            getRepository().setList(goldViewModels);
                            getUIView().updateView(goldViewModels);
                            // A box countdown of 0 makes the box openable at once. Any other value
                            // is formatted by StringUtil.conversionTime and shown as the remaining
                            // time.
                            if (getRepository().getBoxCountdown() == 0) {
                                getUIView().canDraw();
                            } else {
                                getUIView().countdown(StringUtil.conversionTime(getRepository().getBoxCountdown(), true));
                            }
                        }
                        // Polling starts after every successful load, even when no view is
                        // attached.
                        getPolling();
                    }


                });
    }

    /**
     * click 签到
     */
    public void onSignInClick() {
        onEvent("click2001");
        dispose();
        disposable = signIn.buildUseCaseObservable(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<BaseResponse>(getUIView()) {
                    @Override
                    public void onNext(BaseResponse checkInResponse) {
                        // Local state is updated first so that updateHeadView and the index math
                        // below read the incremented day count.
                        updataSignin();
                        if (getUIView() != null) {
                            getUIView().updateHeadView();
                            // wraps back to the first day once all days are signed
                            int signedDays;
                            // With seven sign-in entries, a count of 3 after updataSignin picks
                            // entry 3 as tomorrow's reward. A count of 7 picks entry 0.
                            if (getRepository().getGoldHeadViewModel().getSignedDays() < getRepository().
                                    getGoldHeadViewModel().getSignInViewModels().size()) {
                                signedDays = getRepository().getGoldHeadViewModel().getSignedDays();
                            } else {
                                signedDays = 0;
                            }
                            // The skin status is saved when isSkinClose is false and the computed
                            // count is at least 2.
                            if (!VersionManagementUtil.isSkinClose
                                    && signedDays >= 2) {
                                VersionManagementUtil.saveSkinStatus();
                            }

                            // The earned reward is at index signedDays - 1, the entry updataSignin
                            // just marked, so a count of 3 reads entry 2. When signedDays - 1 is 7
                            // or more, index 0 is used. The second text uses the tomorrow index
                            // computed above.
                            getUIView().showSignIn("+" + getRepository().getGoldHeadViewModel()
                                            .getSignInViewModels().get(getRepository().getGoldHeadViewModel()
                                                    .getSignedDays() - 1 < 7 ? getRepository().getGoldHeadViewModel()
                                                    .getSignedDays() - 1 : 0).getNum(),
                                    getString(R.string.check_in_tomorrow_reward,
                                            getRepository().getGoldHeadViewModel()
                                                    .getSignInViewModels().get(signedDays).getNum()),
                                    getString(R.string.text_sun_income));
                        }
                    }

                    @Override
                    public void onStatusError(int statusCode, String message) {
                        removeLoading();
                        // Status 3040 is handled like a completed sign-in. Local state is marked
                        // signed and the header refreshed, but a toast is shown instead of the
                        // reward dialog. removeLoading runs first because this path skips the
                        // default handling.
                        if (statusCode == 3040) {
                            updataSignin();
                            if (getUIView() != null) {
                                getUIView().showToast(StringUtil.getString(R.string.exchange_error_3040));
                                getUIView().updateHeadView();

                            }
                        } else {
                            super.onStatusError(statusCode, message);
                        }
                    }
                });
    }
    public GoldRepository getRepository(){
        return repository;
    }


    public void onItemClick(DailyViewModel model){
        // The daily entry type selects the action. Type 1 opens an apprentice-list web page, 2
        // opens the invitation-code page with the entry's gold, 3 routes to the home tab, and 4
        // shares income. Other types do nothing and log no event.
        switch (model.getType()){
            case 1://跳转学徒提现
                onEvent("click2004");
                GoPageUtil.goPageWebView(getStarter(),"apprentice-list", getString(R.string.title_apprentices_receive_cash), "/setting/ui/feedback");
                break;
            case 2:
                onEvent("click2006");
                InvitationCodeFragment.goPage(getStarter(),model.getGold());
                break;
            case 3: {
                onEvent("click2005");
                Map<String, Object> map = new ArrayMap<>();
                // The home route receives the attached context and target tab through this params
                // map.
                map.put("context", getStarter().getAttatchContext());
                map.put("tab", "home");
                Router.getInstance().buildExecutor("/home/main/tab")
                        .putParams(map).notTransParam().excute();
                break;
            }
            case 4:
                onEvent("click2003");
                ShareUtil.share("incomeSharing",getStarter().getAttatchContext());
                break;
        }
    }

    public void signInShare(){
        ShareUtil.share("apprenticeSharing",getStarter().getAttatchContext());
    }

    @Subscribe
    public void onPollingEvent(PollingEvent pollingEvent) {
        // Each PollingEvent lowers the box timer by one. When it reaches 0 the view switches to
        // the drawable state. A timer already at 0 is left unchanged.
        if (getRepository().getBoxCountdown() > 0) {
            getRepository().setBoxCountdown(getRepository().getBoxCountdown() - 1);
            if (getUIView() != null) {
                if (getRepository().getBoxCountdown() == 0) {
                    getUIView().canDraw();
                } else {
                    getUIView().countdown(StringUtil.conversionTime(getRepository().getBoxCountdown(), true));
                }
            }
        }
        // At exactly 0 the reward string is shown on every event. Above 0 the reward countdown is
        // decremented, and below 0 nothing happens.
        if (getRepository().getRewardCountdown() == 0) {
            if (getUIView() != null) {
                getUIView().showReward(getRepository().getRewardString());
            }
        } else if (getRepository().getRewardCountdown() > 0) {
            getRepository().setRewardCountdown(getRepository().getRewardCountdown() - 1);
        }
    }

    /**
     * Marks one entry signed, sets the signed flag and increments the day count. The index is the
     * count before the increment, replaced by 0 from 7 upward. For example, with a count of 2,
     * entry 2 is marked and the count becomes 3. Callers that read the count afterwards rely on
     * this increment.
     */
    public void updataSignin() {
        getRepository().getGoldHeadViewModel()
                .getSignInViewModels().get(getRepository().getGoldHeadViewModel().getSignedDays() < 7
                ? getRepository().getGoldHeadViewModel().getSignedDays() : 0).setSignIn(true);
        getRepository().getGoldHeadViewModel().setSigned(true);
        getRepository().getGoldHeadViewModel().setSignedDays(getRepository().getGoldHeadViewModel().getSignedDays() + 1);
    }

    public void onRetry() {
        // Retry reloads the whole page, which also cancels any pending request.
        getGoldViewModels();
    }


    public void onOpenBoxClick() {
        onEvent("click2002");
        // While the box is still counting down, only a toast is shown and no request is sent.
        if (getRepository().getBoxCountdown() > 0) {
            getUIView().showToast(getString(R.string.open_box_not_arrived));
        } else {
            dispose();
            disposable = openBoxReward.buildUseCaseObservable(null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new UpdateUIObserver<GoldModel>(getUIView()) {
                        @Override
                        public void onNext(GoldModel gold) {
                            if (getUIView() != null) {
                                // The gold/boxotime event is posted and the dialog shown only
                                // while a view is attached.
                                EventController.postEvent(new BaseEvent("gold/boxotime"));
                                getUIView().showBoxDialog("+" + gold.gold);
                            }
                        }
                    });
        }
    }
}
