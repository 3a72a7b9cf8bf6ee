/*
 * Shows the sign-in web page and turns its results into presenter calls. setViews wires the
 * WebView, the empty layout and the JS bridge, then loads the page. loginSuccess and loginFailure
 * repost to mainHandler, so a callback from any thread reaches the presenter on the main thread. A
 * retry on the empty layout, or the presenter's reLogin, reloads the page. onDestroyView drops
 * pending posts and tears the WebView down.
 */
package com.rr.biz.user.ui.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.util.GoPageUtil;
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.user.R;
import com.rr.biz.user.js.LoginJS;
import com.rr.biz.user.ui.login.presenter.LoginPresenter;
import com.rr.biz.user.ui.login.view.LoginView;
import com.rr.biz.web.DefaultWebViewClient;
import com.rr.biz.web.PageHost;
import com.rr.biz.web.widget.ThorWebView;
import com.rr.core.uiframe.view.EmptyDisplayView;

/**
 * The web sign-in page. Its script hands the result to the "LoginJS" bridge
 * ({@link LoginJS#sendData(String)}); a token signs the user in through user/loginByToken.
 */
@Route(path = "/user/ui/login")
public class LoginFragment extends BaseMVPFragment<LoginPresenter> implements LoginView, LoginJS.OnJsListener {
    public static final String PAGE_LOGIN = "login";
    public static final String JS_NAME = "LoginJS";

    ThorWebView webView;
    EmptyDisplayLayout emptyLayout;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        if (getTitleBar() != null) {
            getTitleBar().setTitleText(getString(R.string.login));
        }
        webView = view.findViewById(R.id.webview);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        // Retry goes through reLogin, which does nothing once webView has been nulled.
        emptyLayout.setOnRetryListener(this::reLogin);
        webView.setEmptyLayout(emptyLayout);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new DefaultWebViewClient(emptyLayout));
        // The bridge is registered before the first load because an interface added to a WebView
        // only shows up from the next page load on.
        webView.addJavascriptInterface(new LoginJS(this), JS_NAME);
        loadLoginPage();
    }

    private void loadLoginPage() {
        emptyLayout.showLoading(null);
        webView.loadUrl(PageHost.resolve(GoPageUtil.getDefaultConfiguration(PAGE_LOGIN, false)));
    }

    @Override
    public void loginSuccess(String accessToken) {
        mainHandler.post(() -> {
            // isAdded guards a post that runs after the fragment has left its activity.
            if (getPresenter() != null && isAdded()) {
                getPresenter().login(accessToken);
            }
        });
    }

    @Override
    public void loginFailure() {
        mainHandler.post(() -> {
            if (getPresenter() != null && isAdded()) {
                getPresenter().loginFailure();
            }
        });
    }

    @Override
    public void reLogin() {
        if (webView != null) {
            loadLoginPage();
        }
    }

    @Override
    public EmptyDisplayView getEmptyDisplayView() {
        return emptyLayout;
    }

    @Override
    public void onDestroyView() {
        // Pending login posts are dropped first, so none reaches the presenter once the view is
        // gone. webView is nulled so that a later reLogin no longer reloads.
        mainHandler.removeCallbacksAndMessages(null);
        if (webView != null) {
            webView.removeJavascriptInterface(JS_NAME);
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
