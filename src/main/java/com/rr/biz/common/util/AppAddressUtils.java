/*
 * Turns in-app link URLs into either a Fragment to embed or a router navigation, chosen by the URL
 * host. jump does all the dispatching: getFragment calls it with isContent true and no starter to
 * get an embeddable page, and the two-argument jump calls it with isContent false and request code
 * -1 to open a page. Only URLs that contain the text thorjump are handled; any other URL, an
 * unmatched host or any exception gives null. Every host constant below except EVENT is a switch
 * label, matched case-sensitively by String equals.
 */
package com.rr.biz.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.rr.biz.common.model.WebModel;
import com.rr.core.appcontext.Starter;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.core.router.Router;
import com.rr.core.utils.StrUtil;

/**
 * 构造外链和跳转工具类
 */
public class AppAddressUtils {
    public static final String EVENT = "sendEventId"; //统计
    public static final String DOWNLOAD = "download";  //下载中心
    public static final String DETAIL = "detail";      //详情页
    public static final String MINE = "mine";          //我的模块
    public static final String WALLET = "wallet";      //钱包
    public static final String SHARE = "share" ;        //分享
    public static final String WEBVIEW = "webview" ;    //内嵌WEB
    public static final String HOME = "home" ;      //首页
    public static final String BROWSER = "browser";  //系统浏览器
    public static final String MESSAGE = "message";  //消息
    public static final String COINS = "coins";
    /**
     * 根据Url获取不同的内容
     *
     * @param mToUrl
     * @return
     */
    public static Fragment getFragment(String mToUrl) {

        // Only hosts that build a Fragment give one back; a detail URL still navigates and then
        // returns null.
        return jump(mToUrl, null, -1, true);
    }


    /**
     * Returns a Fragment only when isContent is true and the host is download, mine, home, coins,
     * wallet, message or webview; every other path either navigates or does nothing, and then
     * returns null.
     */
    public static Fragment jump(String mToUrl, Starter starter, int requestCode, boolean isContent) {
        // The marker can sit anywhere in the string, not only in the scheme; a URL without it is
        // never parsed.
        if (!TextUtils.isEmpty(mToUrl) && mToUrl.contains("thorjump")) {
                try {
                    Uri uri = Uri.parse(mToUrl);
                    Fragment instance;
                    // A URL that parses without a host gives null here, and a switch on null
                    // throws; the catch below turns that into a null return.
                    switch (uri.getHost()) {
                        // With isContent false this case only breaks, so nothing opens.
                        case DOWNLOAD: //下载中心
                            if (isContent) {
                                instance = (Fragment) Router.getInstance().buildObj("/setting/ui/downloadhome").getObj();
                                return instance;
                            }
                            break;
                        // Navigates each time this case is hit, even when called from getFragment,
                        // and then falls through to the final null return.
                        case DETAIL:  //详情页
                                // The boolean extra is true only when live is present and not "0":
                                // live=1 gives true, while live=0 or no live gives false.
                                NavigatorRouterMeta detail = Router.getInstance().buildNavigation("/home/ui/detail").setStarter(starter)
                                        .setRequestCode(requestCode).withString("key_param_id", uri.getQueryParameter("id"))
                                        .withString("key_param_content",uri.getQueryParameter("pic"))
                                        .withBoolean("key_param_data", !StrUtil.isEmpty(uri.getQueryParameter("live")) && !"0".equals(uri.getQueryParameter("live")));
                                detail.navigation();
                            break;
                        case MINE:  //我的模块
                            if(isContent){
                                instance = (Fragment) Router.getInstance().buildObj("/user/ui/me").getObj();
                                return instance;
                            }
                            break;
                        case HOME:  //首页
                            if(isContent){
                                instance = (Fragment) Router.getInstance().buildObj("/home/ui/home").getObj();
                                return instance;
                            }
                            break;
                        // Without isContent, navigation happens only when the starter is an
                        // Activity that is not finishing; any other starter, null included, falls
                        // through to null and nothing opens.
                        case COINS:  //金币中心
                            if(isContent){
                                instance = (Fragment) Router.getInstance().buildObj("/gold/ui/gold").getObj();
                                return instance;
                            }
                            if(starter != null && (starter instanceof Activity) && (!((Activity) starter).isFinishing())){
                                // CLEAR_TOP together with SINGLE_TOP brings an existing main
                                // activity to the front and delivers the extra to it, where
                                // otherwise a new one would be stacked.
                                NavigatorRouterMeta homeGo = Router.getInstance().buildNavigation("/home/ui/mainActivity")
                                        .setStarter(starter).withString("key_param_data", "gold_page")
                                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                homeGo.navigation();
                                return null;
                            }
                            break;
                        // Wallet and message open their page by navigation when isContent is
                        // false, where download, mine and home do nothing.
                        case WALLET:  // 钱包
                            if(isContent){
                                instance = (Fragment) Router.getInstance().buildObj("/user/ui/mypurse").getObj();
                                return instance;
                            }
                            NavigatorRouterMeta url = Router.getInstance().buildNavigation("/user/ui/mypurse")
                                    .setRequestCode(requestCode).setStarter(starter);
                            url.navigation();
                            return null;

                        case MESSAGE:  // 消息
                            if(isContent){
                                instance = (Fragment) Router.getInstance().buildObj("/user/ui/message").getObj();
                                return instance;
                            }
                            NavigatorRouterMeta messageUrl = Router.getInstance().buildNavigation("/user/ui/message")
                                    .setRequestCode(requestCode).setStarter(starter);
                            messageUrl.navigation();
                            return null;

                        // Share ignores isContent and always navigates. A missing message or link
                        // becomes empty, so message=hi with no link sends hi.
                        case SHARE:   //分享
                            String message = uri.getQueryParameter("message");
                            String link = uri.getQueryParameter("link");
                            NavigatorRouterMeta share = Router.getInstance().buildNavigation("/setting/ui/share")
                                    .setRequestCode(requestCode).setStarter(starter)
                                    .withString("key_param_data", (message == null ? "" : message) + (link == null ? "" : link));
                            share.navigation();
                            return null;
                        case WEBVIEW: //原生webview
                            if (isContent) {
                                String titleBar = uri.getQueryParameter("titleBar");
                                String url1 = uri.getQueryParameter("url");
                                instance = (Fragment) Router.getInstance().buildObj("/web/ui/tabweb").getObj();
                                Bundle bundle = new Bundle();
                                WebModel.TitleBarModel toolbarModel = new WebModel.TitleBarModel();
                                // titleBar 1 picks toolbar type 3; any other value, none included,
                                // picks type 4.
                                if ("1".equals(titleBar)) {
                                    toolbarModel.setType(3);
                                } else {
                                    toolbarModel.setType(4);
                                }
                                toolbarModel.setPageName(uri.getQueryParameter("title"));
                                // When the title is absent or empty, the target url becomes the
                                // page name.
                                if (StrUtil.isEmpty(toolbarModel.getPageName())){
                                    toolbarModel.setPageName(url1);
                                }
                                //设置参数
                                bundle.putString("key_webview_url", GoPageUtil.getDefaultConfiguration(url1, true));
                                bundle.putParcelable("key_param_data", toolbarModel);
                                instance.setArguments(bundle);
                                return instance;
                            }
                            //执行默认内嵌页
                            GoPageUtil.goPageWebView(starter, uri.getQueryParameter("url"), uri.getQueryParameter("title"));
                            // Without isContent, goPageWebView has already opened the page with
                            // the url and title query values; this break leads to the null return.
                            break;
                        case BROWSER: //系统浏览器打开
                            // The url query value is parsed again into an ACTION_VIEW intent and
                            // started on the starter; a null starter throws inside the try, so the
                            // method still returns null.
                            String pageUrl = uri.getQueryParameter("url");
                            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
                            starter.startActivity(myIntent);
                            return null;
                    }
                } catch (Exception e) {
                    // Any failure in parsing, routing or casting is only printed, and the method
                    // returns null, as it does for an unknown host.
                    e.printStackTrace();
                }

        } else {
            return null;
        }
        return null;
    }

    /**
     * 跳转
     * @param mToUrl
     * @param context
     */
    public static void jump(String mToUrl, Starter context) {
        // Throws away the result. With isContent false, every handled host navigates and none
        // builds a Fragment, except download, mine and home, which do nothing, and coins, which
        // needs a live Activity starter.
        jump(mToUrl,context, -1, false);
    }

    /**
     * The starter goes unused; the event id goes straight to BuriedPointUtil.onEvent.
     */
    public static void sendEventId(String eventId, Starter context){
        BuriedPointUtil.onEvent(eventId);
    }


    public static void webLoad(String url, Starter context) {

    }
}
