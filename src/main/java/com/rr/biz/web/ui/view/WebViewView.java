/*
 * Screen operations the web page presenter needs: WebView and title-bar access, URL loading, a
 * transparent full status bar and right-side title text.
 */
package com.rr.biz.web.ui.view;

import com.rr.biz.common.ui.view.BasePageView;
import com.rr.biz.web.widget.ThorWebView;
import com.rr.core.widget.titlebar.ITitleBar;

public interface WebViewView extends BasePageView {
    void destoryWebView();

    @Override
    ITitleBar getTitleBar();

    ThorWebView getWebView();

    void loadInitUrl(String url);

    void loadWebUrl(String url);

    void setTransparentFullStatusBar();

    void skipLongClick();

    void updateRightView(String rightText);
}
