/*
 * Maps a stored language code to a Locale and pushes it into Android resource configurations.
 * getLanguage reads the saved preference, or the system locale when none is saved, and reduces it
 * to one of four supported codes. getSetLanguageLocale turns that code into a Locale. setLocal and
 * setApplicationLanguage then apply that Locale to a context's or the application's resources.
 * changeAppLanguage is a separate direct path that applies a code the caller passes in.
 */
package com.rr.biz.common.ui.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.utils.StrUtil;

import java.util.Locale;

/**
 * 多语言 helper
 */
public class LanguageChangeHelper {

    /**
     * Codes are language or language_country strings, matching the form getLanguage builds from
     * the system locale.
     */
    public static final String LANGUAGE = "language";/*多语言类型字段*/
    public static final String LANGUAGE_ENGLISH = "en";/*英语*/
    public static final String LANGUAGE_SIMPLE_CN = "zh_CN";/*简体中文*/
    public static final String LANGUAGE_HARD_CN = "zh_TW";/*繁體中文*/
    public static final String LANGUAGE_MALAY = "ms_MY";/*马来语*/

    /***
     * 修改应用多语言类型
     */
    public static void changeAppLanguage(Context context, String languageType) {
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // A null languageType throws here. Any code not listed below leaves the locale as it was,
        // but the configuration is still reapplied.
        if (languageType.equals(LANGUAGE_ENGLISH)) {
            // 英文
            configuration.locale = new Locale(LANGUAGE_ENGLISH, "");
        } else if (languageType.equals(LANGUAGE_SIMPLE_CN)) {
            // 简体中文
            configuration.locale = Locale.SIMPLIFIED_CHINESE;
        } else if (languageType.equals(LANGUAGE_HARD_CN)) {
            // 繁体中文
            configuration.locale = Locale.TRADITIONAL_CHINESE;
        } else if (languageType.equals(LANGUAGE_MALAY)) {
            // 马来语
            configuration.locale = new Locale("ms", "MY");
        } else if (languageType.equals("")) {
            // 跟随系统
            configuration.locale = Locale.getDefault();
        }
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /***
     * 获取当前应用语言类型
     */
    public static String getLanguage() {
        return getLanguage(AppContextProvider.getInstance().getContext());
    }

    /***
     * 获取当前应用语言类型
     */
    public static String getLanguage(Context context) {
        // An empty or missing preference means following the system language.
        String language = SharedPreferencesUtil.getCurrentLanguage(context);
        String stringLanguage;

        if (StrUtil.isEmpty(language)) {
            Locale locale = Locale.getDefault();// 获取当前系统语言环境
            // For example, a simplified Chinese system yields "zh_CN", while a system locale with
            // no country yields something like "en_".
            stringLanguage = locale.getLanguage() + "_" + locale.getCountry();
        } else {
            stringLanguage = language;
        }

        // Anything not matched falls to English, so "zh_HK" or "fr_FR" both return "en". The
        // result is therefore always one of the four constants.
        switch (stringLanguage) {
            case LANGUAGE_SIMPLE_CN:
                language = LANGUAGE_SIMPLE_CN;
                break;
            case LANGUAGE_HARD_CN:
                language = LANGUAGE_HARD_CN;
                break;
            case LANGUAGE_MALAY:
                language = LANGUAGE_MALAY;
                break;
            default:
                language = LANGUAGE_ENGLISH;
                break;
        }
        return language;
    }

    /**
     * Relies on getLanguage returning only the four codes, so the English branch covers "en" and
     * every unsupported system locale.
     */
    public static Locale getSetLanguageLocale(Context context) {
        String language = LanguageChangeHelper.getLanguage(context);
        Locale myLocale;
        if (language.equals(LanguageChangeHelper.LANGUAGE_SIMPLE_CN)) {
            // 简体中文
            myLocale = Locale.SIMPLIFIED_CHINESE;
        } else if (language.equals(LanguageChangeHelper.LANGUAGE_HARD_CN)) {
            // 繁体中文
            myLocale = Locale.TRADITIONAL_CHINESE;
        } else if (language.equals(LanguageChangeHelper.LANGUAGE_MALAY)) {
            // 马来语
            myLocale = new Locale("ms", "MY");
        } else {
            // 其它language按照英语
            myLocale = new Locale("en", "");
        }
        return myLocale;
    }

    /**
     * First copies the configuration of a locale-specific context into this context's resources,
     * then repeats the update on the application resources.
     */
    public static void onConfigurationChanged(Context context){
        Resources resources = context.getResources();
        resources.updateConfiguration(setLocal(context).getResources().getConfiguration(), resources.getDisplayMetrics());
        setApplicationLanguage(context);
    }
    public static void setApplicationLanguage(Context context) {
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = getSetLanguageLocale(context);
        // On API 24 and above, the process-wide default LocaleList is also replaced, so
        // Locale-dependent code elsewhere sees the app language.
        if (Build.VERSION.SDK_INT >= 24){
            LocaleList localeList = new LocaleList(config.locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context.getApplicationContext().createConfigurationContext(config);
        }
        resources.updateConfiguration(config, dm);
    }

    /**
     * Callers must use the returned context. On API 17 and above it is a new context, and the
     * passed one is left unchanged.
     */
    public static Context setLocal(Context context) {
        Locale locale = getSetLanguageLocale(context);
        return updateResources(context, locale);
    }

    private static Context updateResources(Context context, Locale locale) {
        Resources resources = context.getResources();
        // Works on a copy so the live configuration is not changed on the API 17 and above path.
        Configuration configuration = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            // Before API 17 no configuration context exists, so the resources are mutated in place
            // and the same context is returned.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }
}
