/*
 * Reports whether the given Activity has asked for a fixed landscape or fixed portrait
 * orientation.
 */
package com.rr.hitube.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

public class CommonUtil {

    /*
     * 是否横屏
     */
    public static boolean isLandscape(Context context) {
        // The context must be an Activity or the cast throws; this reads the requested
        // orientation, so sensor or unspecified values give false here and in isPortrait.
        return ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /*
     * 是否竖屏
     */
    public static boolean isPortrait(Context context) {
        return ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
