/*
 * Runs the invitation-code page. The gold amount passed in the page arguments is stored in
 * InvitationCodeRepository and shown. The entered code is then bound through BindInvitationCode.
 * On success it saves the skin status and posts an InvitationCodeEvent, which GoldPresenter uses
 * to drop its invitation entry. It then shows a success dialog whose two buttons both finish the
 * page. Before binding, a device check may log a tracking event with the user id and device model.
 */
package com.rr.biz.gold.ui.presenter;

import android.os.Bundle;

import com.rr.biz.common.event.EventController;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.DialogParam;
import com.rr.biz.common.util.MapParams;
import com.rr.biz.common.util.SimulationUtil;
import com.rr.biz.common.util.SystemUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.gold.R;
import com.rr.biz.gold.event.InvitationCodeEvent;
import com.rr.biz.gold.interactor.BindInvitationCode;
import com.rr.biz.gold.ui.repository.InvitationCodeRepository;
import com.rr.biz.gold.ui.view.InvitationCodeView;
import com.rr.core.inject.annotation.Repository;
import com.rr.core.inject.annotation.UseCase;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 邀请码
 */
public class InvitationCodePresenter extends BasePagePresenter<InvitationCodeView> {
    @UseCase
    BindInvitationCode bindInvitationCode;

    @Repository
    InvitationCodeRepository invitationCodeRepository;

    /**
     * Holds the current bind request. Each click disposes the previous one before starting a new
     * request.
     */
    Disposable disposable;

    public InvitationCodePresenter(InvitationCodeView basePageView) {
        super(basePageView);
    }


    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // getInt falls back to 0 when the key is missing. With no arguments, neither the repository
        // nor the view is updated here.
        if (arguments != null) {
            invitationCodeRepository.setGold(arguments.getInt("key_param_data"));
            getUIView().update(invitationCodeRepository.getGold());
        }
    }

    /**
     * Cancels the pending bind and nulls the field, so calling it again does nothing.
     */
    private void dispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void onOpenRewardClick(String invitationCode) {
        // When the SimulationUtil light-sensor check returns true, the user id is fetched through
        // the router and logged with the system model as a "simulation" event. This runs
        // independently of the bind request, and a failed lookup is ignored.
        if (SimulationUtil.notHasLightSensorManager(getStarter().getAttatchContext())) {
            Router.getInstance().buildExecutor("/user/service/userid")
                    .callback(new Executor.Callback<String>() {
                        @Override
                        public void onCall(String s) {
                            BuriedPointUtil.onEvent("simulation",
                                    MapParams.createParams(new MapParams.MapBuilder().buildParams("uid", s)
                                            .buildParams("model", SystemUtil.getSystemModel())));
                        }

                        @Override
                        public void onFail(Executor.ExecutionError executionError) {
                        }
                    }).excute();
        }
        dispose();
        // The entered code is passed unchanged as the use case parameter.
        disposable = bindInvitationCode.buildUseCaseObservable(invitationCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<BaseResponse>(getUIView()) {
                    @Override
                    public void onNext(BaseResponse checkInResponse) {
                        // The skin status is saved and the event posted even when the view is
                        // gone. Only the dialog needs an attached view.
                        VersionManagementUtil.saveSkinStatus();
                        EventController.postEvent(new InvitationCodeEvent());
                        if (getUIView() != null) {
                            DialogParam.createBuilder(getUIView().getAttachActivity())
                                    .setLayoutId(R.layout.dialog_code_success)
                                    .setContent("+" + invitationCodeRepository.getGold())
                                    .setCancelListener(v -> finish())
                                    .setConfirmListener(v -> finish())
                                    .show();
                        }
                    }

                    @Override
                    public void onStatusError(int statusCode, String message) {
                        // The default handling is skipped for 3001 and 3037, so the loading
                        // indicator is cleared first. Those two codes then show their message
                        // as a toast.
                        removeLoading();
                        if (statusCode == 3001) {
                            // With no view attached, the toast is skipped, but loading has already
                            // been removed above.
                            if (getUIView() == null) {
                                return;
                            }
                            getUIView().showToast(getString(R.string.about_tip));
                        } else if (statusCode == 3037) {
                            if (getUIView() == null) {
                                return;
                            }
                            getUIView().showToast(getString(R.string.exchange_error_3032));
                        } else {
                            super.onStatusError(statusCode, message);
                        }
                    }
                });
    }

}
