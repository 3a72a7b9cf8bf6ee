package com.rr.core.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.appcontext.Starter;
import com.rr.core.debug.loger.Log;

/**
 * A navigation to the page at a path. An Activity route starts that activity with the extras; a
 * Fragment route starts a host activity: TitleBarActivity when {@link #KEY_ACTIVITY_TYPE} is
 * {@link #TITLE_BAR_ACTIVITY} (the default), CommonActivity when it is
 * {@link #CONTAINER_ACTIVITY}. The host finds the fragment class name under
 * {@link #KEY_FRAGMENT_CLASS} and the fragment arguments (all extras given here) under
 * {@link #KEY_FRAGMENT_ARGS}; the same extras are also set on the intent itself.
 */
public class NavigatorRouterMeta {

    public static final String KEY_ACTIVITY_TYPE = "activity_type";
    public static final String KEY_FRAGMENT_CLASS = "key_router_fragment";
    public static final String KEY_FRAGMENT_ARGS = "key_router_args";

    public static final int TITLE_BAR_ACTIVITY = 0;
    public static final int CONTAINER_ACTIVITY = 1;

    static final String TITLE_BAR_ACTIVITY_CLASS = "com.rr.biz.common.ui.TitleBarActivity";
    static final String COMMON_ACTIVITY_CLASS = "com.rr.biz.common.ui.CommonActivity";

    private final String path;
    private final Class<?> target;
    private final Bundle extras = new Bundle();
    private Starter starter;
    private int requestCode = -1;
    private int flags;

    NavigatorRouterMeta(String path, Class<?> target) {
        this.path = path;
        this.target = target;
    }

    /**
     * A null starter falls back to the app-wide one.
     */
    public NavigatorRouterMeta setStarter(Starter starter) {
        this.starter = starter;
        return this;
    }

    /**
     * With a code of 0 or more the page is started for a result.
     */
    public NavigatorRouterMeta setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public NavigatorRouterMeta withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public NavigatorRouterMeta withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public NavigatorRouterMeta withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public NavigatorRouterMeta withFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    public NavigatorRouterMeta with(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    public void navigation() {
        if (target == null) {
            Log.e("Router", "no page registered for " + path);
            return;
        }
        Starter from = starter != null ? starter : AppContextProvider.getInstance().getStarter();
        Context context = from.getAttatchContext();
        Intent intent;
        if (Activity.class.isAssignableFrom(target)) {
            intent = new Intent(context, target);
        } else if (android.support.v4.app.Fragment.class.isAssignableFrom(target)
                || android.app.Fragment.class.isAssignableFrom(target)) {
            int type = extras.getInt(KEY_ACTIVITY_TYPE, TITLE_BAR_ACTIVITY);
            intent = new Intent();
            intent.setClassName(context, type == CONTAINER_ACTIVITY ? COMMON_ACTIVITY_CLASS : TITLE_BAR_ACTIVITY_CLASS);
            intent.putExtra(KEY_FRAGMENT_CLASS, target.getName());
            intent.putExtra(KEY_FRAGMENT_ARGS, new Bundle(extras));
        } else {
            Log.e("Router", path + " is not a page: " + target.getName());
            return;
        }
        intent.putExtras(extras);
        if (flags != 0) {
            intent.addFlags(flags);
        }
        if (requestCode >= 0) {
            from.startActivityForResult(intent, requestCode);
        } else {
            from.startActivity(intent);
        }
    }
}
