/*
 * Handles a router call that selects a main-page tab. excute reads the tab name from a Map or a
 * plain String and prefers a MainActivity as the context. It then either asks that activity to
 * change tab on the main thread, or starts MainActivity with an extra naming the page. The
 * callback gets onFail when no tab was given, and onCall with the tab name otherwise.
 */
package com.rr.hitube.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.util.ActivityUtil;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.router.Executor;
import com.rr.hitube.ui.main.MainActivity;

import java.util.Map;

/**
 * Switches the main page to a tab. Param: map with "context" and "tab" (home, gold, user,
 * user_pro, download).
 */
@Route(path = "/home/main/tab")
public class MainTabService implements Executor<Object> {

    @Override
    public void init(Context context) {
    }

    @Override
    public void excute(Object param, Callback callback) {
        Context context = null;
        String tab = null;
        if (param instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) param;
            Object c = map.get("context");
            Object t = map.get("tab");
            context = c instanceof Context ? (Context) c : null;
            // Any non-null value becomes a tab through toString. A missing "context" entry, or one
            // that is not a Context, leaves context null.
            tab = t == null ? null : t.toString();
        } else if (param instanceof String) {
            tab = (String) param;
        }
        if (tab == null) {
            if (callback != null) callback.onFail(null);
            return;
        }
        // A given context that is not the main page is replaced by the current Activity when that
        // Activity is a MainActivity.
        if (!(context instanceof MainActivity) && ActivityUtil.getCurrentActivity() instanceof MainActivity) {
            context = ActivityUtil.getCurrentActivity();
        }
        final String target = tab;
        if (context instanceof MainActivity) {
            final MainActivity mainActivity = (MainActivity) context;
            // The change is posted, so onCall below runs before the tab actually switches. A
            // finishing activity is skipped.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!mainActivity.isFinishing()) {
                    mainActivity.changeTab(target);
                }
            });
        } else {
            // bring the main page to the front; it switches to gold or home in onNewIntent
            if (context == null) {
                context = AppContextProvider.getInstance().getContext();
            }
            Intent intent = new Intent(context, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity instead of stacking a new
            // one. NEW_TASK is required when starting from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Only "gold" keeps its page here. user, user_pro, download or any other tab all send
            // "home_page".
            intent.putExtra("key_param_data", "gold".equals(target) ? "gold_page" : "home_page");
            context.startActivity(intent);
        }
        if (callback != null) callback.onCall(target);
    }
}
