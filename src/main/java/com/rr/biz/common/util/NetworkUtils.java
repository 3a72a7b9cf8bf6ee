/*
 * Reports the device's connection. Every public method goes through getConnectedNetworkInfo, which
 * returns the ConnectivityManager's active network only when it is connected. The type checks then
 * compare that network's type. A null context or no connected network gives false, or "none".
 */
package com.rr.biz.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connection state of the device.
 */
public class NetworkUtils {

    /**
     * The active network if it is connected, else null.
     */
    public static NetworkInfo getConnectedNetworkInfo(Context context) {
        if (context == null) return null;
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // An active network that is not connected is treated as no network.
        return info != null && info.isConnected() ? info : null;
    }

    public static boolean isNetworkAvailable(Context context) {
        return getConnectedNetworkInfo(context) != null;
    }

    public static boolean isWifiNetwork(Context context) {
        NetworkInfo info = getConnectedNetworkInfo(context);
        // Example: a connected network that is neither Wi-Fi nor mobile gives false here and from
        // isMobileNetwork, and "other" from getNetworkState.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = getConnectedNetworkInfo(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * "wifi", "mobile", "other" or "none".
     */
    public static String getNetworkState(Context context) {
        NetworkInfo info = getConnectedNetworkInfo(context);
        if (info == null) return "none";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "wifi";
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) return "mobile";
        return "other";
    }
}
