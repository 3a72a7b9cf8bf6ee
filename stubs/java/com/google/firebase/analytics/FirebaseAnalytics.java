// Stand-in for Firebase / Play services tasks (not served for this support-library app): only the members this app calls.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Events, screens and user data go to the log only; nothing is uploaded. */
public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    /**
     * User properties are only kept in this map and nothing reads them. Firebase Analytics, by
     * contrast, attaches them to the events it uploads.
     */
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        Log.d(TAG, "event " + name + (params != null ? " " + params : "") + (userId != null ? " user=" + userId : ""));
    }

    public void setCurrentScreen(@NonNull Activity activity, @Nullable String screenName, @Nullable String screenClassOverride) {
        Log.d(TAG, "screen " + screenName + " class=" + (screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName()));
    }

    public synchronized void setUserProperty(@NonNull String name, @Nullable String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
        Log.d(TAG, "user property " + name + "=" + value);
    }

    public synchronized void setUserId(@Nullable String id) {
        userId = id;
        Log.d(TAG, "user id " + id);
    }
}
