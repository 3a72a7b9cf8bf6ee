/*
 * Use case that builds the rows of the settings screen as SettingViewModel items, each with a
 * display name, a value text and an int type code. buildUseCaseObservable calls
 * setSettingViewModels, which appends rows in a fixed order through addSettingViewModel, addAbout
 * and addRestricted. Those rows draw on build flags, saved preferences, the current language and
 * the cache size. The caller supplies only phone and mail, through SettingParam; everything else
 * is read at build time.
 */
package com.rr.biz.setting.interactor;

import com.rr.biz.common.ui.helper.LanguageChangeHelper;
import com.rr.biz.common.util.SettingSPUtil;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.setting.R;
import com.rr.biz.setting.ui.viewmodel.SettingViewModel;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.debug.Debug;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.utils.CacheCleanManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class Setting extends BaseUseCase<List<SettingViewModel>, Setting.SettingParam> {

    private void addSettingViewModel(List<SettingViewModel> settingViewModels, String name, String text, int type) {
        final SettingViewModel viewModel = new SettingViewModel();
        viewModel.setName(name);
        viewModel.setText(text);
        viewModel.setType(type);
        settingViewModels.add(viewModel);
    }


    /**
     * Row types in list order are 1 phone (gold version only), 2 mail, 3 language, 4 about, 5
     * cache, 6 Wi-Fi download and 7 restricted (skin closed only), then the debug rows 8, 9, 11
     * and 10. A row's position therefore differs from its type: without the gold version, the mail
     * row sits at index 0 with type 2.
     */
    private List<SettingViewModel> setSettingViewModels(SettingParam settingParam) {
        List<SettingViewModel> settingViewModels = new ArrayList<>();
        if (VersionManagementUtil.isGoldVersion) {
            addSettingViewModel(settingViewModels, StringUtil.getString(R.string.setting_mobile_phone),
                    StringUtil.getPhone(settingParam.phone), 1);
        }

        addSettingViewModel(settingViewModels, StringUtil.getString(R.string.setting_gmail), settingParam.mail, 2);
        addSettingViewModel(settingViewModels, StringUtil.getString(R.string.setting_language), getLanguage(), 3);
        addAbout(settingViewModels);
        addSettingViewModel(settingViewModels, StringUtil.getString(R.string.setting_clear_cache), getCache(), 5);
        addSettingViewModel(settingViewModels, StringUtil.getString(R.string.text_setting_wifi_download)
                , getYesOrNo(SettingSPUtil.isWifiDownload()), 6);
        if(VersionManagementUtil.isSkinClose){
            addRestricted(settingViewModels);
        }
        // Debug-only rows, labelled in Chinese: the API environment and whether analytics
        // reporting is on (both take effect after a restart), whether the test tab is on, and an
        // IP reset row whose value is the stored custom IP.
        if(Debug.isDebug()){
            addSettingViewModel(settingViewModels, "当前使用API环境(重启生效)", getAPI(SettingSPUtil.getMilieuAPI()), 8);
            addSettingViewModel(settingViewModels, "测试埋点是否开启(重启生效)",SettingSPUtil.isReportDatastatistics() ? "是" : "否" , 9);
            addSettingViewModel(settingViewModels, "测试TAB是否启动", SettingSPUtil.isOpenTab() ? "是" : "否", 11);
            addSettingViewModel(settingViewModels, "重置ip", SettingSPUtil.getCustomizeIP(), 10);
        }

        return settingViewModels;
    }

    /**
     * Returns an empty string if measuring the cache throws.
     */
    private String getCache() {
        String size = "";
        try {
            size = CacheCleanManager.getTotalCacheSize(AppContextProvider.getInstance().getContext());
        } catch (Exception e) {
        }
        return size;
    }

    private String getLanguage() {
        String language;
        // Starts at English, so any code outside the four cases, for example "fr", still shows
        // English.
        int curLanguage = R.string.english;
        switch (LanguageChangeHelper.getLanguage()) {
            case "en":
                curLanguage = R.string.english;
                break;
            case "zh_CN":
                curLanguage = R.string.simple_chinese;
                break;
            case "zh_TW":
                curLanguage = R.string.hard_chinese;
                break;
            case "ms_MY":
                curLanguage = R.string.malay;
                break;
        }
        language = StringUtil.getString(curLanguage);
        return language;
    }

    /**
     * The about row has no value text, only a right-arrow icon, and its type is 4.
     */
    private void addAbout(List<SettingViewModel> settingViewModels) {
        final SettingViewModel viewModel = new SettingViewModel();
        viewModel.setName(StringUtil.getString(R.string.setting_about));
        viewModel.setRightPic(R.mipmap.ic_more_right);
        viewModel.setType(4);
        settingViewModels.add(viewModel);
    }

    private void addRestricted(List<SettingViewModel> settingViewModels) {
        final SettingViewModel viewModel = new SettingViewModel();
        viewModel.setName(StringUtil.getString(R.string.text_setting_restricted));
        viewModel.setType(7);
        viewModel.setText(getYesOrNo(SettingSPUtil.isRestricted()));
        // Besides its yes/no value, this is the only row built here that also carries an
        // explanatory content string.
        viewModel.setContent(StringUtil.getString(R.string.text_restricted_content));
        settingViewModels.add(viewModel);
    }


    @Override
    public Observable<List<SettingViewModel>> buildUseCaseObservable(SettingParam settingParam) {
        // Observable.just receives a list that is already built, so the rows are assembled when
        // this method runs rather than on subscription.
        return Observable.just(setSettingViewModels(settingParam)).doOnNext(datas -> {

        });
    }

    public String getYesOrNo(boolean parms) {
        return StringUtil.getString(parms ? R.string.text_yes : R.string.text_no);
    }

    /**
     * Maps the stored environment flag to a Chinese label: 1 gives development, 0 gives test, and
     * any other value, such as 2 or -1, gives production.
     */
    public String getAPI(int env){
        switch (env){
            case 1:
                return "开发API";
            case 0:
                return "测试API";
            default:
                return "正式API";
        }
    }

    /**
     * Input for the use case. phone and mail stay null until their setters are called, and
     * setSettingViewModels reads them directly.
     */
    public static class SettingParam {
        private String phone;
        private String mail;

        public void setMail(String mail) {
            this.mail = mail;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
