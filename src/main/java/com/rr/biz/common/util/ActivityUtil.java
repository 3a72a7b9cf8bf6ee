/*
 * Remembers one current Activity through a static weak reference, so holding it here does not stop
 * the activity from being collected. getCurrentActivity returns null before the first set or once
 * the activity has been collected.
 */
package com.rr.biz.common.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityUtil {

    private static WeakReference<Activity> sActivity;

    public static Activity getCurrentActivity() {
        if (sActivity != null) {
            return sActivity.get();
        }
        return null;
    }

    public static void setCurrentActivity(Activity activity) {
        sActivity = new WeakReference<>(activity);
    }
}
