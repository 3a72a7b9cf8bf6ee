/*
 * Route paths for the web module's go-page service and its two web screens.
 */
package com.rr.biz.common.router;

public class WebRouterPath {
    public static final String SERVICE_GOPAGE = "/web/service/gopage";
    public static final String UI_WEB = "/web/ui/web";
    public static final String UI_TAB_WEB = "/web/ui/tabweb";
}
