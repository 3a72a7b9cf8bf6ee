/*
 * Hosts a WebViewPresenter page. goPage packs the URL and title model into an intent for the
 * title-bar activity. setViews wires the WebView to the JS bridge setter, a chrome client and a
 * scroll listener that forward to the presenter. The presenter calls back through the WebViewView
 * methods to load URLs, change the title bar and destroy the WebView, and both load methods pass
 * the URL through PageHost.resolve. A global layout listener watches for the soft keyboard;
 * onDestroyView removes it before tearing down the bridge and the WebView.
 */
package com.rr.biz.web.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.model.WebModel;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.util.StatusBarUtil;
import com.rr.biz.common.widget.SimpleTitleBarListener;
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.web.JsBridgeWebSetter;
import com.rr.biz.web.PageHost;
import com.rr.biz.web.R;
import com.rr.biz.web.ui.presenter.WebViewPresenter;
import com.rr.biz.web.ui.view.WebViewView;
import com.rr.biz.web.widget.ThorWebView;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.appcontext.Starter;
import com.rr.core.uiframe.view.EmptyDisplayView;
import com.rr.core.utils.StrUtil;
import com.rr.core.widget.titlebar.ITitleBar;

/**
 * An app web page in the title-bar host, with the "thor" JS bridge attached. Arguments:
 * key_webview_url (a page name or an address) and key_param_data (WebModel.TitleBarModel).
 */
@Route(path = "/web/ui/web")
public class WebViewFragment extends BaseMVPFragment<WebViewPresenter> implements WebViewView {
    public static final String KEY_WEBVIEW_URL = "key_webview_url";
    public static final String KEY_PARAM_DATA = "key_param_data";

    ThorWebView webView;
    EmptyDisplayLayout emptyLayout;

    private JsBridgeWebSetter webSetter;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    private boolean keyboardShown;

    /**
     * A null starter falls back to the app-wide starter from AppContextProvider. webModel itself
     * is read without a null check for its URL and title model.
     */
    public static void goPage(Starter starter, WebModel webModel) {
        if (starter == null) {
            starter = AppContextProvider.getInstance().getStarter();
        }
        Intent intent = TitleBarActivity.createIntent(starter, WebViewFragment.class);
        intent.putExtra(KEY_WEBVIEW_URL, webModel.getUrl());
        intent.putExtra(KEY_PARAM_DATA, webModel.getTitleBarModel());
        starter.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }

    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        // Retry asks the presenter to load the initial URL again, not to reload the current page.
        emptyLayout.setOnRetryListener(() -> {
            if (getPresenter() != null) {
                getPresenter().loadInitUrl();
            }
        });
        webView.setEmptyLayout(emptyLayout);
        webSetter = new JsBridgeWebSetter();
        // Links such as thorjump://coins start their page only from an Activity.
        webSetter.attachStater(getActivity() instanceof Starter ? (Starter) getActivity() : this);
        webSetter.onSetWebView(webView);
        // Each callback checks the presenter for null before forwarding, while received titles go
        // to onUpdateTitle here instead.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (getPresenter() != null) {
                    getPresenter().onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                onUpdateTitle(title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
                if (getPresenter() != null) {
                    getPresenter().onReceivedIcon(view, icon);
                }
            }
        });
        // View.setOnScrollChangeListener exists only from API 23, so older devices report no
        // scrolling to the presenter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener((v, l, t, oldL, oldT) -> {
                if (getPresenter() != null) {
                    getPresenter().onScrollChanged(l, t);
                }
            });
        }
        watchKeyboard(view);
    }

    /**
     * Reports the soft keyboard to the presenter from the visible height of the page.
     */
    private void watchKeyboard(final View root) {
        keyboardListener = () -> {
            // The presenter opts in through isResizeByLayoutChanged; otherwise keyboard changes
            // are not tracked and keyboardShown keeps its last value.
            if (getPresenter() == null || !getPresenter().isResizeByLayoutChanged()) {
                return;
            }
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int screenHeight = root.getRootView().getHeight();
            int keyboardHeight = screenHeight - visible.bottom;
            // The keyboard counts as shown when it covers over a quarter of the root height. With
            // height 2000 and visible bottom 1200, 800 > 500, so it is shown; with bottom 1900,
            // 100 is not.
            boolean shown = screenHeight > 0 && keyboardHeight > screenHeight / 4;
            // Only changes are reported, because global layout fires on every layout pass;
            // keyboardShown holds the last reported state.
            if (shown != keyboardShown) {
                keyboardShown = shown;
                if (shown) {
                    getPresenter().onShowKeyboard(keyboardHeight);
                } else {
                    getPresenter().onHideKeyboard();
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    /**
     * Loads the page the arguments name; TabWebFragment adds its tab bar first.
     */
    @Override
    public void loadInitUrl(String url) {
        emptyLayout.showLoading(null);
        loadWebUrl(url);
    }

    /**
     * The page's own title, shown when the arguments gave none.
     */
    public void onUpdateTitle(String title) {
        ITitleBar titleBar = getTitleBar();
        WebModel.TitleBarModel model = getPresenter() == null ? null : getPresenter().getTitleBarModel();
        // Nothing changes for an empty title, a missing title bar, or a title model of type 1.
        if (titleBar == null || StrUtil.isEmpty(title) || (model != null && model.getType() == 1)) {
            return;
        }
        // A title given in the model takes precedence over the page's own title.
        if (model == null || StrUtil.isEmpty(model.getTitle())) {
            titleBar.setTitleText(title);
        }
    }

    @Override
    public void loadWebUrl(String url) {
        if (webView != null) {
            webView.loadUrl(PageHost.resolve(url));
        }
    }

    @Override
    public ThorWebView getWebView() {
        return webView;
    }

    @Override
    public EmptyDisplayView getEmptyDisplayView() {
        return emptyLayout;
    }

    @Override
    public void setTransparentFullStatusBar() {
        if (getActivity() != null) {
            StatusBarUtil.setTransparentFullStatusBar(getActivity().getWindow(), getSystemBarTintManager(), false);
        }
    }

    @Override
    public void skipLongClick() {
        if (webView != null) {
            webView.setLongClickable(false);
            // Returning true consumes long presses, so the WebView's own long-press handling such
            // as text selection does not start.
            webView.setOnLongClickListener(v -> true);
        }
    }

    @Override
    public void updateRightView(String rightText) {
        ITitleBar titleBar = getTitleBar();
        if (titleBar == null) {
            return;
        }
        titleBar.setRightText(rightText);
        titleBar.setTitleBarListener(new SimpleTitleBarListener() {
            @Override
            public void onRightClick(View v) {
                getPresenter().onRightClick();
            }
        });
    }

    @Override
    public String getPageName() {
        String pageName = getPresenter() == null ? null : getPresenter().getPageName();
        // An empty presenter page name falls back to the base class page name.
        return StrUtil.isEmpty(pageName) ? super.getPageName() : pageName;
    }

    @Override
    public boolean onBackPressed() {
        // Back walks the page history first and leaves the fragment only when the WebView has no
        // history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the presenter's current URL and title model under the same keys goPage uses, so
        // the saved state mirrors the launch arguments.
        if (getPresenter() != null && getPresenter().getWebViewRepository() != null) {
            outState.putString(KEY_WEBVIEW_URL, getPresenter().getWebViewRepository().getUrl());
            outState.putParcelable(KEY_PARAM_DATA, getPresenter().getTitleBarModel());
        }
    }

    @Override
    public void destoryWebView() {
        if (webSetter != null) {
            // The bridge setter is destroyed and nulled before the WebView, so a second call skips
            // it.
            webSetter.destroy();
            webSetter = null;
        }
        if (webView != null) {
            // Loading stops and the chrome client is cleared before destroy, so progress, title
            // and icon callbacks stop reaching the presenter.
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        // The layout listener is removed before teardown so it stops querying the presenter for a
        // destroyed view.
        if (view != null && keyboardListener != null) {
            view.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardListener);
        }
        // The same teardown that the presenter can request through destoryWebView runs here as
        // well.
        destoryWebView();
        super.onDestroyView();
    }
}
