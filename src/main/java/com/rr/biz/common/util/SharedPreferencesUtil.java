/*
 * Keeps app settings, counters, timestamps and session strings as key-value pairs in one private
 * SharedPreferences file named by FILE_NAME, opened through the application context from
 * getContext. Each value has a save or set method that writes with apply(), which updates the
 * in-memory copy at once and the disk in the background, and a getter that returns a fixed default
 * when the key is absent. Clear and remove methods write an empty string or zero instead of
 * deleting the key, so the has checks count both empty text and the literal "null" as no value.
 * Three getters take their own Context but open the same file.
 */
package com.rr.biz.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.rr.core.appcontext.AppContextProvider;

public class SharedPreferencesUtil {

    /**
     * Every method opens this name with MODE_PRIVATE, so changing it leaves all earlier stored
     * values behind in the old file.
     */
    public static final String FILE_NAME = "hitube";

    /**
     * These constant values are the keys actually written to disk; renaming a constant is
     * harmless, but changing its string orphans whatever was saved under the old key.
     */
    public static final String TIPS = "auto_tips";
    public static final String DOWNLOAD_NUMBER = "download_number";
    public static final String HOME_IS_TIPS = "home_is_tips";
    public static final String MORE_IS_TIPS = "more_is_tips";
    public static final String APP_VERSION = "app_version";
    public static final String DOWNLOAD_RESOLUTON = "download_resolution";
    public static final String DOWNLOAD_TIPS = "download_tips";
    public static final String WIFI_DOWNLOAD = "wifi_download";
    public static final String SIGN_IN_TIPS = "sign_in_tips";
    public static final String SIGN_IN_NOTICE = "sign_in_notice";
    public static final String SIGN_IN_TIME = "sign_in_time";
    public static final String BOX_NOTICE = "box_notice";
    public static final String BOX_TIME = "box_latest_time";
    public static final String DATASTATISTIC = "datastatistics";
    public static final String SESSION_YOUTUBE = "session_token";
    public static final String TOKEN_YOUTUBE = "youtube_token";
    /**
     * The cookie is kept under the key "youtube", not "cookie", and getYoutubeCookie reads that
     * same key.
     */
    public static final String COOKIE = "youtube";
    public static final String CSN = "csn";
    public static final String FIRST = "first";
    public static final String CUSTOMIZE_IP = "customize_ip";
    public static final String API = "api";
    public static final String APP_TAB = "app_tab";
    public static final String TEST_TAB = "test_tab";
    public static final String CHOOSE_COUNTRY = "country";

    public static final String LANGUAGE = "language";
    public static final String RESTRICTED = "restricted";

    /**
     * Lets callers read and write without passing a Context; getYoutubeCookie, getFirst and
     * getCurrentLanguage take one instead, but they reach the same file.
     */
    public static Context getContext() {
        return AppContextProvider.getInstance().getContext();
    }

    /**
     * Only ever writes true, and nothing in this class sets it back to false, so the flag is
     * one-way once saved.
     */
    public static void saveMoreIsTips() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(MORE_IS_TIPS, true);
        editor.apply();
    }

    /**
     * Returns false until saveMoreIsTips has run at least once.
     */
    public static boolean getMoreIsTips() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(MORE_IS_TIPS, false);

    }

    /**
     * Uses the same one-way pattern as the more flag: it writes true only, and getHomeIsTips reads
     * false until then.
     */
    public static void saveHomeIsTips() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(HOME_IS_TIPS, true);
        editor.apply();
    }

    public static boolean getHomeIsTips() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(HOME_IS_TIPS, false);

    }

    /**
     * Stores the count under the key "auto_tips"; getTipCount returns 0 when nothing has been
     * saved.
     */
    public static void saveTipCount(int num) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(TIPS, num);
        editor.apply();
    }

    public static int getTipCount() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt(TIPS, 0);

    }


    /**
     * Overwrites the stored number rather than adding to it, so a caller that wants to increment
     * must read getDownloadCount first and save the sum.
     */
    public static void saveDownloadCount(int num) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(DOWNLOAD_NUMBER, num);
        editor.apply();
    }

    public static int getDownloadCount() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt(DOWNLOAD_NUMBER, 0);

    }

    /**
     * Writes only when the running version code from ChannelUtil is greater than the stored one.
     * With nothing stored (0), the first run always writes. Stored 12 with current 13 writes 13; a
     * downgrade to 11 leaves 13 in place.
     */
    public static void saveVersionCode() {
        int num = ChannelUtil.getVersionCode();
        int old = getOldVersionCode();
        if (old < num) {
            SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(APP_VERSION, num);
            editor.apply();
        }

    }

    /**
     * Returns 0 if saveVersionCode never wrote; after saveVersionCode runs, this equals the
     * current code unless the app was downgraded.
     */
    public static int getOldVersionCode() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt(APP_VERSION, 0);

    }

    /**
     * Holds the chosen resolution as a plain int; getResolution returns 0 when none was saved.
     */
    public static void saveResolution(int resolution) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(DOWNLOAD_RESOLUTON, resolution);
        editor.apply();
    }

    public static int getResolution() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt(DOWNLOAD_RESOLUTON, 0);

    }

    /**
     * Like the other tip flags, this only sets true, and getDownloadTips reads false until it is
     * called.
     */
    public static void saveDownloadTips() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(DOWNLOAD_TIPS, true);
        editor.apply();
    }

    public static boolean getDownloadTips() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(DOWNLOAD_TIPS, false);

    }

    /**
     * Stores the string as given; in SharedPreferences, putString with null removes the key, so
     * getSessionToken then falls back to "".
     */
    public static void saveSessionToken(String session) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SESSION_YOUTUBE, session);
        editor.apply();
    }

    /**
     * Writes "" instead of removing the key, and hasSession counts that as no session.
     */
    public static void clearSeesion() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(SESSION_YOUTUBE, "");
        editor.apply();
    }

    /**
     * Reads the preference twice. It is false for "" (which covers a missing key) and for the
     * literal text "null", and true for any other string.
     */
    public static boolean hasSession() {
        return !TextUtils.isEmpty(getSessionToken()) && !getSessionToken().equals("null");
    }

    public static String getSessionToken() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(SESSION_YOUTUBE, "");

    }

    /**
     * Shares its save, clear, has and get pattern with the session token, under the key
     * "youtube_token".
     */
    public static void saveYoutubeToken(String token) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TOKEN_YOUTUBE, token);
        editor.apply();
    }


    /**
     * Empties the value rather than deleting it; hasYoutubeToken and hasYoutubeParams then report
     * false.
     */
    public static void clearYoutubeToken() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(TOKEN_YOUTUBE, "");
        editor.apply();
    }

    /**
     * Both empty text and the literal "null" count as no token.
     */
    public static boolean hasYoutubeToken() {
        return !TextUtils.isEmpty(getYouTubeToken()) && !getYouTubeToken().equals("null");
    }

    public static String getYouTubeToken() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(TOKEN_YOUTUBE, "");

    }

    /**
     * Uses the literal key "checkSum", with no constant. getYoutuCheckSum falls back to a built-in
     * fixed string only when the key is absent; a saved empty string comes back empty.
     */
    public static void saveYoutuCheckSum(String token) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("checkSum", token);
        editor.apply();
    }

    public static String getYoutuCheckSum() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString("checkSum", "6160c00d79d189f3af4c782c8f95cb60");

    }

    /**
     * Saved under "youTuVersionCode" and read back by getYoutuVersion.
     */
    public static void saveYoutuVersion(String version) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("youTuVersionCode", version);
        editor.apply();
    }

    /**
     * Saved under "youTuVersionName" and read back by getYoutuVersionName.
     */
    public static void saveYoutuVesionName(String version) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("youTuVersionName", version);
        editor.apply();
    }

    /**
     * Returns "1" both when the key is missing and when an empty string was saved, so the result
     * is never empty.
     */
    public static String getYoutuVersionName() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        String name = sharedPreferences.getString("youTuVersionName", "1");
        if (TextUtils.isEmpty(name)) {
            return "1";
        }
        return name;
    }

    /**
     * Falls back to the built-in default both when nothing is stored and when an empty string is
     * stored, so this getter never returns empty text.
     */
    public static String getYoutuVersion() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        String version = sharedPreferences.getString("youTuVersionCode", "2.20181115");
        if (TextUtils.isEmpty(version)) {
            return "2.20181115";
        }
        return version;
    }

    /**
     * Because getYoutuVersion never returns empty text, the third test always passes and the
     * result depends on hasYoutubeToken and hasSession alone.
     */
    public static boolean hasYoutubeParams() {
        return hasYoutubeToken() && hasSession() && !TextUtils.isEmpty(getYoutuVersion());
    }


    /**
     * Stored under the COOKIE key, whose value is "youtube"; clearYoutubeCookie empties it the
     * same way the tokens are emptied.
     */
    public static void saveYoutubeCookie(String cookie) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(COOKIE, cookie);
        editor.apply();
    }

    public static void clearYoutubeCookie() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(COOKIE, "");
        editor.apply();
    }

    /**
     * Reads through the given context instead of getContext; a null context throws
     * NullPointerException before anything is read.
     */
    public static String getYoutubeCookie(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(COOKIE, "");
    }


    /**
     * Stores the value under "csn". cleaCsn empties it and hasCsn applies the same empty-or-"null"
     * rule as the tokens.
     */
    public static void saveYoutucsn(String csn) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CSN, csn);
        editor.apply();
    }

    public static void cleaCsn() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CSN, "");
        editor.apply();
    }

    /**
     * Reads the preference twice; true only when the stored text is neither empty nor the literal
     * "null".
     */
    public static boolean hasCsn() {
        return !TextUtils.isEmpty(getYoutucsn()) && !getYoutucsn().equals("null");
    }

    public static String getYoutucsn() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(CSN, "");

    }

    /**
     * Writes the word "first" under the key "first". getFirst returns "" until then, so an empty
     * result means this has never run, and no method here clears it.
     */
    public static void saveFirst() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(FIRST, FIRST);
        editor.apply();
    }

    public static String getFirst(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(FIRST, "");

    }

    /**
     * Stores the tab string as given; getAppTab returns "" when nothing was saved.
     */
    public static void saveAppTab(String str) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(APP_TAB, str);
        editor.apply();
    }

    public static String getAppTab() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(APP_TAB, "");

    }

    /**
     * Stores the country string as given; getCountry returns "" when none has been chosen.
     */
    public static void saveCountry(String country) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CHOOSE_COUNTRY, country);
        editor.apply();
    }

    public static String getCountry() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(CHOOSE_COUNTRY, "");

    }

    /**
     * Records the current wall-clock time in milliseconds, which isLastOneToady passes to
     * TimeUtil.isToday.
     */
    public static void saveLastOneVlog() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("lastOneVlog", System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Returns a boxed Long, auto-boxed from getLong, with 0 when the key is absent.
     */
    public static Long getLastOne() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getLong("lastOneVlog", 0);
    }

    public static boolean isLastOneToady() {
        return TimeUtil.isToday(getLastOne());
    }

    /**
     * Writes 0 instead of removing the key, which gives the same value as never having saved.
     */
    public static void removeLastOne() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("lastOneVlog", 0);
        editor.apply();
    }

    /**
     * Records the current time in milliseconds; isAnimation checks it with TimeUtil.isToday, and
     * the value stays 0 until the first save.
     */
    public static void saveAnimationTime() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("animationTime", System.currentTimeMillis());
        editor.apply();
    }

    public static Long getAnimationTime() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getLong("animationTime", 0);
    }

    public static boolean isAnimation() {
        return TimeUtil.isToday(getAnimationTime());
    }

    /**
     * Stored as a float under "charge", so getLastChargeCount returns 0f until a value is written.
     */
    public static void saveLastChargeCount(float charge) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat("charge", charge);
        editor.apply();
    }

    public static float getLastChargeCount() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getFloat("charge", 0f);
    }

    /**
     * Despite the parameter name, this stores an int under the key "coins", and getLastCoinsCount
     * reads 0 until then.
     */
    public static void saveLastCoinsCount(int charge) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("coins", charge);
        editor.apply();
    }

    public static int getLastCoinsCount() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getInt("coins", 0);
    }

    /**
     * Saved under the LANGUAGE key; getCurrentLanguage reads it through a passed context and
     * returns "" when unset.
     */
    public static void setSaveLanguage(String language) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LANGUAGE, language);
        editor.apply();
    }

    public static String getCurrentLanguage(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(LANGUAGE, "");
    }

    /**
     * Stores whatever timestamp the caller passes, without reading the clock itself; getSignInTime
     * returns 0 until the first call.
     */
    public static void setSignInTime(long time) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(SIGN_IN_TIME, time);
        editor.apply();
    }

    public static long getSignInTime() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getLong(SIGN_IN_TIME, 0L);
    }


    /**
     * Saves the caller-supplied long under SIGN_IN_NOTICE; getSignInNoticeTime reads 0 until it is
     * set.
     */
    public static void setSignInNoticeTime(long time) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(SIGN_IN_NOTICE, time);
        editor.apply();
    }

    public static long getSignInNoticeTime() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getLong(SIGN_IN_NOTICE, 0L);
    }

    /**
     * Unlike the other boolean flags in this class, this one can be set either way.
     */
    public static void setSignInTips(boolean signInTips) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SIGN_IN_TIPS, signInTips);
        editor.apply();
    }

    /**
     * This is the only boolean getter here that defaults to true, so tips count as on until
     * setSignInTips(false) is stored.
     */
    public static boolean getSignInTips() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(SIGN_IN_TIPS, true);
    }

    /**
     * Saves the caller-supplied time under the key "box_latest_time"; getOpenBoxTime reads 0 until
     * it is set.
     */
    public static void setOpenBoxTime(long time) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(BOX_TIME, time);
        editor.apply();
    }

    public static long getOpenBoxTime() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getLong(BOX_TIME, 0L);
    }

    /**
     * Saves the caller-supplied time under BOX_NOTICE; getBoxNoticeTime reads 0 until it is set.
     */
    public static void setBoxNoticeTime(long time) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(BOX_NOTICE, time);
        editor.apply();
    }

    public static long getBoxNoticeTime() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getLong(BOX_NOTICE, 0L);
    }


    /**
     * Uses the generic literal key "time", which no other method here reads or writes.
     */
    public static void setTime(long time) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("time", time);
        editor.apply();
    }

    public static long getTime() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getLong("time", 0L);
    }

    /**
     * Saved under "pageCL"; getPageCl returns a fixed built-in default only while the key is
     * absent.
     */
    public static void savePageCl(String pageCl) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pageCL", pageCl);
        editor.apply();
    }

    public static String getPageCl() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("pageCL", "221559601");
    }

    /**
     * Saved under "pageLabel"; getPageLabel returns a fixed built-in default only while the key is
     * absent.
     */
    public static void savePageLabel(String pageLabel) {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pageLabel", pageLabel);
        editor.apply();
    }

    public static String getPageLabel() {
        SharedPreferences sharedPreferences = getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString("pageLabel", "youtube.ytfe.desktop_20181114_8_RC0");
    }


}
