/*
 * Registered at the userInfo route, but both methods are empty, so executing it does nothing and
 * never calls the callback.
 */
package com.rr.biz.user.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.core.router.Executor;

@Route(path = "/user/service/userInfo")
public class UserInfoService implements Executor {

    @Override
    public void init(Context context) {

    }

    @Override
    public void excute(Object data, Callback callback) {

    }
}
