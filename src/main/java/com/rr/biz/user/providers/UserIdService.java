/*
 * Passes MyUserManager's current user id to the callback at once. There is no lookup or check
 * here, so a signed-out state yields whatever getUserId() then returns.
 */
package com.rr.biz.user.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.user.MyUserManager;
import com.rr.core.router.Executor;

@Route(path = "/user/service/userid")
public class UserIdService implements Executor {

    @Override
    public void init(Context context) {

    }

    @Override
    public void excute(Object data, Callback callback) {

        callback.onCall(MyUserManager.getInstance().getUserId());
    }
}
