/*
 * Route path strings for the common module's tab-init service and its empty page.
 */
package com.rr.biz.common.router;

public class CommonRouterPath {

    public static final String SERVICE_TAB_INIT = "/common/service/tabinit";
    public static final String UI_EMPTY_PAGE = "/common/ui/empty_page";
}
