/*
 * Opens app pages and web pages through the Router. Most goPageWebView overloads first build a
 * WebModel.TitleBarModel: type 1 for the plain-URL form, a title, or type 2 with a complaint
 * button tied to an order number. They then go through the four-argument form, which sets the page
 * name to the URL when it is empty and adds the language and an optional user token through
 * getDefaultConfiguration. That form hands the model to the "/web/service/gopage" executor, while
 * the single-string form sends the URL unchanged.
 */
package com.rr.biz.common.util;

import com.rr.biz.common.R;
import com.rr.biz.common.model.WebModel;
import com.rr.biz.common.ui.helper.LanguageChangeHelper;
import com.rr.core.appcontext.Starter;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;
import com.rr.core.utils.StrUtil;

public class GoPageUtil {
    public static final String TOKEN = "&token=";
    public static final String LANG = "?lang=";

    /**
     * Returns url + "?lang=" + current language, e.g. "page" with language "en" gives
     * "page?lang=en". With openToken set, the token from "/user/service/token" is added as
     * "&token=..." inside onCall, so it appears only if that callback has run before the string is
     * built; onFail adds nothing.
     */
    public static String getDefaultConfiguration(String url, boolean openToken) {
        StringBuilder urlString = new StringBuilder();
        urlString.append(url).append(LANG).append(LanguageChangeHelper.getLanguage());
        if (openToken) {
            Router.getInstance().<String>buildExecutor("/user/service/token")
                    .callback(new Executor.Callback<String>() {
                        @Override
                        public void onCall(String token) {
                            urlString.append(TOKEN).append(token);
                        }

                        @Override
                        public void onFail(Executor.ExecutionError error) {

                        }
                    }).excute();
        }
        return urlString.toString();


    }

    /**
     * Navigates to the named route and always passes activity_type 0 with it.
     */
    public static void goPage(Starter starter, String pageName) {
        Router.getInstance().buildNavigation(pageName)
                .setStarter(starter)
                .withInt("activity_type", 0)
                .navigation();
    }

    public static void goPageWebView(Starter starter, WebModel webModel) {
        Router.getInstance().buildExecutor("/web/service/gopage")
                .putObjParam(webModel).excute();
    }

    public static void goPageWebView(Starter starter, String url) {
        WebModel.TitleBarModel model = new WebModel.TitleBarModel();
        model.setType(1);
        goPageWebView(starter, url, true, model);
    }

    public static void goPageWebView(Starter starter, String url, WebModel.TitleBarModel titleBarModel) {
        goPageWebView(starter, url, true, titleBarModel);
    }

    public static void goPageWebView(Starter starter, String url, String name) {
        WebModel.TitleBarModel model = new WebModel.TitleBarModel();
        model.setTitle(name);
        goPageWebView(starter, url, true, model);
    }

    public static void goPageWebView(Starter starter, String url, String name, String orderNo) {
        goPageWebView(starter, url, name, orderNo, 0);
    }


    public static void goPageWebView(Starter starter, String url, String name, String orderNo, int type) {
        WebModel.TitleBarModel model = new WebModel.TitleBarModel();
        model.setTitle(name);
        // The right-side complaint button carries the order number and the localized label; type
        // defaults to 0 through the four-string overload.
        model.setRightModel(WebModel.TitleBarModel.RightModel.createRightModel(orderNo, StringUtil.getString(R.string.text_complaint)).setType(type));
        model.setType(2);
        goPageWebView(starter, url, true, model);
    }

    public static void goPageWebView(Starter starter, String url, String name, boolean openToken) {
        WebModel.TitleBarModel model = new WebModel.TitleBarModel();
        model.setTitle(name);
        goPageWebView(starter, url, openToken, model);
    }

    public static void goPageWebView(Starter starter, String url, boolean openToken, WebModel.TitleBarModel model) {
        WebModel webModel = new WebModel();
        webModel.setTitleBarModel(model);
        // The page name defaults to the raw URL, set before the language and token are added, so
        // it stays without them.
        if (StrUtil.isEmpty(model.getPageName())) model.setPageName(url);
        webModel.setUrl(getDefaultConfiguration(url, openToken));
        goPageWebView(starter, webModel);
    }


    /**
     * Sends the URL as given, with no language or token added and an empty title bar model.
     */
    public static void goPageWebView(String url) {
        WebModel.TitleBarModel model = new WebModel.TitleBarModel();
        WebModel webModel = new WebModel();
        webModel.setTitleBarModel(model);
        webModel.setUrl(url);
        Router.getInstance().buildExecutor("/web/service/gopage")
                .putObjParam(webModel).excute();
    }

}
