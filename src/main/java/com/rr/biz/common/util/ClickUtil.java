package com.rr.biz.common.util;

import android.os.SystemClock;

public class ClickUtil {
    private static final long MIN_INTERVAL_MS = 800;
    private static long lastClickTime;

    /**
     * True when called again within 800 ms of the last accepted click.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
