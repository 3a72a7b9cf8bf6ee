/*
 * Shows short toasts with the application context from any thread. A call made off the main thread
 * re-posts itself to the main looper, and the toast is made there.
 */
package com.rr.biz.common.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.debug.Debug;

/**
 * Short toasts from any thread.
 */
public class ToastUtil {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(int resId) {
        showToast(AppContextProvider.getInstance().getContext().getString(resId));
    }

    public static void showToast(String msg) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(msg)) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContextProvider.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            // Re-enters showToast on the main thread, where the looper check then passes.
            mainHandler.post(() -> showToast(msg));
        }
    }

    /**
     * Shown in debug builds only.
     */
    public static void showTestToast(String msg) {
        if (Debug.isDebug()) showToast(msg);
    }
}
