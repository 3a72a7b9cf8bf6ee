package com.rr.biz.common.constants;

/**
 * Interface fields are implicitly public static final compile-time constants, so their values are
 * inlined into callers; changing one needs those callers recompiled. Most CLICK_n ids are "click"
 * plus n, e.g. CLICK_3201 is "click3201". The SP and V125 ids are lowercase with no underscores,
 * e.g. CLICK_SP8_TAB1C3APP is "sp8tab1c3app". Several comments give their extra parameters, e.g.
 * "click3201&type=video" means the id is sent with KEY_TYPE set to VALUE_VIDEO. CLICK_V125TAB1C1
 * and CLICK_V125TAB1C2 carry the same description but are different strings. Every value must stay
 * unique, or two events would be recorded under one id.
 */
public interface BuriedPointConstants {
    /** 打开视频信息流 */
    String CLICK_3 = "click3";
    /** 打开首页（视频或直播tab） */
    String CLICK_4 = "click4";

    /** 进入推荐页tab click3201&type=video */
    String CLICK_3201 = "click3201";
    /** 用户点击推荐tab先看 click3202&type=video */
    String CLICK_3202 = "click3202";
    /** 点赞 click3401&type=video */
    String CLICK_3401 = "click3401";
    /** App最大留存 player */
    String CLICK_3402 = "click3402";
    /** 视频评论 click3403&type=video */
    String CLICK_3403 = "click3403";
    /** 打开视频页点击评论 click3404&type=video */
    String CLICK_3404 = "click3404";
    /** 评论发送成功 click3405&type=video */
    String CLICK_3405 = "click3405";
    /** 用户点击推荐视频列表 click3601&type=video */
    String CLICK_3601 = "click3601";
    /** 滑动预览 video */
    String CLICK_3602 = "click3602";
    /** Video Player播放完成take_here */
    String CLICK_3603 = "click3603";
    /** 直播tab列表 */
    String CLICK_3001 = "click3001";
    /** 用户关闭直播列表 */
    String CLICK_3002 = "click3002";
    /** 用户进入直播间 */
    String CLICK_3003 = "click3003";
    /** fb点击跳转记录wifi（y/n) */
    String CLICK_3004 = "click3004";
    /** FB返回自己获取用户ID video */
    String CLICK_3005 = "click3005";
    /** FB点击获取奖励 video */
    String CLICK_3006 = "click3006";
    /** 直播点赞 video */
    String CLICK_3007 = "click3007";
    /** 直播点击去送礼 type2 */
    String CLICK_3008 = "click3008";
    /** 直播点击充值 label */
    String CLICK_3009 = "click3009";
    /** 进入直播tab时click3010&type=live */
    String CLICK_3010 = "click3010";
    /** 用户点击私信 label&close */
    String CLICK_3101 = "click3101";

    /** landingpage异常 video */
    String CLICK_2 = "click2";
    /** 打不开page或appstore */
    String CLICK_1 = "click1";
    /** videoplayer异常 video */
    String CLICK_10001 = "click10001";
    /** videoplayer点击资源没有 video */
    String CLICK_10002 = "click10002";
    /** 滑动预览中断 video */
    String CLICK_10003 = "click10003";
    /** 更新app title */
    String CLICK_1001 = "click1001";
    /** 当前版本无可用 */
    String CLICK_1002 = "click1002";
    /** boot打开相应页面异常 */
    String CLICK_1103 = "click1103";
    /** 页面接口异常端 */
    String CLICK_1104 = "click1104";
    /** webview异常 */
    String CLICK_1105 = "click1105";
    /**
     * These four ids have no description; keep each value unique and in the "click" plus number
     * form.
     */
    String CLICK_1106 = "click1106";
    String CLICK_1107 = "click1107";
    String CLICK_1108 = "click1108";
    String CLICK_1109 = "click1109";
    /** landingpage没数据 video BbvideoId String */
    String CLICK_2001 = "click2001";
    /** 留存数据上传到AB */
    String CLICK_2002 = "click2002";
    /** 发送地址发送服务器 type */
    String CLICK_2003 = "click2003";
    /** 收取消息上传服务器 video */
    String CLICK_2004 = "click2004";
    /**
     * Like 1106 to 1109, these ids have no description and follow the same form.
     */
    String CLICK_2005 = "click2005";
    String CLICK_2006 = "click2006";

    /** 直播页点击充值 label */
    String CLICK_11010 = "click11010";
    /** button_id */
    String CLICK_11011 = "click11011";
    /** button_id */
    String CLICK_11012 = "click11012";
    /** order_id服务器生成的订单号 */
    String CLICK_11013 = "click11013";
    /** currency */
    String CLICK_11014 = "click11014";
    /** button_id */
    String CLICK_11091 = "click11091";
    /** button_id */
    String CLICK_11092 = "click11092";
    /** 发起充值 */
    String CLICK_11093 = "click11093";
    /** 充值失败提示 */
    String CLICK_11094 = "click11094";
    /** 充值补单成功提示 */
    String CLICK_11095 = "click11095";
    /** 充值成功 */
    String CLICK_11096 = "click11096";
    /** order_id服务器生成的订单号 */
    String CLICK_11097 = "click11097";
    /** button_id */
    String CLICK_11098 = "click11098";
    /** button_id */
    String CLICK_11099 = "click11099";

    /**
     * The 33011 to 33014 ids start with the same digits as this one but are separate strings. A
     * prefix match on "click3301" would also catch them.
     */
    String CLICK_3301 = "click3301";
    /** button id 浏览并喜欢中心点击切换tab */
    String CLICK_33011 = "click33011";
    /** button id 浏览并喜欢切换tab推荐视频 */
    String CLICK_33012 = "click33012";
    /** button id 浏览并喜欢中心点击视频去播放 */
    String CLICK_33013 = "click33013";
    /** button id 浏览并喜欢播放页点击切换视频 */
    String CLICK_33014 = "click33014";
    /** button id 互看中心切换tab */
    String CLICK_3302 = "click3302";
    /** button id 互看中心点击去播放 */
    String CLICK_3303 = "click3303";
    /** button id 推广页视频点击去赚钱 */
    String CLICK_SP8_TAB1C1 = "sp8tab1c1";
    /** 推广页点赞icon mode=video */
    String CLICK_SP8_TAB1C1P = "sp8tab1c1p";
    /** 推广页新用户提醒 click */
    String CLICK_SP8_TAB1C2 = "sp8tab1c2";
    /** b 推广页视频点击播放 */
    String CLICK_SP8_TAB1C2P = "sp8tab1c2p";
    /** 推广页邀请好友，直接点击复制 */
    String CLICK_SP8_TAB1C3 = "sp8tab1c3";
    /** 推广页邀请好友，点击通过 APP 分享 */
    String CLICK_SP8_TAB1C3APP = "sp8tab1c3app";
    /** 推广页邀请好友，点击通过 COM 分享 */
    String CLICK_SP8_TAB1C3COM = "sp8tab1c3com";
    /** 推广页邀请好友，点击下载赚钱app */
    String CLICK_SP8_TAB1C3D = "sp8tab1c3d";
    /** 活动规则 click */
    String CLICK_SP8_TAB1C4 = "sp8tab1c4";
    /** 活动规则下载 */
    String CLICK_SP8_TAB1C4D = "sp8tab1c4d";
    /** 流量收益滑动分享图点击帮助 click */
    String CLICK_SP8_TAB3C5 = "sp8tab3c5";
    /** 流量收益滑动分享图点击去结算 click */
    String CLICK_SP8_TAB3C5GO = "sp8tab3c5go";
    /** 全球排行滑动分享图次月流量排行 click */
    String CLICK_SP8_TAB3C6 = "sp8tab3c6";
    /** 全球排行滑动分享图次月流量排行奖励去结算 click */
    String CLICK_SP8_TAB3C6GO = "sp8tab3c6go";
    /** 全球排行滑动分享图点击全球总排行 click type */
    String CLICK_SP8_TAB3C7 = "sp8tab3c7";
    /** 全球排行滑动分享图点击全球总排行奖励去结算 click */
    String CLICK_SP8_TAB3C7GO = "sp8tab3c7go";
    /** 点击分享按钮 */
    String CLICK_SHARE = "click_share";

    /** button id 账单列表交易点击帮助按钮 */
    String CLICK_SP10_C1 = "sp10c1";
    /** button id 账单列表交易点击打开账单详情 */
    String CLICK_SP10_C2 = "sp10c2";
    /** button id 账单列表交易点击显示到账失败原因 */
    String CLICK_SP10_C3 = "sp10c3";
    /** button id 账单列表交易点击补卡号 */
    String CLICK_SP10_C4 = "sp10c4";
    /** button id 开始提现 */
    String CLICK_SP11C1 = "sp11c1";
    /** button id 提现金额点击+号 */
    String CLICK_SP11C2 = "sp11c2";
    /** button id 提现金额点击-号 */
    String CLICK_SP11C3 = "sp11c3";
    /** button id 提现金额继功输入框获取焦点展示禁止输入小数 */
    String CLICK_SP11C4 = "sp11c4";
    /** button id 提现金额继功输入框获取焦点展示低于最低提现金额 %s */
    String CLICK_SP11C5 = "sp11c5";
    /** button id 提现金额继功输入框获取焦点展示不要输入超过你目前持有的余额 */
    String CLICK_SP11C6 = "sp11c6";
    /** button id 提现继功输入框获取焦点展示不要输入 % $ d已超过今日可提现的最大金额 */
    String CLICK_SP11C7 = "sp11c7";
    /** button id 提现继功输入框获取焦点展示不要输入今日剩余可提现的最大金额是 */
    String CLICK_SP11C8 = "sp11c8";
    /** button id 提现 %s 元的原因不能超出最大金额 %s */
    String CLICK_SP11C9 = "sp11c9";
    /** button id 点击最多 */
    String CLICK_SP11C10 = "sp11c10";
    /** button id 点击提现账号 */
    String CLICK_SP12C1 = "sp12c1";
    /** button id 点击银行简称 */
    String CLICK_SP12C2 = "sp12c2";
    /** button id 点击银行卡号 */
    String CLICK_SP12C3 = "sp12c3";
    /** button id 点击姓名 */
    String CLICK_SP12C4 = "sp12c4";

    /** button id 点击群聊 click */
    String CLICK_V125TAB1C2 = "v125tab1c2";
    /** button id 点击私密聊 click */
    String CLICK_V125TAB1C3 = "v125tab1c3";
    /** button id 单个群聊点击加入群聊拉起群链接 */
    String CLICK_V125TAB1C4 = "v125tab1c4";
    /** button id 充值 label */
    String CLICK_V125TAB1C5 = "v125tab1c5";
    /** button id 私聊首页点击关闭打招呼的小红点 */
    String CLICK_V125TAB1C6 = "v125tab1c6";
    /** button id 点击群聊 click */
    String CLICK_V125TAB1C1 = "v125tab1c1";
    /** button id 私聊首页滑动到列表底部 click */
    String CLICK_V125TAB1C8 = "v125tab1c8";
    /** button id 私聊打招呼点击右侧图标跳到 chat page click-p */
    String CLICK_V125TAB1C9 = "v125tab1c9";
    /** button id 群聊详情页内点击群头像点击进到个人页 */
    String CLICK_V125TAB1C10 = "v125tab1c10";
    /** button id 私聊首页欢迎条语气 */
    String CLICK_V125TAB1C11 = "v125tab1c11";
    /** button id 群聊详情页点击关闭提醒 */
    String CLICK_V125TAB1C12 = "v125tab1c12";
    /** button id 点击广告跳转房间 */
    String CLICK_V125TAB1C13 = "v125tab1c13";

    /** event name 浏览时长奖励埋点 */
    String EVENT_NAME_REWARD = "reward";
    /** event name 浏览并喜欢完成一次新的注册 */
    String EVENT_NAME_REGISTER = "register";
    /** event name 模拟任务完成行为 */
    String EVENT_NAME_SIMULATION = "simulation";

    /** key 标签 */
    String KEY_LABEL = "label";
    /** key 频道 */
    String KEY_CHANNEL = "channel";
    /** key 模式 */
    String KEY_MODE = "mode";
    /** key 是否关闭弹窗 */
    String KEY_CLOSE = "close";
    /**
     * This key is capitalised, unlike the other keys here. Keys are compared as exact strings, so
     * keep the case.
     */
    String KEY_DEFINITION = "Definition";
    /** key page */
    String KEY_PAGE = "page";
    /**
     * Paired with VALUE_VIDEO or VALUE_LIVE, as in "click3010&type=live".
     */
    String KEY_TYPE = "type";

    /** key 屏幕方向 */
    String KEY_TYPE2 = "type2";
    /** key wifi */
    String KEY_WIFI = "wifi";
    /** value page */
    String VALUE_VIDEO = "video";
    /** value page */
    String VALUE_LIVE = "live";

    /** value ADULT */
    String VALUE_ADULT = "Adult";

    /** value normal */
    String VALUE_NORMAL = "normal";

    /** value slide */
    String VALUE_SLIDE = "slide";

    /** value wifi */
    String VALUE_Y = "y";
    /** value wifi */
    String VALUE_N = "n";

    /** value click */
    String VALUE_CLICK = "click";
}
