/*
 * Drives the automatic upgrade check end to end under Robolectric. Each test first asks the local
 * test server for a version with given silence and force flags, reports a connected Wi-Fi network,
 * opens the about page as the foreground activity and then runs the upgrade check. The tip
 * dialog's intent is read off the application's started-activity queue. The dialog is then
 * launched from that intent so its buttons can be pressed.
 */
package com.rr.hitube.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.TextView;

import com.rr.biz.setting.ui.Pages;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;
import com.rr.hitube.model.Upgrade;
import com.rr.hitube.ui.dialog.UpgradeTipDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AutoUpgradeHelperTest extends AppTestBase {

    private void newVersion(boolean silence, boolean force) throws Exception {
        // The flags go to the local test server as query parameters. Reading one byte makes the
        // request complete before the check runs, and try-with-resources closes the stream.
        try (InputStream in = new URL("http://127.0.0.1:" + server().port() + "/standin/appversion?silence=" + silence + "&force=" + force).openStream()) {
            in.read();
        }
    }

    private static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the shadowed connectivity service report an active, connected Wi-Fi network, the
        // condition under which the silent version is downloaded.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** A silent, forced version is downloaded on Wi-Fi, then the tip shows; declining a forced upgrade closes the app. */
    @Test
    public void silentForcedUpgradeDownloadsAndCannotBeSkipped() throws Exception {
        newVersion(true, true);
        wifi();
        Activity page = Pages.route("/setting/ui/about", new Bundle()).getActivity();
        new AutoUpgradeHelper().upgrade();
        // peek only looks, so the intent is still queued for the nextStarted call below.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent tip = Pages.nextStarted();
        assertEquals(UpgradeTipDialog.class.getName(), tip.getComponent().getClassName());
        Upgrade upgrade = tip.getParcelableExtra("upgrade");
        assertTrue(upgrade.isForce());
        // A non-empty file at the reported path shows the package was downloaded before the tip
        // was started.
        assertTrue(new File(upgrade.getPath()).length() > 0);

        UpgradeTipDialog dialog = Pages.launch(tip);
        assertTrue(((TextView) dialog.findViewById(R.id.upgrade_desc)).getText().toString().contains(upgrade.getVersionNo()));
        dialog.findViewById(R.id.upgrade_install).performClick();
        Intent install = Pages.nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        dialog.findViewById(R.id.upgrade_cancel).performClick();
        assertTrue(dialog.isFinishing());
        assertTrue(page.isFinishing());
    }

    /** Not silent: nothing is downloaded and no tip shows; an optional tip can be declined without closing the app. */
    @Test
    public void optionalUpgrade() throws Exception {
        newVersion(false, false);
        wifi();
        Activity page = Pages.route("/setting/ui/about", new Bundle()).getActivity();
        new AutoUpgradeHelper().upgrade();
        // Gives the background check time to finish; an empty queue afterwards means no tip was
        // started.
        Thread.sleep(1500);
        assertNull(Pages.nextStarted());

        Upgrade optional = new Upgrade(false, true, false, null, "http://127.0.0.1/x.apk", "1.0.9", 9, null);
        UpgradeTipDialog dialog = Pages.launch(new Intent(page, UpgradeTipDialog.class).putExtra("upgrade", optional));
        dialog.onBackPressed();
        assertTrue(dialog.isFinishing());
        assertFalse(page.isFinishing());
    }
}
