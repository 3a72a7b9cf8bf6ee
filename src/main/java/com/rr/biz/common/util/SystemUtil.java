/*
 * Reads the device model name and the Android release version from Build.
 */
package com.rr.biz.common.util;

import android.os.Build;

public class SystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
