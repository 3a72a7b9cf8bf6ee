/*
 * Lets the user enter a phone number and an SMS code, with a dialing code picked in
 * PhoneCodeActivity, and passes the work to PhoneBindPresenter. A tap on the country label opens
 * that activity for a result, and onActivityResult stores the returned code. A tap on the code
 * button asks the presenter to send an SMS, and the presenter answers through sendSMSSuccess,
 * which starts a 100-second countdown on the button. That countdown timer is shared state: onClick
 * and the phone-field watcher both check it, so the button stays disabled while it runs.
 */
package com.rr.biz.setting.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.widget.SimpleTitleBarListener;
import com.rr.biz.setting.ui.download.view.PhoneBindView;
import com.rr.biz.setting.ui.presenter.PhoneBindPresenter;
import com.rr.biz.setting.widget.LoginTextWatcher;
import com.rr.core.widget.titlebar.ITitleBar;
import com.rr.hitube.R;

import java.lang.ref.WeakReference;

@Route(path = "/setting/ui/phone")
public class PhoneBindFragment extends BaseMVPFragment<PhoneBindPresenter> implements PhoneBindView {

    @BindView(R.id.country_code_tv)
    TextView countryCodeTv;
    @BindView(com.rr.biz.setting.R.id.phone_input_et)
    EditText phoneInputEt;
    @BindView(com.rr.biz.setting.R.id.get_code_tv)
    TextView getCodeTv;
    @BindView(com.rr.biz.setting.R.id.next_step_tv)
    TextView nextStepTv;
    @BindView(com.rr.biz.setting.R.id.et_code)
    EditText etCode;

    /**
     * Ties the PhoneCodeActivity result back to this fragment in onActivityResult.
     */
    public static final int REQUEST_CODE = 17;

    /**
     * Dialing code without the plus sign. It is used until the user picks another and is sent with
     * both the SMS request and the code check.
     */
    private String countryCode = "60";

    /**
     * Null until the first successful SMS send; each success replaces it with a new timer.
     */
    private MyCountDownTimer myCountDownTimer;
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return com.rr.biz.setting.R.layout.phone_bind_layout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from PhoneCodeActivity carries the "city_num" extra, so a back press
        // keeps the previous code and label. A picked 60 is shown as "+60".
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            countryCode = data.getStringExtra("city_num");
            countryCodeTv.setText("+" + countryCode);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the Intent that opens PhoneCodeActivity.
        this.mContext = context;
    }

    @OnClick({com.rr.biz.setting.R.id.country_code_tv, com.rr.biz.setting.R.id.get_code_tv, com.rr.biz.setting.R.id.next_step_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.rr.biz.setting.R.id.country_code_tv) {
            startActivityForResult(new Intent(mContext, PhoneCodeActivity.class), REQUEST_CODE);
        } else if (id == com.rr.biz.setting.R.id.get_code_tv) {
            //防抖动
            if (myCountDownTimer != null && myCountDownTimer.isCounting())
                return;
            //防多次点击
            if (getPresenter().isSendClick)
                return;
            // Reached only when no countdown is running and the presenter's isSendClick flag is
            // clear; the trimmed number goes out with the current country code.
            getPresenter().getVerificationCode(countryCode, phoneInputEt.getText().toString().trim());
        } else if (id == com.rr.biz.setting.R.id.next_step_tv) {
            //验证
            getPresenter().checkCode(phoneInputEt.getText().toString().trim(), countryCode, etCode.getText().toString().trim());
        }
    }

    @Override
    public void sendSMSSuccess() {
        // A fresh timer on every success, bound to the code button. The button stays disabled
        // until the timer's onFinish enables it again.
        myCountDownTimer = new MyCountDownTimer(getCodeTv);
        myCountDownTimer.start();
        getCodeTv.setEnabled(false);
    }

    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        ITitleBar shareTitle = getTitleBar();
        if (null != shareTitle) {
            shareTitle.setTitleText(getString(com.rr.biz.setting.R.string.bind_phone_string_title));
            //设置事件
            shareTitle.setTitleBarListener(new SimpleTitleBarListener());
        }
        // Enables the code button whenever the phone field has text, except while a countdown
        // runs, so typing cannot cut the wait short. Clearing the field always disables it.
        phoneInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    if (myCountDownTimer != null && myCountDownTimer.isCounting())
                        return;
                    getCodeTv.setEnabled(true);
                } else {
                    getCodeTv.setEnabled(false);
                }
            }
        });
        //监听两个框
        etCode.addTextChangedListener(new LoginTextWatcher(null, nextStepTv, etCode, phoneInputEt));
    }

    /**
     * Holds the button through a WeakReference so the running timer does not keep the view
     * reachable. Each callback returns early once the view is gone.
     */
    private static class MyCountDownTimer extends CountDownTimer {
        private WeakReference<TextView> weakReference;
        private boolean isCounting = false;

        public MyCountDownTimer(TextView textView) {
            // 100000 ms in total, ticking every 1000 ms.
            super(1000 * 100, 1000);
            weakReference = new WeakReference<>(textView);
        }

        public boolean isCounting() {
            return isCounting;
        }

        @Override
        public void onFinish() {
            if (weakReference == null || weakReference.get() == null) return;
            TextView tv = weakReference.get();
            // Restores the button: it is selected and enabled again, and the get-code text
            // replaces the seconds.
            tv.setSelected(true);
            tv.setEnabled(true);
            tv.setText(com.rr.biz.setting.R.string.get_code);
            isCounting = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (weakReference == null || weakReference.get() == null) return;
            TextView tv = weakReference.get();
            tv.setSelected(false);
            // Integer division truncates, so 99500 ms left shows "99s". isCounting becomes true on
            // the first tick, not at start().
            tv.setText(millisUntilFinished / 1000 + "s");
            isCounting = true;
        }
    }
}
