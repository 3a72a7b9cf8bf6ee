/*
 * Plain string constants: a web view event name, an iPhone Safari user-agent, three YouTube page
 * addresses, a fixed cookie value and country labels.
 */
package com.rr.biz.common.constants;

public class Constant {

    /** WebView Event */
    public static final String WEBEVENT = "webEvent";

    /**
     * Sending this user-agent makes a web server treat the client as Safari on an iPhone.
     */
    public static final String UA = "Mozilla/5.0 (iPhone; CPU iPhone OS 11_0 like Mac OS X) AppleWebKit/604.1.38 (KHTML, like Gecko) Version/11.0 Mobile/15A372 Safari/604.1";

    public static final String VIDEO = "videoBean";

    //https://www.youtube.com/?app=desktop
    public static final String YOUTUBE_HOME_PAGE = "https://www.youtube.com/?app=desktop";

    //https://m.youtube.com/feed/account
    public static final String YOUTUBE_FEED_PAGE = "https://m.youtube.com/feed/account";

    //https://www.youtube.com/watch?v=gN5IRydXlRQ
    public static final String YOUTUBE_DETAIL_PAGE = "https://www.youtube.com/watch?v=gN5IRydXlRQ";


    /**
     * Formatted as a Cookie header value: name=value pairs joined by semicolons.
     */
    public static final String COOKIE = "VISITOR_INFO1_LIVE=dx-NSmHBgnU; CONSENT=YES+CN.zh-CN+20161025-05-0; PREF=f5=30&fms2=10000&al=zh-CN&f1=50000000&fms1=10000; YSC=PoMrL_3pHPk; GPS=1; ST-q2aof1=itct=CHwQlDUYACITCNOutfbRqt4CFQp7KgodLkcGnSiOHjIKZy1oaWdoLXRydloPRkV3aGF0X3RvX3dhdGNo&lact=83&csn=Q3XWW5OBH4r2qQGujpnoCQ";

    /**
     * Unlike the four English labels below, this one is written in a non-Latin script.
     */
    public static final String COUNTRY_MIANDIAN = "မြန်မာ";
    public static final String COUNTRY_Malaysia = "Malaysia";
    public static final String COUNTRY_Singapore = "Singapore";
    public static final String COUNTRY_Brazil = "Brazil";
    public static final String COUNTRY_OTHER = "Other countries";
}
