/*
 * Both checks share one lookup of the active network from ConnectivityManager; a missing context,
 * service or active network all read as not connected.
 */
package com.rr.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rr.core.appcontext.AppContextProvider;

/**
 * Connection state of the device, read through the application context.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWiFiActive() {
        NetworkInfo info = getActiveNetworkInfo();
        // Wi-Fi counts only when it is the active, connected network; with mobile data active this
        // returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        Context context = AppContextProvider.getInstance().getContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
