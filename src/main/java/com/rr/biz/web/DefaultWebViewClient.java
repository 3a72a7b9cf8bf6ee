/*
 * Routes link clicks in a WebView. Addresses that opensOutside accepts go to another app through
 * an ACTION_VIEW intent, and all others load in the same view. When an EmptyDisplayView is set, a
 * finished page switches it to content. A load error switches it to an error state, logs the code
 * and description, and shows a test toast. Subclasses change the routing by overriding
 * opensOutside.
 */
package com.rr.biz.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rr.biz.common.util.ToastUtil;
import com.rr.core.debug.loger.Log;
import com.rr.core.uiframe.view.EmptyDisplayView;

public class DefaultWebViewClient extends WebViewClient {
    private EmptyDisplayView emptyLayout;

    public DefaultWebViewClient() {
        this(null);
    }

    public DefaultWebViewClient(EmptyDisplayView view) {
        this.emptyLayout = view;
    }

    /**
     * Always returns true, so both shouldOverrideUrlLoading overrides report every link as
     * handled. The view loads the url itself rather than letting WebView navigate on its own.
     */
    public boolean loadUrl(WebView view, String url) {
        if (opensOutside(view, url)) {
            try {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // If no installed app can open the address, the failure is only logged. The link
                // still counts as handled, so nothing loads in the view.
                Log.e("no app to open url=" + url);
            }
            return true;
        }
        view.loadUrl(url);
        return true;
    }

    /**
     * Whether a link is handed to another app instead of loading in the view: here, any address
     * that is not a valid URL.
     */
    protected boolean opensOutside(WebView view, String url) {
        // A null url yields false, so loadUrl passes it on to view.loadUrl.
        return url != null && !URLUtil.isValidUrl(url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Without an empty layout, a finished page has no visible effect here.
        if (emptyLayout != null) {
            emptyLayout.showContent();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (emptyLayout != null) {
            // The description becomes the message of the Throwable that the error state receives.
            emptyLayout.showError(new Throwable(description));
            Log.e("error code=" + errorCode + "error msg=" + description);
            ToastUtil.showTestToast("error code=" + errorCode + "error msg=" + description);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // The error code and description are read only from API 23 up. On older devices this
        // callback changes nothing beyond the superclass call.
        if (emptyLayout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            emptyLayout.showError(new Throwable(error.getDescription().toString()));
            Log.e("error code=" + error.getErrorCode() + "error msg=" + error.getDescription());
            ToastUtil.showTestToast("error code=" + error.getErrorCode() + "error msg=" + error.getDescription());
        }
    }

    public void setEmptyLayout(EmptyDisplayView emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Because loadUrl always returns true, the superclass call below is reached only below API
        // 21.
        if (Build.VERSION.SDK_INT >= 21 && loadUrl(view, request.getUrl().toString())) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Older overload that receives the url as a string and applies the same routing.
        if (loadUrl(view, url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
