/*
 * Implements both WebSetter and H5Controller in one object that holds the Starter, the ThorWebView
 * and its WebViewClient. loadUrl does nothing until onSetWebView has stored the view. onSetWebView
 * enables JavaScript, DOM storage and file access, and turns off the cache. It also registers a
 * BaseInJectJavaScript bridge named thor and installs a DefaultWebViewClient bound to the view's
 * empty layout. The bridge captures whatever getStarter returns at that moment, so attachStater
 * must run first for the bridge to get a Starter. The event, empty-state, retry and
 * activity-result methods do nothing, and isLoaded always returns false.
 */
package com.rr.biz.web;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rr.biz.web.widget.ThorWebView;
import com.rr.core.appcontext.Starter;
import com.rr.core.debug.Debug;
import com.rr.core.uiframe.view.EmptyDisplayView;

public class JsBridgeWebSetter implements H5Controller, WebSetter {

    private Starter starter;
    private CachePolicy cachePolicy = CachePolicy.create(0);
    private ThorWebView webView;
    private WebViewClient webViewClient;

    public void attachStater(Starter app) {
        starter = app;
    }

    @Override
    public void destroy() {
        // Drops the Starter and the view reference. The client field and the Starter held by the
        // bridge keep their values.
        dettachStater();
        webView = null;
    }

    public void dettachStater() {
        starter = null;
    }

    @Override
    public H5Controller getH5Controller() {
        return this;
    }

    @Override
    public Starter getStarter() {
        return starter;
    }

    @Override
    public ThorWebView getWebView() {
        return webView;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public void loadUrl(String url) {
        // Before onSetWebView, or after destroy, the view is null and the call is silently
        // dropped.
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void offEvent(String aciton) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // NO-OP
    }

    @Override
    public void onSetWebView(ThorWebView webView) {
        this.webView = webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(true);

        // The bridge keeps the Starter returned now. A later attachStater does not reach it.
        webView.addJavascriptInterface(new BaseInJectJavaScript(getStarter()), "thor");

        webViewClient = new DefaultWebViewClient(webView.getEmptyLayout()) {
            @Override
            protected boolean opensOutside(WebView view, String url) {
                // The bridge stays with the site of the page shown: a link to another site opens
                // outside the app too.
                return super.opensOutside(view, url) || URLUtil.isNetworkUrl(url) && view.getUrl() != null
                        && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost());
            }
        };

        // Remote debugging of page contents follows the app's debug flag. This static setting
        // covers every WebView in the process.
        ThorWebView.setWebContentsDebuggingEnabled(Debug.isDebug());

        // Installed after the field is assigned, so a later setWebViewClient replaces both the
        // field and the view's client.
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void sendEvent(String aciton) {

    }

    @Override
    public void sendEvent(String aciton, Object args) {

    }

    @Override
    public void setCachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    @Override
    public void setOnRetryListener(EmptyDisplayView.OnRetryListener onRetryListener) {

    }

    @Override
    public void setWebViewClient(WebViewClient webViewClent) {
        // The client is stored even when no view is set yet. A later onSetWebView then overwrites
        // it with its own client instead of applying this one.
        this.webViewClient = webViewClent;
        if (webView != null) {
            webView.setWebViewClient(webViewClent);
        }
    }

    @Override
    public void showContent() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void showLoading(String message) {

    }
}
