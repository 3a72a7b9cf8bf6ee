/*
 * Presents the settings page, loads its rows in the background and turns each row tap into an
 * action keyed by the row's type number. getData fetches the rows through Setting and stores that
 * Setting instance in a field, and later taps use it to format row text. Most taps write a flag or
 * value through SettingSPUtil, update the tapped SettingViewModel's text, and ask the view to
 * redraw only that position. Cache cleaning, the agreement page and sign-out are handled by their
 * own methods, which the view can also call directly.
 */
package com.rr.biz.setting.ui.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.DialogParam;
import com.rr.biz.common.util.GoPageUtil;
import com.rr.biz.common.util.MapParams;
import com.rr.biz.common.util.SettingSPUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.setting.R;
import com.rr.biz.setting.interactor.CleanCache;
import com.rr.biz.setting.interactor.Setting;
import com.rr.biz.setting.ui.AboutFragment;
import com.rr.biz.setting.ui.CountryLanguageChooseFragment;
import com.rr.biz.setting.ui.PhoneBindFragment;
import com.rr.biz.setting.ui.view.SettingView;
import com.rr.biz.setting.ui.viewmodel.SettingViewModel;
import com.rr.core.router.Router;
import com.rr.core.utils.StrUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SettingPresenter extends BasePagePresenter<SettingView> {

    /**
     * Assigned only in getData, so the row actions that call getAPI or getYesOrNo need getData to
     * have run first.
     */
    Setting setting;


    public SettingPresenter(SettingView view) {
        super(view);
    }

    /**
     * Cycles the stored API index through 0, 1, 2 and back: a stored 1 becomes 2, and a stored 2
     * becomes 3, which wraps to 0. The row text and the single list position are then refreshed.
     */
    private void modifyTheEnvironment(SettingViewModel settingViewModel, final int pos) {
        int apiId = SettingSPUtil.getMilieuAPI() + 1;
        if (apiId >= 3) {
            apiId = 0;
        }
        SettingSPUtil.saveMilieuAPI(apiId);
        settingViewModel.setText(setting.getAPI(apiId));
        getUIView().updateList(pos);
    }

    /**
     * Builds the request from phone and mail, runs it on the io scheduler and delivers the row
     * list on the main thread. The list is pushed to the view only if the view is still attached
     * when it arrives.
     */
    public void getData(final String phone, final String mail) {
        Setting.SettingParam param = new Setting.SettingParam();
        param.setMail(mail);
        param.setPhone(phone);
        setting = new Setting();

        setting.buildUseCaseObservable(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<List<SettingViewModel>>(getUIView()) {

                    @Override
                    public void onNext(List<SettingViewModel> list) {
                        if (SettingPresenter.this.getUIView() != null) {
                            SettingPresenter.this.getUIView().updata(list);
                        }
                    }
                });

    }

    /**
     * Dispatches on the row type; type 2 and any unknown type do nothing. Each branch that changes
     * a value updates the given row model and refreshes only position pos, not the whole list.
     */
    public void onItemClick(final SettingViewModel settingViewModel, final int pos) {
        switch (settingViewModel.getType()) {
            case 1:
                // The phone-binding page opens only while no phone text is shown; a bound row
                // ignores taps.
                if (TextUtils.isEmpty(settingViewModel.getText())) {
                    TitleBarActivity.goPage(getStarter(), PhoneBindFragment.class);
                }
                break;
            case 2:
                break;
            case 3:
                Intent i = TitleBarActivity.createIntent(getStarter(), CountryLanguageChooseFragment.class);
                i.putExtra("from", "setting");
                getStarter().startActivity(i);
                break;
            case 4:
                TitleBarActivity.goPage(getStarter(), AboutFragment.class);
                break;
            case 5:
                //清除缓存
                onCleanCacheClick(settingViewModel, pos);
                break;
            case 6:
                // The current value picks the label colours, so the active choice is highlighted:
                // with Wi-Fi download on, confirm gets color_FF9600 and cancel color_222222, and
                // the reverse when off.
                final boolean wifiDownload = SettingSPUtil.isWifiDownload();
                DialogParam.createBuilder(getStarter().getAttatchContext())
                        .setLayoutId(R.layout.dialog_yes_or_no)
                        .setStyleId(R.style.bottom_dialog)
                        .setAnimationId(R.style.dialog_anim_scale_in_out)
                        .setConfirmLabelTextColor(wifiDownload ? R.color.color_FF9600 : R.color.color_222222)
                        .setCancelLabelTextColor(wifiDownload ? R.color.color_222222 : R.color.color_FF9600)
                        .setConfirmListener(view -> {
                            SettingSPUtil.saveWifiDownload(true);
                            settingViewModel.setText(setting.getYesOrNo(true));
                            BuriedPointUtil.onEvent("v125tab1c4", MapParams.createParams(new MapParams.MapBuilder().buildParams("wifi","y")));
                            ((SettingView)getUIView()).updateList(pos);
                        }).setCancelListener(view -> {
                    SettingSPUtil.saveWifiDownload(false);
                    settingViewModel.setText(setting.getYesOrNo(false));
                    BuriedPointUtil.onEvent("v125tab1c4", MapParams.createParams(new MapParams.MapBuilder().buildParams("wifi","n")));
                    ((SettingView)getUIView()).updateList(pos);
                }).show();


                break;
            case 7:

                // Same dialog pattern as type 6, but for the restricted flag, and here the event
                // is reported after the row is redrawn.
                final boolean restricted = SettingSPUtil.isRestricted();
                DialogParam.createBuilder(getStarter().getAttatchContext())
                        .setLayoutId(R.layout.dialog_yes_or_no)
                        .setStyleId(R.style.bottom_dialog)
                        .setAnimationId(R.style.dialog_anim_scale_in_out)
                        .setConfirmLabelTextColor(restricted ? R.color.color_FF9600 : R.color.color_222222)
                        .setCancelLabelTextColor(restricted ? R.color.color_222222 : R.color.color_FF9600)
                        .setConfirmListener(view -> {
                            SettingSPUtil.saveRestricted(true);
                            settingViewModel.setText(setting.getYesOrNo(true));
                            ((SettingView)getUIView()).updateList(pos);
                            BuriedPointUtil.onEvent("v125tab1c5", new MapParams.MapBuilder().buildParams("mode","y").build());
                        }).setCancelListener((view) -> {
                    SettingSPUtil.saveRestricted(false);
                    settingViewModel.setText(setting.getYesOrNo(false));
                    ((SettingView)getUIView()).updateList(pos);
                    BuriedPointUtil.onEvent("v125tab1c5", new MapParams.MapBuilder().buildParams("mode","n").build());
                }).show();
                break;
            case 8:
                modifyTheEnvironment(settingViewModel,pos);
                break;
            case 9:
                // Flips the stored flag, saves the new value and shows one of two fixed labels for
                // it.
                boolean isOpen = !SettingSPUtil.isReportDatastatistics();
                SettingSPUtil.setDatastatistics(isOpen);
                if(isOpen) {
                    settingViewModel.setText("是");
                    getUIView().updateList(pos);
                }else {
                    settingViewModel.setText("否");
                    getUIView().updateList(pos);
                }
                break;
            case 10:
                // Opens a full-screen dialog with a text field that is pre-filled with the saved
                // custom IP when one exists.
                View view = LayoutInflater.from(getStarter().getAttatchContext()).inflate(R.layout.customize_ip_layout, null);
                final Dialog dialog = new Dialog(getStarter().getAttatchContext(), R.style.simple_dialog);
                final EditText editText = view.findViewById(R.id.dialog_title);
                String ip = SettingSPUtil.getCustomizeIP();
                if(!StrUtil.isEmpty(ip)){
                    editText.setText(ip);
                }
                TextView button = (TextView) view.findViewById(R.id.dialog_confirm);
                // The input is trimmed; an empty result saves nothing and the dialog just closes.
                // A non-empty value clears the gold version before the new IP is saved.
                button.setOnClickListener(v -> {
                    String ip1 = editText.getText().toString().trim();
                    if(!StrUtil.isEmpty(ip1)){
                        VersionManagementUtil.clearGoldVersion();
                        SettingSPUtil.saveCustomizeIP(ip1);
                    }
                    dialog.dismiss();
                });
                dialog.setContentView(view);
                dialog.show();
                // The window size is set after show() and is stretched to match the parent in both
                // width and height.
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);
                break;
            case 11:
                // Same toggle as type 9, applied to the open-tab flag.
                boolean open = !SettingSPUtil.isOpenTab();
                SettingSPUtil.saveOpenTab(open);
                if(open) {
                    settingViewModel.setText("是");
                    getUIView().updateList(pos);
                }else {
                    settingViewModel.setText("否");
                    getUIView().updateList(pos);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs CleanCache with a null parameter off the main thread. The returned size string becomes
     * the row text, a toast-style dialog confirms the cleaning, and the row is redrawn. Nothing
     * happens if the view has detached by then.
     */
    public void onCleanCacheClick(final SettingViewModel viewModel, final int pos) {
        new CleanCache()
                .buildUseCaseObservable(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<String>(getUIView()) {
                    @Override
                    public void onNext(@NonNull String size) {
                        if (SettingPresenter.this.getUIView() == null) {
                            return;
                        }
                        viewModel.setText(size);
                        DialogParam.createBuilder(SettingPresenter.this.getStarter().getAttatchContext())
                                .setLayoutId(R.layout.dialog_clean_cache)
                                .setStyleId(R.style.transparent_dialog)
                                .setContent(SettingPresenter.this.getString(R.string.text_clean_cache))
                                .isToast()
                                .show();
                        SettingPresenter.this.getUIView().updateList(pos);
                    }
                });
    }

    /**
     * Opens the user agreement in a web view page, titled with the localized agreement string.
     */
    public void onAgreementClick() {
        GoPageUtil.goPageWebView(getStarter(), "user-agreement", getString(R.string.user_agreement), false);
    }

    /**
     * Asks for confirmation first; only the confirm button sends the router's sign-out service
     * call, passing the current context as its object parameter.
     */
    public void onSignOutClick() {
        DialogParam.createBuilder(getUIView().getAttachActivity())
                .setLayoutId(R.layout.dialog_sign_out)
                .setConfirmListener(v -> {
                    Router.getInstance()
                            .buildExecutor("/user/service/signout")
                            .putObjParam(getStarter().getAttatchContext())
                            .notTransParam()
                            .excute();
                })
                .show();
    }

    /**
     * Rows are requested only when arguments exist; the phone and mail values may still be null if
     * their keys are absent.
     */
    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        if (arguments != null) {
            String phone = arguments.getString("key_param_phone");
            String mail = arguments.getString("key_param_mail");
            getData(phone, mail);
        }
    }
}
