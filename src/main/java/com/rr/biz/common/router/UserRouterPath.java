/*
 * Route paths for the user module. Services under /user/service/ cover login, token, sign-out,
 * audit, user id, info, language and exchange rates. Screens under /user/ui/ cover the purse,
 * messages, the profile and login. It also holds two full web addresses, which are not router
 * paths.
 */
package com.rr.biz.common.router;

public class UserRouterPath {

    public static final String SERVICE_MINE_INIT = "/user/service/mineinit";
    public static final String SERVICE_EXCHANGE_RATE_INIT = "/user/service/exchangerateinit";
    public static final String SERVICE_TOKEN = "/user/service/token";
    public static final String SERVICE_LOGIN = "/user/service/login";
    public static final String SERVICE_AUDIT = "/user/service/audit";
    public static final String SERVICE_SIGN_OUT = "/user/service/signout";
    public static final String SERVICE_USER_ID = "/user/service/userid";
    public static final String SERVICE_GET_USER_AUDIT = "/user/service/getuseraudit";
    public static final String SERVICE_GET_USER_LANGUAGE = "/user/service/userlanguage";
    public static final String SERVICE_GET_EXCHANGE_RATE = "/user/service/getexchangerate";

    /**
     * Keep the mixed case (userInfo) exactly as it is, since it differs from the lowercase paths
     * around it.
     */
    public static final String SERVICE_USER_INFO = "/user/service/userInfo";

    public static final String UI_MY_PURSE = "/user/ui/mypurse";
    /**
     * These message constants carry PURSE in their names, but their paths sit directly under
     * /user/ui/.
     */
    public static final String UI_PURSE_MESSAGE = "/user/ui/message";
    public static final String UI_PURSE_MESSAGE_LIST = "/user/ui/messagelist";
    public static final String UI_PURSE_EXCHANGE = "/user/ui/exchange";
    public static final String UI_PURSE_DETAIL = "/user/ui/pursedetail";
    public static final String UI_PURSE_LIST = "/user/ui/purselist";
    public static final String UI_ME = "/user/ui/me";
    public static final String UI_ME_PRO = "/user/ui/mepro";
    public static final String UI_LOGIN = "/user/ui/login";

    /**
     * Full web addresses rather than /group/name router paths, so they are not built like the
     * entries above.
     */
    public static final String YOUTUBE_HOME_PAGE = "https://www.youtube.com/?app=desktop";
    public static final String YOUTUBE_FEED_PAGE = "https://m.youtube.com/feed/account";

}
