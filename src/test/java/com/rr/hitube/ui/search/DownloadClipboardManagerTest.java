package com.rr.hitube.ui.search;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.rr.biz.local.manager.DownloadManager;
import com.rr.biz.common.ui.CommonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class DownloadClipboardManagerTest extends SearchAppTestBase {

    private static List<View> windows() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private static void copy(String text) {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("link", text));
    }

    /**
     * The clipboard watch is started as MainActivity starts it (MainActivity itself does not come
     * up under Robolectric yet). A post link copied while the app is in the
     * foreground offers nothing; copied while it is in the background it offers the floating
     * button for two seconds, and a tap downloads the post's images.
     */
    @Test
    public void copiedLinkInBackgroundOffersDownload() throws Exception {
        grantStorage();
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<CommonActivity> main = Robolectric.buildActivity(CommonActivity.class,
                CommonActivity.createIntent(RuntimeEnvironment.getApplication(), SearchFragment.class.getName(), null)).setup();
        DownloadClipboardManager.Companion.getInstance();
        int before = windows().size();

        copy("https://www.instagram.com/p/Bsunset01/");
        assertEquals(before, windows().size());

        main.pause().stop();
        copy("just some words");
        assertEquals(before, windows().size());
        copy("https://www.instagram.com/p/Bsunset01/");
        assertEquals(before + 1, windows().size());
        windows().get(before).performClick();
        waitFor(() -> DownloadManager.getInstance().findByType(3).size() == 2);

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(before, windows().size());
    }
}
