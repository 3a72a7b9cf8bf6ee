/*
 * Object exposed to web page JavaScript. sendData parses a JSON string into a LoginJSModel and
 * reports loginSuccess with its access token, or loginFailure when the input or the token is
 * empty. WebView calls such methods off the UI thread, so the listener runs there too.
 */
package com.rr.biz.user.js;

import android.webkit.JavascriptInterface;

import com.rr.biz.user.model.LoginJSModel;
import com.rr.core.utils.GsonUtil;
import com.rr.core.utils.StrUtil;

public class LoginJS {

    private OnJsListener onJsListener;

    public LoginJS(OnJsListener jsListener) {
        this.onJsListener = jsListener;
    }

    @JavascriptInterface
    public void sendData(String jsonData) {

        if (!StrUtil.isEmpty(jsonData)) {
            LoginJSModel loginJSModel = GsonUtil.getGson().fromJson(jsonData, LoginJSModel.class);
            // Only a non-empty access token counts as success; any other token fields are ignored.
            if (!StrUtil.isEmpty(loginJSModel.getAccessToken())) {
                onJsListener.loginSuccess(loginJSModel.getAccessToken());
                return;
            }
        }
        onJsListener.loginFailure();
    }

    public interface OnJsListener {
        void loginSuccess(String accessToken);

        void loginFailure();
    }
}
