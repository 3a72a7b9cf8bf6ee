package com.rr.biz.common.util;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Lays the page out under a see-through status bar. Pages pad their content by the status bar
 * height themselves (SystemBarTintManager.getConfig()).
 */
public class StatusBarUtil {

    /**
     * Transparent bar with light icons, for dark page tops.
     */
    public static void setFullStatusBar(Window window, SystemBarTintManager manager) {
        setTransparentFullStatusBar(window, manager, false);
    }

    /**
     * White bar with dark icons; where dark icons are not available (before API 23) the bar is
     * tinted grey so the icons stay readable.
     */
    public static void setWhiteFullStatusBar(Window window, SystemBarTintManager manager) {
        if (window == null) return;
        boolean darkIcons = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        apply(window, darkIcons, darkIcons ? Color.WHITE : 0xFF999999);
        tint(manager, darkIcons ? Color.WHITE : 0xFF999999);
    }

    /**
     * Transparent bar; darkText asks for dark icons (API 23 and up).
     */
    public static void setTransparentFullStatusBar(Window window, SystemBarTintManager manager, boolean darkText) {
        if (window == null) return;
        apply(window, darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M, Color.TRANSPARENT);
        tint(manager, Color.TRANSPARENT);
    }

    private static void apply(Window window, boolean darkIcons, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkIcons) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(flags);
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private static void tint(SystemBarTintManager manager, int color) {
        if (manager == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) return;
        manager.setStatusBarTintEnabled(true);
        manager.setStatusBarTintColor(color);
    }
}
