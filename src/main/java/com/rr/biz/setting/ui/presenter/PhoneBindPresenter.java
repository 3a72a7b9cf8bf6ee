/*
 * Drives the phone-binding page. It asks the SMS SDK for a verification code and passes the SDK's
 * get-code result, moved onto the main thread, to the view. It then checks the code the user
 * enters against the server. On success the page either goes to the exchange route or returns to
 * the main activity, depending on the "exchange" argument. The SDK event handler must be
 * registered in onViewCreated and unregistered in onDestroy, and the single check request is
 * cancelled when a new one starts or the presenter is destroyed.
 */
package com.rr.biz.setting.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.rr.biz.common.interactor.ResponseFunction;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.setting.R;
import com.rr.biz.setting.api.SettingApi;
import com.rr.biz.setting.ui.download.view.PhoneBindView;
import com.rr.core.network.HttpManager;
import com.rr.core.router.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class PhoneBindPresenter extends BasePagePresenter<PhoneBindView> {
    /**
     * True from a send request until the SDK reports the get-code event, whether that succeeds or
     * fails. Other code can read it to tell that a send is pending.
     */
    public boolean isSendClick = false;
    private Disposable disposable;
    /**
     * Value of the "exchange" argument. A non-empty value sends a successful bind to the exchange
     * page rather than the main activity.
     */
    private String type;

    public PhoneBindPresenter(PhoneBindView uiView) {
        super(uiView);
    }

    private void dispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Cancels any earlier check and then posts the code, phone and user input to the server. The
     * reply is handled on the main thread.
     */
    public void checkCode(String code, String phone, String userInputCode) {
        dispose();
        disposable = HttpManager.getInstance().getRetrofit(SettingApi.class).create(SettingApi.class)
                .checkVerificationCode(code, phone, userInputCode)
                .map(new ResponseFunction<BaseResponse, BaseResponse>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver(getUIView()) {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        PhoneBindPresenter.this.getUIView().showToast
                                (PhoneBindPresenter.this.getStarter().
                                        getAttatchContext().
                                        getString(R.string.bind_success));
                        // Coming from the exchange flow, the user goes to the exchange page and
                        // this page finishes. Otherwise the main activity is brought forward with
                        // CLEAR_TOP.
                        if (!TextUtils.isEmpty(type)) {
                            Router.getInstance().buildNavigation("/user/ui/exchange")
                                    .setStarter(PhoneBindPresenter.this.getStarter())
                                    .navigation();
                            PhoneBindPresenter.this.finish();
                        } else {
                            Context context = PhoneBindPresenter.this.getStarter().getAttatchContext();
                            // Navigation is skipped when the context is not an Activity or is
                            // already finishing, so nothing is started from a page that is going
                            // away.
                            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                                Router.getInstance().buildNavigation("/home/ui/mainActivity")
                                        .setStarter(PhoneBindPresenter.this.getStarter())
                                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .navigation();
                            }
                        }
                    }

                    @Override
                    public void onStatusError(int code, String msg) {
                        // Codes 4021 to 4024 each show their own string resource. Any other code
                        // falls back to the base observer's handling.
                        switch (code) {
                            case ERROR_CODE_4021:
                                PhoneBindPresenter.this.getUIView().showToast(PhoneBindPresenter.this.getStarter().getAttatchContext().getString(R.string.error_code_4021));
                                break;
                            case ERROR_CODE_4022:
                                PhoneBindPresenter.this.getUIView().showToast(PhoneBindPresenter.this.getStarter().getAttatchContext().getString(R.string.error_code_4022));
                                break;
                            case ERROR_CODE_4023:
                                PhoneBindPresenter.this.getUIView().showToast(PhoneBindPresenter.this.getStarter().getAttatchContext().getString(R.string.error_code_4023));
                                break;
                            case ERROR_CODE_4024:
                                PhoneBindPresenter.this.getUIView().showToast(PhoneBindPresenter.this.getStarter().getAttatchContext().getString(R.string.error_code_4024));
                                break;
                            default:
                                super.onStatusError(code, msg);
                                break;
                        }
                        // Runs after every branch, including the default one, so the loading state
                        // is removed for any status error.
                        removeLoading();
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param zone   国家代码
     * @param number 手机号
     */
    public void getVerificationCode(String zone, String number) {
        // Set before the SDK call. It is cleared only in eventHandler, so it stays true if no
        // get-code event ever arrives.
        isSendClick = true;
        SMSSDK.getVerificationCode(zone, number);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the handler that onViewCreated registered, so the SDK stops calling back
        // into this presenter.
        SMSSDK.unregisterEventHandler(eventHandler);
        dispose();
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // Registered before any getVerificationCode call can happen, so the get-code result is not
        // missed.
        SMSSDK.registerEventHandler(eventHandler);
        // A call on arguments, so a null Bundle throws here. A missing "exchange" key leaves type
        // null, which is treated like empty.
        this.type = arguments.getString("exchange");
    }

    /**
     * The SDK callback copies event, result and data into a Message and sends it to a new Handler
     * on the main looper. This way the view is only touched on the main thread, whatever thread
     * the SDK uses.
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(final int event, final int result, final Object data) {
            Message message = new Message();
            message.arg1 = event;
            message.arg2 = result;
            message.obj = data;
            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    int event = msg.arg1;
                    int result = msg.arg2;
                    Object data = msg.obj;
                    // Only the get-code event is handled. Every other event is dropped without
                    // changing any state.
                    if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        isSendClick = false;
                        if (result == SMSSDK.RESULT_COMPLETE) {
                            PhoneBindPresenter.this.getUIView().sendSMSSuccess();
                        } else {
                            try {
                                // On failure the data is taken as a Throwable whose message is
                                // JSON. Status 457 shows the phone-format string, and any other
                                // status shows the JSON "error" text. A bad cast or unreadable
                                // JSON is only printed, so no toast appears.
                                Throwable throwable = (Throwable) data;
                                JSONObject object = new JSONObject(throwable.getLocalizedMessage());
                                if (object.getInt("status") == 457) {
                                    getUIView().showToast(getString(R.string.phone_format_error));
                                } else {
                                    getUIView().showToast(object.getString("error"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Returning false marks the message as not handled by this callback.
                    return false;
                }
            }).sendMessage(message);
        }
    };
    /**
     * Server status codes for a failed check, each mapped to its own toast in onStatusError.
     */
    private static final int ERROR_CODE_4021 = 4021;
    private static final int ERROR_CODE_4022 = 4022;
    private static final int ERROR_CODE_4023 = 4023;
    private static final int ERROR_CODE_4024 = 4024;
}
