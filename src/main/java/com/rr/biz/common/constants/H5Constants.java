/*
 * Integer codes 0 to 4 select a title bar layout for embedded web pages; the strings are page
 * identifiers such as the user agreement, ranking and customer service pages.
 */
package com.rr.biz.common.constants;

/**
 * Interface fields are implicitly public static final, so a class can implement this interface to
 * use the names unqualified.
 */
public interface H5Constants {

    /** 白底titlebar */
    int TYPE_WHITE_TITLEBAR = 0;

    /** 透明底titlebar */
    int TYPE_TRANSPARENT_TITLEBAR = 1;

    /** 白底右侧说明titlebar */
    int TYPE_TITLEBAR_RIGHT = 2;

    /** 带tab切换的颜色 */
    int TYPE_TAB_TITLEBAR = 3;

    /** 带tab切换的颜色 同时没有titleBar */
    int TYPE_TAB_NO_TITLEBAR = 4;

    /** 返回重定向邀请码说明用的页面 */
    String INVITE_CODE_DESC = "invite-code-desc";

    /** 学徒列表 */
    String APPRENTICE_LIST = "apprentice-list";

    /** 禁封说明 */
    String BANNED_INSTRUCTIONS = "banned-instructions";

    /** 用户协议 */
    String USER_AGREEMENT = "user-agreement";

    /** 入门教程 */
    String BEGINNER_TUTORIAL = "beginner-tutorial";

    /** 建议 */
    String SUGGEST = "suggest";

    /** 排行榜 */
    String INCOME_RANKING = "income-ranking";

    /** 客服 */
    String CUSTOMSER_SERVICE = "customer-service";
}
