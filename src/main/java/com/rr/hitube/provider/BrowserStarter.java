package com.rr.hitube.provider;

import android.app.Activity;
import android.content.Context;

import com.rr.biz.common.util.ActivityUtil;
import com.rr.hitube.ui.search.BrowserWebActivity;

final class BrowserStarter {

    private BrowserStarter() {
    }

    /**
     * BrowserWebActivity is started without a new task, so a non-Activity context is replaced by
     * the current Activity when there is one.
     */
    static void open(Context context, String url) {
        if (!(context instanceof Activity) && ActivityUtil.getCurrentActivity() != null) {
            context = ActivityUtil.getCurrentActivity();
        }
        if (context != null) {
            BrowserWebActivity.Companion.goPage(context, url);
        }
    }
}
