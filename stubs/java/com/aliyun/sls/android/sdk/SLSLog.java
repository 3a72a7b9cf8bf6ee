// Stand-in for the Aliyun SLS Android SDK (not served): only the members this app calls.
package com.aliyun.sls.android.sdk;

import android.util.Log;

/** Console logging of the SDK, off until enableLog. */
public class SLSLog {
    private static final String TAG = "SLSLog";
    private static volatile boolean enabled;

    private SLSLog() {
    }

    public static void enableLog() {
        enabled = true;
    }

    public static void disableLog() {
        enabled = false;
    }

    static void logDebug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }
}
