/*
 * Router executor registered at /web/service/gopage. It opens a WebViewFragment page for the given
 * WebModel, using the Context passed to init as a Starter.
 */
package com.rr.biz.web.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.model.WebModel;
import com.rr.biz.web.ui.WebViewFragment;
import com.rr.core.appcontext.Starter;
import com.rr.core.router.Executor;

@Route(path = "/web/service/gopage")
public class GoPageService implements Executor<WebModel> {

    private Context context;

    @Override
    public void excute(WebModel webModel, Callback cb) {
        // init must run first, and the Context must be a Starter or the cast throws. The callback
        // is never invoked.
        WebViewFragment.goPage((Starter) context, webModel);

    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
