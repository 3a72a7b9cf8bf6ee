/*
 * Shows a bottom sheet of four language choices with the active one marked selected, and on a pick
 * switches the app language and reopens the main screen. The constructor inflates and binds the
 * views, marks the current language, then sizes the window. A click dismisses the sheet, shows a
 * tip dialog, applies and saves the locale code, posts a Language event and runs two router
 * services. When the tab-init service answers, it waits one second and then navigates.
 */
package com.rr.biz.setting.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.ui.helper.LanguageChangeHelper;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.setting.R;
import com.rr.biz.setting.R2;
import com.rr.core.appcontext.Starter;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;
import com.rr.core.utils.DisplayUtil;

import org.greenrobot.eventbus.EventBus;

public class LanguageSwitchDialog extends Dialog {
    @BindView(R2.id.simple_cn_tv)
    TextView simpleCnTv;
    @BindView(R2.id.hard_cn_tv)
    TextView hardCnTv;
    @BindView(R2.id.english_tv)
    TextView englishTv;
    @BindView(R2.id.malay_tv)
    TextView malayTv;
    /**
     * Used for the tip dialog, the locale change and the later navigation; navigation needs it to
     * be an Activity that also implements Starter.
     */
    private Context mContext;

    public LanguageSwitchDialog(@NonNull Context context) {
        this(context, R.style.bottom_dialog);
    }

    public LanguageSwitchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // initView runs first so the content view and bound fields exist before the current
        // language is marked and the window is adjusted.
        initView();
        init();
    }

    private void createTipDialog() {
        Dialog tipDialog = new Dialog(mContext, R.style.bottom_dialog);
        tipDialog.setContentView(R.layout.switch_language_tip_dialog);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.show();
    }

    private void init() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);   //此处可以设置dialog显示的位置
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DisplayUtil.convertDIP2PX(290));       //宽高可设置具体大小
            dialogWindow.setWindowAnimations(R.style.dialog_anim_scale_in_out);
        }
    }

    /**
     * Marks the row matching the current locale code as selected; a code outside the four handled
     * ones marks nothing.
     */
    private void initTextColor() {

        TextView textView = null;

        String language = LanguageChangeHelper.getLanguage();

        switch (language) {
            case "zh_CN":
                textView = simpleCnTv;
                break;
            case "zh_TW":
                textView = hardCnTv;
                break;
            case "en":
                textView = englishTv;
                break;
            case "ms_MY":
                textView = malayTv;
                break;
        }

        if (textView == null) {
            return;
        }

        textView.setSelected(true);
    }

    private void initView() {
        setContentView(R.layout.language_switch_dialog);
        ButterKnife.bind(this);
        initTextColor();
    }

    /**
     * Dialog's own cancel paths, such as a back press, also call this, so they only dismiss; the
     * cancel_english view is wired here too.
     */
    @Override
    @OnClick(R2.id.cancel_english)
    public void cancel() {
        dismiss();
    }

    @OnClick({R2.id.simple_cn_tv, R2.id.hard_cn_tv, R2.id.english_tv, R2.id.malay_tv})
    void onLanguageClick(View view) {
        String language = "";
        int resId = view.getId();

        // Maps the clicked row's id to its locale code, using the same codes initTextColor matches
        // against.
        if (resId == R.id.simple_cn_tv) {
            language = "zh_CN";
        } else if (resId == R.id.hard_cn_tv) {
            language = "zh_TW";
        } else if (resId == R.id.english_tv) {
            language = "en";
        } else if (resId == R.id.malay_tv) {
            language = "ms_MY";
        }
        // The sheet closes first so that only the tip dialog stays on screen while the services
        // below run.
        dismiss();
        createTipDialog();
        LanguageChangeHelper.changeAppLanguage(mContext, language);
        SharedPreferencesUtil.setSaveLanguage(language);
        EventBus.getDefault().post(new BaseEvent("Language"));
        Router.getInstance().buildExecutor("/user/service/userlanguage").excute();
        // The tab-init service gets true as its parameter; the main activity is reopened only from
        // its success callback, and onFail does nothing, so a failure leads to no navigation.
        Router.getInstance().buildExecutor("/common/service/tabinit").putObjParam(true).callback(new Executor.Callback<Boolean>() {
            @Override
            public void onCall(Boolean data) {
                // After a one-second delay on the main looper, navigation runs only if the context
                // is still an Activity that is not finishing. NEW_TASK with CLEAR_TOP brings the
                // main activity to the top, and the clicked row's visible text goes along as the
                // language extra.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if ((mContext instanceof Activity) && !((Activity) mContext).isFinishing()) {
                        Router.getInstance().buildNavigation("/home/ui/mainActivity").setStarter((Starter) mContext).withString("language", ((TextView) view).getText().toString()).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                    }
                }, 1000);
            }

            @Override
            public void onFail(Executor.ExecutionError error) {

            }
        }).excute();
    }
}
