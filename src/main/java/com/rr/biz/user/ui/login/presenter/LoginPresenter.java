/*
 * Drives sign-in for LoginView. login runs the Login use case on the io scheduler and delivers the
 * UserModel on the main thread. loginFailure and any use case error both send the view back to
 * reLogin. One request at a time lives in disposable, and it is cancelled on a new login and when
 * the view is destroyed. On success the presenter starts the notice service for a non-zero user
 * id, posts LoginEvent, sets the activity result and finishes.
 */
package com.rr.biz.user.ui.login.presenter;

import android.app.Activity;
import android.content.Intent;

import com.rr.biz.common.event.EventController;
import com.rr.biz.common.interactor.UseCaseParam;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.user.R;
import com.rr.biz.user.event.LoginEvent;
import com.rr.biz.user.interactor.Login;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.ui.login.view.LoginView;
import com.rr.core.inject.annotation.UseCase;
import com.rr.core.router.Router;
import com.rr.core.utils.StrUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Signs in with the access token the web sign-in page hands over. On success the user is saved,
 * the login event is posted and the page finishes with {@link #RESULT_LOGIN} and the
 * "welfaregold" extra, which the callers' onActivityResult read.
 */
public class LoginPresenter extends BasePagePresenter<LoginView> {
    public static final int RESULT_LOGIN = 200;
    public static final String EXTRA_WELFARE_GOLD = "welfaregold";

    @UseCase
    Login login;

    private Disposable disposable;

    public LoginPresenter(LoginView uiView) {
        super(uiView);
    }

    public void login(String accessToken) {
        // Cancels an earlier request still in flight, so an older result cannot arrive after a
        // newer token was sent.
        dispose();
        disposable = login.buildUseCaseObservable(new UseCaseParam<>(accessToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<UserModel>(getUIView()) {
                    @Override
                    public void onNext(UserModel userModel) {
                        super.onNext(userModel);
                        onLoginSuccess(userModel);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base observer handles the error, the view reloads the sign-in
                        // page for another try.
                        super.onError(e);
                        if (getUIView() != null) {
                            getUIView().reLogin();
                        }
                    }
                });
    }

    /**
     * The sign-in page gave no token: the user signs in again.
     */
    public void loginFailure() {
        if (getUIView() != null) {
            getUIView().showToast(getString(R.string.re_login));
            getUIView().reLogin();
        }
    }

    private void onLoginSuccess(UserModel userModel) {
        // A user id of 0 means no id, so the notice service starts only with a real one.
        if (userModel.getUserId() != 0) {
            Router.getInstance().buildExecutor("/notice/service/noticeinit")
                    .putObjParam(String.valueOf(userModel.getUserId()))
                    .excute();
        }
        // The event is posted before the view check, so listeners hear of the sign-in even when
        // the view is already gone.
        EventController.postEvent(new LoginEvent());
        if (getUIView() == null) {
            return;
        }
        Activity activity = getUIView().getAttachActivity();
        if (activity != null) {
            Intent data = new Intent();
            // A null or empty welfareGold becomes "0", so callers always read a string; for
            // example null gives "0", while "50" stays "50".
            data.putExtra(EXTRA_WELFARE_GOLD, StrUtil.isEmpty(userModel.getWelfareGold()) ? "0" : userModel.getWelfareGold());
            activity.setResult(RESULT_LOGIN, data);
        }
        finish();
    }

    private void dispose() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Dropping the reference lets onViewDestroyed call this again harmlessly.
        disposable = null;
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        dispose();
    }
}
