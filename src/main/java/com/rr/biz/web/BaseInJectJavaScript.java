/*
 * Exposes three JavaScript-callable methods that pass the page's string argument, together with
 * the held Starter, to AppAddressUtils to navigate, open a web page or report an event.
 */
package com.rr.biz.web;

import android.webkit.JavascriptInterface;

import com.rr.biz.common.util.AppAddressUtils;
import com.rr.core.appcontext.Starter;

public class BaseInJectJavaScript {
    public Starter context;

    public BaseInJectJavaScript(Starter context) {
        // Every bridge call passes this Starter on as it was when the object was built.
        this.context = context;
    }

    // 页面跳转协议
    @JavascriptInterface
    public void thorJump(String json) {
        AppAddressUtils.jump(json, context);
    }

    // H5打开webview页面协议
    @JavascriptInterface
    public void webLoad(String json) {
        AppAddressUtils.webLoad(json, context);
    }

    // H5上报统计事件协议
    @JavascriptInterface
    public void sendEventId(String data) {
        AppAddressUtils.sendEventId(data, context);
    }

}
