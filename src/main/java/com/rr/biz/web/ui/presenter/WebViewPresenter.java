/*
 * Drives a web page screen from data held in the injected repository. Saved state refills the
 * repository with the URL and title-bar model in onCreate. onViewCreated then styles the title bar
 * from the model's type and asks the view to load the URL, once a WebView exists. When loading
 * progress completes, the empty-display view switches to content on the UI thread. A right
 * title-bar click opens the model's right URL in one of two ways, chosen by its type.
 */
package com.rr.biz.web.ui.presenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;

import com.rr.biz.common.model.WebModel;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.GoPageUtil;
import com.rr.biz.common.widget.SimpleTitleBarListener;
import com.rr.biz.common.widget.keyboardHelper.OnKeyBoradChangeListener;
import com.rr.biz.web.R;
import com.rr.biz.web.ui.repository.WebViewRepository;
import com.rr.biz.web.ui.view.WebViewView;
import com.rr.core.inject.annotation.Repository;
import com.rr.core.utils.StrUtil;
import com.rr.core.widget.titlebar.ITitleBar;

public class WebViewPresenter extends BasePagePresenter<WebViewView> implements OnKeyBoradChangeListener {
    /**
     * Injected through the annotation; onCreate uses it directly without a null check, and every
     * getter reads through it.
     */
    @Repository
    WebViewRepository webViewRepository;

    public WebViewPresenter(WebViewView uiView) {
        super(uiView);
    }

    public String getPageName() {
        // Gives an empty string rather than null when no title-bar model is set.
        if (getTitleBarModel() == null) {
            return "";
        } else {
            return getTitleBarModel().getPageName();
        }
    }

    public ITitleBar getTitleBar() {
        if (getUIView() != null) {
            return getUIView().getTitleBar();
        }
        return null;
    }

    public WebModel.TitleBarModel getTitleBarModel() {
        return getWebViewRepository().getTitleBarModel();
    }

    public WebViewRepository getWebViewRepository() {
        return webViewRepository;
    }

    public boolean isBelowStatusBar() {
        return false;
    }

    public boolean isResizeByLayoutChanged() {
        return true;
    }

    /**
     * Does nothing without a view; a null or empty URL shows an error in the empty-display view
     * instead of loading.
     */
    public void loadInitUrl() {
        if (getUIView() != null) {
            if (StrUtil.isEmpty(getWebViewRepository().getUrl())) {
                getUIView().getEmptyDisplayView().showError(new Throwable("空地址.."));
                return;
            }
            getUIView().loadInitUrl(getWebViewRepository().getUrl());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void onCompleteLoadingPage() {
        // The runnable runs later, so it checks the view and its empty-display view again before
        // showing content.
        getUIView().getAttachActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getUIView() == null || getUIView().getEmptyDisplayView() == null) {
                    return;
                }
                getUIView().getEmptyDisplayView().showContent();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Restores the values saved under these keys so that the later setUpTitleBar and
        // loadInitUrl read them from the repository.
        if (savedInstanceState != null) {
            this.webViewRepository.setUrl(savedInstanceState.getString("key_webview_url"));
            this.webViewRepository.setTitleBarModel((WebModel.TitleBarModel) savedInstanceState.getParcelable("key_param_data"));
        }
    }

    @Override
    public void onHideKeyboard() {
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    protected void onProgressIsCompleted() {
        onCompleteLoadingPage();
    }

    public void onReceivedIcon(WebView view, Bitmap icon) {
    }

    public void onRightClick() {
        // Type 0 opens the right URL through goPage with this page's starter; type 1 opens it in a
        // web view with a null starter and an empty third argument; any other type, or a missing
        // model, does nothing.
        if (getTitleBarModel() != null && getTitleBarModel().getRightModel() != null) {
            switch (getTitleBarModel().getRightModel().getType()) {
                case 0:
                    GoPageUtil.goPage(getStarter(), getTitleBarModel().getRightModel().getRightUrl());
                    break;
                case 1:
                    GoPageUtil.goPageWebView(null, getTitleBarModel().getRightModel().getRightUrl(), "");
                    break;
                default:
                    return;
            }
        }
    }

    public void onScrollChanged(int l, int t) {
    }

    @Override
    public void onShowKeyboard(int keyboardHeight) {
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // The URL loads here only if the view already has a WebView; otherwise nothing loads until
        // onWebViewCreated is called.
        setUpTitleBar();
        if (getUIView().getWebView() != null) {
            onWebViewCreated();
        }
    }

    public void onWebViewCreated() {
        loadInitUrl();
    }

    protected void setUpTitleBar() {
        if (getTitleBar() == null) {
            return;
        }
        getTitleBar().setTitleBarListener(new SimpleTitleBarListener());
        WebModel.TitleBarModel titleBarModel = getTitleBarModel();
        if (titleBarModel != null) {
            // Type 1 makes the bar transparent with a white back icon and a full status bar, then
            // returns, so no title text is set; type 2 shows the right model's name when present;
            // other types only set the title.
            switch (titleBarModel.getType()) {
                case 1:
                    getTitleBar().setLeftIcon(R.mipmap.topbar_ic_back_w);
                    getTitleBar().hideBottomLine();
                    getTitleBar().setBackgroundColor(getColor(R.color.color_000000_alpha00));
                    getTitleBar().setPaddingStatus(true);
                    getUIView().setTransparentFullStatusBar();
                    return;
                case 2:
                    WebModel.TitleBarModel.RightModel rightModel = titleBarModel.getRightModel();
                    if (rightModel != null) {
                        getUIView().updateRightView(rightModel.getName());
                        break;
                    }
                    break;
            }
            // Reached only for non-transparent types with a non-null model, so the title comes
            // from that model.
            getTitleBar().setTitleText(this.webViewRepository.getTitle());
        }
    }
}
