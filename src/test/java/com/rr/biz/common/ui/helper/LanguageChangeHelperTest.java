package com.rr.biz.common.ui.helper;

import android.app.Application;

import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class LanguageChangeHelperTest extends AppTestBase {

    /** Choosing a language switches the app's resources to it and is what the app reads back on its next start. */
    @Test
    public void switchesAppLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        LanguageChangeHelper.changeAppLanguage(app, LanguageChangeHelper.LANGUAGE_HARD_CN);
        SharedPreferencesUtil.setSaveLanguage(LanguageChangeHelper.LANGUAGE_HARD_CN);
        assertEquals(Locale.TRADITIONAL_CHINESE, app.getResources().getConfiguration().locale);

        SharedPreferencesUtil.setSaveLanguage(LanguageChangeHelper.LANGUAGE_MALAY);
        LanguageChangeHelper.setApplicationLanguage(app);
        assertEquals(new Locale("ms", "MY"), app.getResources().getConfiguration().locale);
        assertEquals(LanguageChangeHelper.LANGUAGE_MALAY, LanguageChangeHelper.getLanguage());
    }

    /** With no language chosen, the system's Chinese locale is followed also when it names its script. */
    @Test
    public void followsSystemChineseWithScript() {
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.forLanguageTag("zh-Hant-TW"));
            assertEquals(LanguageChangeHelper.LANGUAGE_HARD_CN, LanguageChangeHelper.getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }
}
