package com.rr.biz.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.rr.biz.common.constants.Constant;
import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.event.EventController;
import com.rr.core.appcontext.AppContextProvider;

/**
 * Feature switches: the gold version (reward features, only for the gold country) and the
 * "skin" state, which unlocks the full feature set once the user has shown real activity (a
 * share, watched videos, sign-ins, an invitation, or the hidden switch on the About page).
 */
public class VersionManagementUtil {
    private static final String FILE_NAME = "version_management";
    private static final String KEY_GOLD_VERSION = "gold_version";
    private static final String KEY_SKIN = "skin";
    private static final String KEY_WATCH_COUNT = "watch_count";
    /**
     * Watched videos that count as real use.
     */
    private static final int WATCH_COUNT_TO_OPEN_SKIN = 3;

    public static boolean isGoldVersion = readBoolean(KEY_GOLD_VERSION);
    public static boolean isSkinClose;
    /**
     * Set from the backend's skin check; a US address never switches skins.
     */
    public static boolean isUsIp;

    private static SharedPreferences prefs() {
        return AppContextProvider.getInstance().getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static boolean readBoolean(String key) {
        try {
            return prefs().getBoolean(key, false);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean getSkinStatus() {
        return prefs().getBoolean(KEY_SKIN, false);
    }

    public static void saveSkinStatus() {
        saveSkinStatus(true);
    }

    /**
     * Stores the skin state; turning it on also opens the skin at once and tells the pages.
     */
    public static void saveSkinStatus(boolean open) {
        prefs().edit().putBoolean(KEY_SKIN, open).apply();
        if (open && !isSkinClose && !isUsIp) {
            isSkinClose = true;
            EventController.postEvent(new BaseEvent("skin_close"));
        }
    }

    public static void setGoldVersion(boolean goldVersion) {
        isGoldVersion = goldVersion;
        prefs().edit().putBoolean(KEY_GOLD_VERSION, goldVersion).apply();
    }

    public static void clearGoldVersion() {
        isGoldVersion = false;
        prefs().edit().remove(KEY_GOLD_VERSION).apply();
    }

    public static boolean isShowGoldCountry(String country) {
        return Constant.COUNTRY_Malaysia.equals(country);
    }

    public static void setShare() {
        saveSkinStatus();
    }

    public static void setWatchVideo() {
        int count = prefs().getInt(KEY_WATCH_COUNT, 0) + 1;
        prefs().edit().putInt(KEY_WATCH_COUNT, count).apply();
        if (count >= WATCH_COUNT_TO_OPEN_SKIN) {
            saveSkinStatus();
        }
    }
}
