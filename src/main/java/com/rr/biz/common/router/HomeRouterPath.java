/*
 * Route paths for the home module: services under /home/service/ and /home/main/, and screens
 * under /home/ui/, plus one history screen kept in another group.
 */
package com.rr.biz.common.router;

public class HomeRouterPath {
    public static final String MAIN_HISTORY_SERVICE = "/home/main/history";
    public static final String MAIN_TAB_SERVICE = "/home/main/tab";
    public static final String SERVICE_SOUND_CLOUD = "/home/service/soundcloud";
    public static final String SERVICE_INS = "/home/service/ins";
    public static final String SERVICE_VIDEO_DOWNLOAD_URL = "/home/service/videodownloadurl";
    public static final String SERVICE_SKIN_INIT = "/home/service/skininit";
    public static final String MAIN_JS_SERVICE = "/home/service/jsversion";
    public static final String UI_MAIN = "/home/ui/mainActivity";

    public static final String UI_HOME = "/home/ui/home";
    public static final String UI_DETAIL = "/home/ui/detail";

    /**
     * Only this path sits under the /me/ group rather than /home/, so it resolves to that group's
     * screen.
     */
    public static final String UI_HISTORY = "/me/ui/history";
}
