/*
 * Tests the download centre: bean writes rows into the download database and an optional file of
 * three bytes, row lays out a tab's list and returns one view holder, and both tests route to the
 * home page with a fixed storage report. The first test opens a row, resumes a download, deletes a
 * row and dismisses the tips header, each time checking the database or the adapter count. The
 * second test switches to the music tab with nothing stored and follows its "Go to download" link.
 * Database rows written by earlier calls stay in place, so each test writes the beans it needs
 * first.
 */
package com.rr.biz.setting.ui.download;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.rr.biz.local.bean.DownloadBean;
import com.rr.biz.download.DownloadDataManager;
import com.rr.biz.setting.R;
import com.rr.biz.setting.ui.Pages;
import com.rr.core.appcontext.AppFileStorage;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownHomeFragmentTest extends AppTestBase {

    /**
     * The download URL points at the test server, so a resumed download has somewhere to fetch
     * from.
     */
    private DownloadBean bean(String id, int type, int status, boolean onDisk) throws Exception {
        File f = new File(AppFileStorage.getDownloadPath(), id + ".bin");
        f.getParentFile().mkdirs();
        // With onDisk false no file is written and the current size is 0 out of 3, which is the
        // unfinished case the test resumes.
        if (onDisk) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{1, 2, 3});
            }
        }
        DownloadBean b = new DownloadBean.Builder().setDownloadId(id).setName(id).setType(type).setStatus(status)
                .setSavePath(f.getPath()).setDownloadUrl("http://127.0.0.1:" + server().port() + "/apk/hitube-2.apk")
                .setTotalSize(3).setCurrentSize(onDisk ? 3 : 0).build();
        // The bean is written to the database before the page opens, because the lists load from
        // there.
        DownloadDataManager.getInstance().updateNewDownload(b);
        return b;
    }

    private static RecyclerView.ViewHolder row(DownloadFragment f, int position) {
        // Without a measure and layout the list has no holders; the 5000-pixel height binds all
        // four rows of the all tab.
        f.recyclerview.measure(0, 0);
        f.recyclerview.layout(0, 0, 1080, 5000);
        return f.recyclerview.findViewHolderForAdapterPosition(position);
    }

    /** Four tabs over the download database with the storage bar; the all tab has the tips header and every row but the APK; open, pause, resume, delete. */
    @Test
    public void downloadCentreTabsAndActions() throws Exception {
        bean("video", 1, 4, true);
        bean("song", 4, 4, true);
        bean("image", 3, 3, false);
        bean("apk", 5, 4, true);
        ComponentName player = new ComponentName("com.example.player", "com.example.player.Play");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(player);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        filter.addDataType("video/*");
        pm.addIntentFilterForActivity(player, filter);

        // 1000 blocks in all, 300 free and 250 available; the 75 expected below matches (1000 -
        // 250) / 1000 = 75%, which uses the available count rather than the free count.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250);
        DownHomeFragment home = Pages.route("/setting/ui/downloadhome", new Bundle());
        assertEquals(75, home.progress.getProgress());
        android.support.v4.view.ViewPager pager = home.getView().findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(home.getString(R.string.download_title_song), pager.getAdapter().getPageTitle(1).toString());
        assertFalse(home.tvStorageSize.getText().toString().isEmpty());

        DownloadAllFragment all = null;
        // The all tab is found among the child fragments by class, not by index.
        for (Fragment c : home.getChildFragmentManager().getFragments()) if (c instanceof DownloadAllFragment) all = (DownloadAllFragment) c;
        DownloadFragment list = all;
        // Four items are the tips header plus the three beans other than the one named apk.
        waitFor(() -> list.downloadAdapter.getItemCount() == 4);

        int video = -1, image = -1;
        // Position 0 is the header, and the rows below it can come in any order, so the video and
        // image rows are found by their shown names.
        for (int i = 1; i < 4; i++) {
            String name = ((android.widget.TextView) row(list, i).itemView.findViewById(R.id.tv_name)).getText().toString();
            if (name.equals("video")) video = i;
            if (name.equals("image")) image = i;
        }
        row(list, video).itemView.performClick();
        Intent open = Pages.nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("video/*", open.getType());
        // The file is opened through the app's file provider as a content URI, so the player
        // filter above must match the content scheme.
        assertEquals("com.rr.hitube.fileprovider", open.getData().getAuthority());

        // the paused row shows how far it got
        assertEquals(android.view.View.VISIBLE, row(list, image).itemView.findViewById(R.id.progress1).getVisibility());
        row(list, image).itemView.findViewById(R.id.iv_download).performClick();
        int resumed = DownloadDataManager.getInstance().getStatus("image");
        // Three statuses are accepted so that the check holds however far the resumed download has
        // got.
        assertTrue("status " + resumed, resumed == 1 || resumed == 2 || resumed == 4);

        // The long click is what makes the delete icon reachable, and the confirm dialog then does
        // the deletion.
        row(list, video).itemView.performLongClick();
        row(list, video).itemView.findViewById(R.id.iv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(DownloadDataManager.getInstance().getDownloadBeanByID("video"));
        // One of four items is gone, leaving the header and two rows.
        assertEquals(3, list.downloadAdapter.getItemCount());

        row(list, 0).itemView.findViewById(R.id.iv_tips).performClick();
        // Tapping the header's tips icon removes the header, so only the two downloads remain.
        assertEquals(2, list.downloadAdapter.getItemCount());
    }

    /** An empty music tab shows its tips and "Go to download", which opens the in-app browser on SoundCloud. */
    @Test
    public void emptyMusicTabGoesToDownload() throws Exception {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 250);
        DownHomeFragment home = Pages.route("/setting/ui/downloadhome", new Bundle());
        android.support.v4.view.ViewPager pager = home.getView().findViewById(R.id.viewpager);
        // Switching without animation makes the music tab current at once, so its fragment exists
        // when the child fragments are searched.
        pager.setCurrentItem(1, false);
        DownloadMusicFragment music = null;
        for (Fragment c : home.getChildFragmentManager().getFragments()) if (c instanceof DownloadMusicFragment) music = (DownloadMusicFragment) c;
        android.view.View go = music.getView().findViewById(R.id.tv_go);
        // The link becomes visible only after the empty tab has loaded, so the tap waits until it
        // is shown.
        waitFor(go::isShown);
        tapOnScreen(go);
        Intent browser = Pages.nextStarted();
        assertEquals("https://m.soundcloud.com/", browser.getStringExtra("url"));
    }
}
