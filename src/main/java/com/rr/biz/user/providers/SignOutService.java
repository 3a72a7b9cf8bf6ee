/*
 * Signs the current user out when a token is held. It notifies the notice module, clears the user
 * and the stored session values, loads an account page in a new WebView, posts SignOutEvent, and
 * reopens the main activity when given a live Activity. The callback is never called.
 */
package com.rr.biz.user.providers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.event.EventController;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.event.SignOutEvent;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;
import com.rr.core.utils.StrUtil;

@Route(path = "/user/service/signout")
public class SignOutService implements Executor<Context> {

    @Override
    public void init(Context context) {

    }

    @Override
    public void excute(Context context, Callback callback) {

        // With no token there is nothing to sign out, so every step below is skipped.
        if (StrUtil.isEmpty(MyUserManager.getInstance().getToken())){
            return;
        }
        // The user id is read and passed on before removeUser() runs on the next line.
        Router.getInstance().buildExecutor("/notice/service/noticesignout")
              .putObjParam(MyUserManager.getInstance().getUserId()).excute();
        MyUserManager.getInstance().removeUser();
        SharedPreferencesUtil.removeLastOne();
        SharedPreferencesUtil.clearSeesion();
        SharedPreferencesUtil.clearYoutubeToken();
        SharedPreferencesUtil.clearYoutubeCookie();
        SharedPreferencesUtil.savePageLabel("");
        SharedPreferencesUtil.savePageCl("");
        SharedPreferencesUtil.saveYoutuCheckSum("");
        WebView webView = new WebView(AppContextProvider.getInstance().getContext());
        webView.loadUrl("https://m.youtube.com/feed/account");
        EventController.postEvent(new SignOutEvent());
        // Navigation runs only for an Activity that is not finishing. CLEAR_TOP with SINGLE_TOP
        // reuses an existing main activity and closes those above it, and need_login is passed
        // under key_param_data.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            Router.getInstance()
                  .buildNavigation("/home/ui/mainActivity")
                  .setStarter(AppContextProvider.getInstance().getStarter())
                  .withString("key_param_data", "need_login")
                  .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                  .navigation();
        }
    }
}
