/*
 * Tests the screen where queued videos get a download resolution before downloading. openList puts
 * beans into the static list held by AddDownloadListViewHolder, opens the screen from the splash
 * activity and lays the list out so rows exist as child views. rows lays it out again after clicks
 * change the data. Downloads are checked by loading each id from DownloadManager.
 */
package com.rr.hitube.ui;

import android.Manifest;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rr.biz.local.bean.SnapDownloadBean;
import com.rr.biz.local.manager.DownloadManager;
import com.rr.hitube.R;
import com.rr.hitube.ui.detail.DetailTestSupport;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResolutionFragmentTest extends DetailTestSupport {

    private FragmentActivity openList(String... ids) throws Exception {
        for (String id : ids) {
            AddDownloadListViewHolder.Companion.addDownloadBean(new SnapDownloadBean(id, "Video " + id, "3:35",
                    base() + "/vi/" + id + "/hqdefault.jpg", System.currentTimeMillis(), 0));
        }
        ResolutionFragment.Companion.goPage(splash);
        FragmentActivity a = next(splash);
        RecyclerView l = a.findViewById(R.id.recycleView);
        l.measure(0, 0);
        // A layout pass is needed for RecyclerView to create row views; without it getChildAt
        // returns null.
        l.layout(0, 0, 1080, 1800);
        return a;
    }

    private static RecyclerView rows(FragmentActivity a) {
        RecyclerView l = a.findViewById(R.id.recycleView);
        l.measure(0, 0);
        l.layout(0, 0, 1080, 1800);
        return l;
    }

    /** Resolution for all, then for one item, one item deleted, then the rest downloaded at their resolutions. */
    @Test
    public void setsResolutionsDeletesAndDownloads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity a = openList("vMelody0001", "vPixel00001", "vRoads00001");
        a.findViewById(R.id.tv_1080).performClick();
        // The 1080 button sets the same value, 3, on every bean.
        for (SnapDownloadBean b : AddDownloadListViewHolder.Companion.getDownloadBeans()) assertEquals(3, b.getResolution());

        // The list shows the last added bean first: row 0 is vRoads00001 and row 2 is vMelody0001,
        // as the download asserts below show.
        rows(a).getChildAt(0).findViewById(R.id.tv_resolution).performClick();
        LinearLayout options = ShadowDialog.getLatestDialog().findViewById(R.id.container);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Picks the option whose label starts with 360; for row 0 this stores resolution 2 on
            // vRoads00001.
            if (((TextView) options.getChildAt(i)).getText().toString().startsWith("360")) options.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper();
        rows(a).getChildAt(2).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, AddDownloadListViewHolder.Companion.getDownloadBeansSize());

        a.findViewById(R.id.tv_download).performClick();
        // Traced through: vRoads00001 was set to 360 and keeps 2, vPixel00001 is downloaded, and
        // vMelody0001, deleted from row 2, is not.
        assertEquals(2, DownloadManager.getInstance().load("vRoads00001").getResolution());
        assertNotNull(DownloadManager.getInstance().load("vPixel00001"));
        assertNull(DownloadManager.getInstance().load("vMelody0001"));
        assertTrue(a.isFinishing());
    }

    /** Without storage permission the download is refused and the list is kept. */
    @Test
    public void refusedCheckStartsNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity a = openList("vKitchen001");
        a.findViewById(R.id.tv_download).performClick();
        assertNull(DownloadManager.getInstance().load("vKitchen001"));
        // Refusal leaves both the download store and the static bean list untouched.
        assertEquals(1, AddDownloadListViewHolder.Companion.getDownloadBeansSize());
    }
}
