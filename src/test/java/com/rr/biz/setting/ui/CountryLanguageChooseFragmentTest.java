/*
 * Covers the country and language chooser at "/setting/ui/country" in three cases: opened from
 * settings, opened with no arguments as on first run, and a LanguageSwitchDialog shown over the
 * about page. chooseLanguage goes from the country list to the language list, which uses the same
 * RecyclerView, and returns the intent the final choice starts. The tests launch that intent to
 * read the main tabs in the new language. Each test first turns the gold version off, so a change
 * back to true can be seen.
 */
package com.rr.biz.setting.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rr.biz.common.ui.helper.LanguageChangeHelper;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.setting.R;
import com.rr.biz.setting.ui.dialog.LanguageSwitchDialog;
import com.rr.core.widget.titlebar.TitleBar;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CountryLanguageChooseFragmentTest extends AppTestBase {

    /**
     * Clicks the first row whose name_tv text equals name, and fails if no row matches. The
     * measure and the 1080 by 5000 layout make the RecyclerView create holders for all rows, since
     * findViewHolderForAdapterPosition returns null for positions that are not laid out.
     */
    private static void tap(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (name.equals(((TextView) h.itemView.findViewById(R.id.name_tv)).getText().toString())) {
                h.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Settings' language page: Malaysia, then a language. */
    private static Intent chooseLanguage(String language) throws Exception {
        Bundle args = new Bundle();
        // "from" set to "setting" selects the path where a country is followed by a language step.
        args.putString("from", "setting");
        CountryLanguageChooseFragment f = Pages.route("/setting/ui/country", args);
        RecyclerView list = f.getView().findViewById(R.id.content_list_view);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        tap(list, "Malaysia");
        // Advances the main looper by 400 ms so the list switches to the language step before it
        // is read; the four rows and the "Language" title confirm the switch.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Language", ((TitleBar) f.getTitleBar()).getTitleText().toString());
        tap(list, language);
        // A language choice finishes the chooser, and the intent it started is returned.
        assertTrue(f.getActivity().isFinishing());
        return Pages.nextStarted();
    }

    /** From settings: Malaysia opens the language step; a language changes the app's language (the main screen's tabs read in it), turns on the gold version and opens the main screen; a second choice changes it again. */
    @Test
    public void malaysiaThenLanguage() throws Exception {
        VersionManagementUtil.setGoldVersion(false);
        Intent main = chooseLanguage("简体中文");
        assertEquals("Malaysia", SharedPreferencesUtil.getCountry());
        assertEquals("zh_CN", LanguageChangeHelper.getLanguage());
        assertTrue(VersionManagementUtil.isGoldVersion);
        assertEquals("com.rr.hitube.ui.main.MainActivity", main.getComponent().getClassName());
        // Launching the returned intent builds the main screen, whose tab labels must now show the
        // chosen language.
        android.app.Activity home = Pages.launch(main);
        assertEquals("首页", ((TextView) home.findViewById(com.rr.hitube.R.id.tv_home)).getText().toString());
        assertEquals("我的", ((TextView) home.findViewById(com.rr.hitube.R.id.tv_user)).getText().toString());

        // A second pass in the same test checks that the language changes again, from zh_CN to
        // ms_MY.
        main = chooseLanguage("Melayu");
        assertEquals("ms_MY", LanguageChangeHelper.getLanguage());
        home = Pages.launch(main);
        assertEquals("Utama", ((TextView) home.findViewById(com.rr.hitube.R.id.tv_home)).getText().toString());
        assertEquals("Saya", ((TextView) home.findViewById(com.rr.hitube.R.id.tv_user)).getText().toString());
    }

    /** First run: another country saves it without a language and leaves the gold version off; Skip goes to the main screen. */
    @Test
    public void firstRunCountryAndSkip() throws Exception {
        VersionManagementUtil.setGoldVersion(false);
        // With no arguments, picking a country ends the flow at once instead of showing languages.
        CountryLanguageChooseFragment f = Pages.route("/setting/ui/country", new Bundle());
        RecyclerView list = f.getView().findViewById(R.id.content_list_view);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        tap(list, "Singapore");
        assertEquals("Singapore", SharedPreferencesUtil.getCountry());
        // Singapore, unlike the settings path with Malaysia, leaves the gold version off.
        assertFalse(VersionManagementUtil.isGoldVersion);
        assertEquals("com.rr.hitube.ui.main.MainActivity", Pages.nextStarted().getComponent().getClassName());

        CountryLanguageChooseFragment skip = Pages.route("/setting/ui/country", new Bundle());
        ((TitleBar) skip.getTitleBar()).findViewById(com.rr.hitube.R.id.titlebar_right).performClick();
        assertEquals("com.rr.hitube.ui.main.MainActivity", Pages.nextStarted().getComponent().getClassName());
        assertTrue(skip.getActivity().isFinishing());
    }

    /** The language sheet: a choice is saved and applied, then after a second the main screen relaunches. */
    @Test
    public void languageSwitchDialog() throws Exception {
        android.app.Activity host = Pages.route("/setting/ui/about", new Bundle()).getActivity();
        LanguageSwitchDialog dialog = new LanguageSwitchDialog(host);
        dialog.show();
        dialog.findViewById(R.id.malay_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("ms_MY", LanguageChangeHelper.getLanguage());
        // 1100 ms runs past the one-second delay before the relaunch intent is started.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        Intent main = Pages.nextStarted();
        assertEquals("com.rr.hitube.ui.main.MainActivity", main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
