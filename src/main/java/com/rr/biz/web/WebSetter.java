/*
 * Contract for an object that configures a ThorWebView, receives activity results, exposes an
 * H5Controller and is torn down by destroy.
 */
package com.rr.biz.web;

import android.content.Intent;

import com.rr.biz.web.widget.ThorWebView;

public interface WebSetter {

    void destroy();

    H5Controller getH5Controller();

    ThorWebView getWebView();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSetWebView(ThorWebView webView);


}
