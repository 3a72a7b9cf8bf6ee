/*
 * Route paths for the notice services (init, token, sign-out, show), plus int codes for the kind
 * of notice to show.
 */
package com.rr.biz.common.router;

public class NoticeRouterPath {

    public static final String SERVICE_SHOW_NOTICE_INTT = "/notice/service/noticeinit";      //初始化
    public static final String SERVICE_SHOW_NOTICE_TOKEN = "/notice/service/token";          //token
    public static final String SERVICE_SHOW_NOTICE_SIGN_OUT = "/notice/service/noticesignout";          //注销
    public static final String SERVICE_SHOW_NOTICE = "/notice/service/shownotice";  //显示

    /**
     * The codes run from 1 to 9 with no gaps or repeats, so a new type needs an unused number.
     */
    public static final int TYPE_SIGN_IN = 1;    //登录
    public static final int TYPE_BOX = 2;        //宝箱
    public static final int TYPE_SHARE = 3;      //分享
    public static final int TYPE_WITHDRAW = 4;   //提现
    public static final int TYPE_INCOME = 5;     //收益
    public static final int TYPE_TRIBUTE = 6;     //贡献
    public static final int TYPE_CHANGE = 7;      //兑换成功

    public static final int TYPE_RECRUIT = 8;    //招募
    public static final int TYPE_MESSAGE_LIST = 9 ;//站内消息系统
}
