/*
 * Wraps the Firebase Analytics instance for the application context, used for events without
 * parameters and for naming the current screen when a page starts.
 */
package com.rr.biz.datastatistics.firebase;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rr.core.appcontext.AppContextProvider;

/**
 * Description: 数据统计相关类
 */
public class FireBaseData {
    
    public static FirebaseAnalytics getAnalytics() {
        return FirebaseAnalytics.getInstance(AppContextProvider.getInstance().getContext());
    }
    
    public static void onEvent(String eventId) {
        getAnalytics().logEvent(eventId, null);
    }
    
    public static void onPageStart(Activity context, String pageName) {
        // The page name serves as both the screen name and the screen class override.
        getAnalytics().setCurrentScreen(context, pageName, pageName);
    }
}
