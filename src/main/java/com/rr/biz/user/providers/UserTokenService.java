/*
 * Passes MyUserManager's current token to the callback unchanged, empty values included.
 * LoginService uses the same getter to decide login state.
 */
package com.rr.biz.user.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.user.MyUserManager;
import com.rr.core.router.Executor;

@Route(path = "/user/service/token")
public class UserTokenService implements Executor {

    @Override
    public void init(Context context) {

    }

    @Override
    public void excute(Object data, Callback callback) {

        callback.onCall(MyUserManager.getInstance().getToken());
    }
}
