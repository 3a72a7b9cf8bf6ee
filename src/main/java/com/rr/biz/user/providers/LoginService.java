/*
 * Answers whether a user is logged in. It passes true to the callback when MyUserManager's token
 * is not empty by StrUtil.isEmpty, and false otherwise.
 */
package com.rr.biz.user.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.user.MyUserManager;
import com.rr.core.router.Executor;
import com.rr.core.utils.StrUtil;

@Route(path = "/user/service/login")
public class LoginService implements Executor {

    @Override
    public void init(Context context) {

    }

    @Override
    public void excute(Object data, Callback callback) {

        callback.onCall(!StrUtil.isEmpty(MyUserManager.getInstance().getToken()));
    }
}
