/*
 * Drives the settings screen under Robolectric: open routes to it with the gold version on and a
 * mail argument, and each test then finds a row by its type, lays the list out and clicks it. Each
 * test then checks the page that was started, the dialog that appeared, or the stored preference.
 * position and tapRow read the adapter's current data, so they only work after open has waited for
 * rows. Preferences and the gold-version flag are process-wide, so the debug test reads each value
 * before a tap and compares after, rather than assuming a starting value.
 */
package com.rr.biz.setting.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.rr.biz.common.util.SettingSPUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.setting.R;
import com.rr.biz.setting.ui.viewmodel.SettingViewModel;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.web.ui.WebViewFragment;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingFragmentTest extends AppTestBase {

    private SettingFragment open() throws Exception {
        // Set before routing, because which rows the fragment builds depends on this flag, and
        // rowsFollowTheSettings expects the gold-version set.
        VersionManagementUtil.setGoldVersion(true);
        Bundle args = new Bundle();
        // An empty phone and a real mail, so the mail is the value rowsFollowTheSettings can find
        // in row type 2.
        args.putString("key_param_phone", "");
        args.putString("key_param_mail", "viewer@mail.example");
        SettingFragment f = Pages.route("/setting/ui/setting", args);
        // The rows may arrive after route returns, and every helper below reads the adapter, so an
        // empty adapter would make position throw.
        waitFor(() -> f.settingAdapter.getItemCount() > 0);
        return f;
    }

    /**
     * Returns the first adapter index whose row has this type, so the result follows the current
     * row order and not a fixed index.
     */
    private static int position(SettingFragment f, int type) {
        List<SettingViewModel> rows = f.settingAdapter.getData();
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).getType() == type) return i;
        // Failing with the missing type names the cause, where returning -1 would surface later as
        // a null view holder.
        throw new AssertionError("no row of type " + type);
    }

    private static void tapRow(SettingFragment f, int type) {
        RecyclerView list = f.recyclerview;
        // A RecyclerView that was never laid out has no view holders, so
        // findViewHolderForAdapterPosition would return null; the 5000-pixel height leaves room
        // for every settings row to be bound at once.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        list.findViewHolderForAdapterPosition(position(f, type)).itemView.performClick();
        // Runs the work the click posted to the main looper, so the started page, the dialog or
        // the preference write is in place before the caller checks it.
        ShadowLooper.idleMainLooper();
    }

    /** The rows Setting builds (gold version and debug build), in display order by type. */
    @Test
    public void rowsFollowTheSettings() throws Exception {
        SettingFragment f = open();
        List<Integer> types = new ArrayList<>();
        for (SettingViewModel m : f.settingAdapter.getData()) types.add(m.getType());
        // Type 11 comes before 10, so the expected list pins the display order rather than sorting
        // by type.
        assertEquals("[1, 2, 3, 4, 5, 6, 8, 9, 11, 10]", types.toString());
        assertEquals("viewer@mail.example", f.settingAdapter.getItem(position(f, 2)).getText());
    }

    /** Phone row opens the binding page; language row the country page from settings; about opens about. */
    @Test
    public void rowTapsOpenTheirPages() throws Exception {
        SettingFragment f = open();
        tapRow(f, 1);
        assertEquals(PhoneBindFragment.class.getName(), Pages.nextStarted().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        tapRow(f, 3);
        Intent lang = Pages.nextStarted();
        assertEquals(CountryLanguageChooseFragment.class.getName(), lang.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        assertEquals("setting", lang.getStringExtra("from"));
        tapRow(f, 4);
        assertEquals(AboutFragment.class.getName(), Pages.nextStarted().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
    }

    /** Wi-Fi row: "yes" stores true, "no" false, and the row text follows. */
    @Test
    public void wifiDownloadDialogStoresTheChoice() throws Exception {
        SettingFragment f = open();
        tapRow(f, 6);
        // Cancel is the "no" answer: it stores false and sets the row text to text_no.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertFalse(SettingSPUtil.isWifiDownload());
        // The row is looked up again after the tap, so the check sees the adapter's updated item.
        assertEquals(f.getString(R.string.text_no), f.settingAdapter.getItem(position(f, 6)).getText());
        tapRow(f, 6);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertTrue(SettingSPUtil.isWifiDownload());
        assertEquals(f.getString(R.string.text_yes), f.settingAdapter.getItem(position(f, 6)).getText());
    }

    /** Debug rows: the environment cycles, the statistics and tab switches flip, the custom IP is saved and drops the gold version. */
    @Test
    public void debugRowsChangeTheirSettings() throws Exception {
        SettingFragment f = open();
        int env = SettingSPUtil.getMilieuAPI();
        tapRow(f, 8);
        // The environment cycles through three values and wraps, so a start of 2 becomes (2 + 1) %
        // 3 = 0.
        assertEquals((env + 1) % 3, SettingSPUtil.getMilieuAPI());
        boolean report = SettingSPUtil.isReportDatastatistics();
        tapRow(f, 9);
        assertEquals(!report, SettingSPUtil.isReportDatastatistics());
        boolean tab = SettingSPUtil.isOpenTab();
        tapRow(f, 11);
        assertEquals(!tab, SettingSPUtil.isOpenTab());

        tapRow(f, 10);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText ip = dialog.findViewById(R.id.dialog_title);
        // The dialog starts out showing the server address the app currently uses, built from the
        // test server's port.
        assertEquals("127.0.0.1:" + server().port(), ip.getText().toString());
        // The spaces around the new address check that saving trims it: " localhost:port " is
        // stored as "localhost:port".
        ip.setText(" localhost:" + server().port() + " ");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("localhost:" + server().port(), SettingSPUtil.getCustomizeIP());
        assertFalse(VersionManagementUtil.isGoldVersion);
        assertFalse(dialog.isShowing());
    }

    /** Clearing the cache shows the new size in the row. */
    @Test
    public void clearCacheShowsTheNewSize() throws Exception {
        SettingFragment f = open();
        // Puts a known value into the row so that any text the clear step writes counts as a
        // change.
        f.settingAdapter.getItem(position(f, 5)).setText("9.9MB");
        tapRow(f, 5);
        // Waits rather than asserting at once, since the new size is written after the tap
        // returns.
        waitFor(() -> !"9.9MB".equals(f.settingAdapter.getItem(position(f, 5)).getText()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The agreement link opens the user-agreement web page; sign-out clears the user only after confirming. */
    @Test
    public void agreementAndSignOut() throws Exception {
        SettingFragment f = open();
        f.getView().findViewById(R.id.tv_agreement).performClick();
        Intent web = Pages.nextStarted();
        assertEquals(WebViewFragment.class.getName(), web.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        // Only the start of the URL is fixed, so the check does not depend on the rest of the
        // link.
        assertTrue(web.getStringExtra(WebViewFragment.KEY_WEBVIEW_URL).startsWith("user-agreement"));

        // Signs in first, so the token check after the confirm tap has a non-empty token to see
        // removed.
        Pages.login(server().port());
        ShadowLooper.idleMainLooper();
        f.getView().findViewById(R.id.tv_sign_out).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Before the dialog is confirmed, the token must still be set, which shows that the
        // sign-out tap alone clears nothing.
        assertFalse(MyUserManager.getInstance().getToken() == null || MyUserManager.getInstance().getToken().isEmpty());
        confirm.findViewById(R.id.dialog_confirm).performClick();
        ShadowLooper.idleMainLooper();
        String token = MyUserManager.getInstance().getToken();
        assertTrue(token == null || token.isEmpty());
    }
}
