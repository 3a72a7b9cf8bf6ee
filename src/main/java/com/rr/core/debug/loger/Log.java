/*
 * Static logging helpers that forward to android.util.Log, using the tag "Thor" whenever no tag is
 * given.
 */
package com.rr.core.debug.loger;

/**
 * Logcat wrapper with a default tag.
 */
public class Log {

    private static final String TAG = "Thor";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches logcat.
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable throwable, String msg) {
        android.util.Log.e(TAG, String.valueOf(msg), throwable);
    }
}
