/*
 * Passes the caller the current value of MyUserManager.getInstance().getMyr() at once. No request
 * is made here.
 */
package com.rr.biz.user.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.user.MyUserManager;
import com.rr.core.router.Executor;

@Route(path = "/user/service/getexchangerate")
public class GetExchangeRateService implements Executor {

    @Override
    public void init(Context context) {

    }

    @Override
    public void excute(Object data, Callback callback) {

        callback.onCall(MyUserManager.getInstance().getMyr());
    }
}
