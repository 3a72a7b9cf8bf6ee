package com.rr.hitube.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.core.router.Executor;

/**
 * Opens the in-app browser on its Instagram guide page (no url). Param: the Context to start from.
 */
@Route(path = "/home/service/ins")
public class InsService implements Executor<Context> {

    @Override
    public void init(Context context) {
    }

    @Override
    public void excute(Context context, Callback callback) {
        BrowserStarter.open(context, null);
        if (callback != null) callback.onCall(context);
    }
}
