/*
 * Stores and reads a handful of app settings as key-value pairs in one private SharedPreferences
 * file, using the context returned by the inherited getContext(). Each setting has a static getter
 * that supplies a default when nothing has been saved and a static setter that writes one key.
 * Settings are independent, and methods can be called in any order.
 */
package com.rr.biz.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingSPUtil extends SharedPreferencesUtil {

    /**
     * Every getter and setter opens this same private file, so renaming it would leave previously
     * saved values unread.
     */
    private static final String FILE_NAME = "hitube";
    private static final String WIFI_DOWNLOAD = "wifi_download";
    private static final String RESTRICTED = "restricted";
    private static final String CUSTOMIZE_IP = "customize_ip";
    private static final String DATA_STATISTICS = "datastatistics";
    private static final String API = "api";
    private static final String TEST_TAB = "test_tab";


    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following isReportDatastatistics() call sees the new value, but no write failure is
     * reported.
     */
    public static void setDatastatistics(boolean boo) {
        SharedPreferences.Editor edit = getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(DATA_STATISTICS, boo);
        edit.apply();
    }

    public static boolean isReportDatastatistics() {
        return getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(DATA_STATISTICS, false);
    }


    /**
     * Unlike the other boolean settings, this one defaults to true, so a fresh install reports
     * true until saveWifiDownload(false) is called.
     */
    public static boolean isWifiDownload() {
        return getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(WIFI_DOWNLOAD, true);
    }

    public static void saveWifiDownload(boolean isWifiDownload) {
        SharedPreferences.Editor edit = getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(WIFI_DOWNLOAD, isWifiDownload);
        edit.apply();
    }

    public static boolean isRestricted() {
        return getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(RESTRICTED, false);
    }

    public static void saveRestricted(boolean restricted) {
        SharedPreferences.Editor edit = getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(RESTRICTED, restricted);
        edit.apply();
    }

    public static void saveCustomizeIP(String ip) {
        SharedPreferences.Editor edit = getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(CUSTOMIZE_IP, ip);
        edit.apply();
    }

    /**
     * getString falls back to an empty string when the key is absent, so callers get a non-null
     * value before saveCustomizeIP is ever called.
     */
    public static String getCustomizeIP() {
        return getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getString(CUSTOMIZE_IP, "");
    }

    /**
     * Reads the int stored under the key "api", which saveMilieuAPI writes; 0 is returned when
     * nothing is stored.
     */
    public static int getMilieuAPI() {
        return getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getInt(API, 0);
    }

    public static void saveMilieuAPI(int id) {
        SharedPreferences.Editor edit = getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.putInt(API, id);
        edit.apply();
    }

    /**
     * Backed by the key "test_tab", not a key named after the method; it defaults to false.
     */
    public static boolean isOpenTab() {
        return getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(TEST_TAB, false);
    }

    public static void saveOpenTab(boolean boo) {
        SharedPreferences.Editor edit = getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(TEST_TAB, boo);
        edit.apply();
    }

}
