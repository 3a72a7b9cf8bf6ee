/*
 * Route paths for the settings module: screens for settings, sharing, feedback, about, country and
 * language, downloads and phone binding, plus one service.
 */
package com.rr.biz.common.router;

public class SettingRouterPath {
    public static final String UI_SETTING = "/setting/ui/setting";
    public static final String UI_SHARE = "/setting/ui/share";
    public static final String UI_FEEDBACK = "/setting/ui/feedback";
    public static final String UI_ABOUT = "/setting/ui/about";
    public static final String UI_COUNTRY_LANGUAGE = "/setting/ui/country";
    public static final String UI_DOWNLOAD_HOME = "/setting/ui/downloadhome";
    public static final String UI_DOWNLOAD = "/setting/ui/download";
    /**
     * The only service path here; every other entry is a screen under /setting/ui/.
     */
    public static final String SERVICE_DOWNLOAD_INIT = "/setting/service/downloadinit";
    public static final String UI_PHONE_BIND = "/setting/ui/phone";
}
