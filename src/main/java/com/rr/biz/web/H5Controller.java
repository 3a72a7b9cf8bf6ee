package com.rr.biz.web;

import android.webkit.WebViewClient;

import com.rr.biz.web.widget.ThorWebView;
import com.rr.core.appcontext.Starter;
import com.rr.core.uiframe.view.EmptyDisplayView;

public interface H5Controller extends EmptyDisplayView {
    /**
     * 获得绑定的Starter
     *
     * @return
     */
    Starter getStarter();

    /**
     * 获得关联的webview
     *
     * @return
     */
    ThorWebView getWebView();

    /**
     * 当前是否加载完成
     *
     * @return
     */
    boolean isLoaded();

    /**
     * 加载Url
     *
     * @param url
     */
    void loadUrl(String url);

    /**
     * 解除事件绑定，断开与H5的链接
     *
     * @param aciton
     */
    void offEvent(String aciton);

    /**
     * 发送事件，主动通知H5
     *
     * @param action
     */
    void sendEvent(String action);

    /**
     * 发送事件，主动通知H5
     *
     * @param action
     * @param args
     */
    void sendEvent(String action, Object args);

    /**
     * 设置缓存策略
     *
     * @param cachePolicy
     */
    void setCachePolicy(CachePolicy cachePolicy);

    /**
     * 设置WebviewClient
     *
     * @param webViewClent
     */
    void setWebViewClient(WebViewClient webViewClent);
}
