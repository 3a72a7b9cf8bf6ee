package com.rr.core.utils;

import android.os.Handler;
import android.os.Looper;

public class OnBackMainThread {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs the task on the main thread: at once when already there, otherwise posted.
     */
    public static void onBackMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
