/*
 * Returns a device id string: the system ANDROID_ID read through the application context, or else
 * a random UUID stored once in a private preferences file and returned on later calls.
 */
package com.rr.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.rr.core.appcontext.AppContextProvider;

import java.util.UUID;

public class AppUtil {

    private static final String PREFS = "core_device";
    private static final String KEY_ID = "device_id";

    /**
     * The device's ANDROID_ID, or a random id kept in the app's preferences when there is none.
     */
    public static String getDeviceId() {
        Context context = AppContextProvider.getInstance().getContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty ANDROID_ID counts as missing, the same as null.
        if (!StrUtil.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_ID, null);
        if (StrUtil.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            // apply writes asynchronously, but the value is already in the preferences object, so
            // the next call reads the same id.
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
