package com.rr.biz.user.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.rr.core.appcontext.AppContextProvider;

/**
 * Preferences of the user module: the cached me-page configuration (MineModel JSON).
 */
public class UserSharedPreferencesUtil {

    public static final String FILE_NAME = "sp_user_config";
    public static final String MINE = "mine";

    private static SharedPreferences getPreferences() {
        return AppContextProvider.getInstance().getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The cached MineModel JSON, or null when none is stored.
     */
    public static String getMine() {
        return getPreferences().getString(MINE, null);
    }

    public static void setMine(String json) {
        getPreferences().edit().putString(MINE, json).apply();
    }
}
