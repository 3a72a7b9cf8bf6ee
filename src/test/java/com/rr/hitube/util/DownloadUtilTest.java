/*
 * Tests of DownloadUtil, run against the local test server that AppTestBase provides. The first
 * test fetches an APK through addCommonLoad and checks the saved file byte for byte against a
 * direct read of the same URL. The second walks pending downloads through SnapDownloadManager,
 * from adding and updating to deleting, and then moves them into DownloadManager. Both tests work
 * through shared singletons: DownloadUtil.INSTANCE, SnapDownloadManager and DownloadManager.
 */
package com.rr.hitube.util;

import com.rr.biz.download.DownloadListener;
import com.rr.biz.download.DownloadStatus;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.biz.local.bean.SnapDownloadBean;
import com.rr.biz.local.manager.DownloadManager;
import com.rr.biz.local.manager.SnapDownloadManager;
import com.rr.core.appcontext.AppFileStorage;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DownloadUtilTest extends AppTestBase {

    /** The upgrade's APK, fetched by a bare DownloadTask as AutoUpgradeHelper asks for it. */
    @Test
    public void addCommonLoadFetchesApk() throws Exception {
        String url = "http://127.0.0.1:" + server().port() + "/apk/hitube-7.apk";
        // The id is the URL's hashCode as a string, so the id that onSuccess reports can be
        // compared with this bean's id below.
        DownloadBean bean = new DownloadBean.Builder().setDownloadUrl(url).setExt("1.0.7").setType(5)
                .setDownloadId(String.valueOf(url.hashCode())).setSavePath(AppFileStorage.getDownloadPath() + "/apk/up.apk").build();
        // The listener may be called off the test thread, so the id is handed over through an
        // AtomicReference. Only onSuccess is overridden, so done stays null unless the download
        // succeeds.
        AtomicReference<String> done = new AtomicReference<>();
        DownloadUtil.INSTANCE.addCommonLoad(bean, new DownloadListener() {
            @Override
            public void onSuccess(String id) {
                done.set(id);
            }
        });
        waitFor(() -> done.get() != null);
        assertEquals(bean.getDownloadId(), done.get());
        // The expected bytes come from a second, direct read of the same URL, so the test does not
        // depend on the size or content of the served APK.
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buf = new byte[8192];
            // The loop stops when read returns -1 at end of stream.
            for (int n; (n = in.read(buf)) > 0; ) expected.write(buf, 0, n);
        }
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(new File(bean.getSavePath()).toPath()));
        // Once success is reported, no file with the .temp suffix may be left beside the saved
        // file.
        assertFalse(new File(bean.getSavePath() + ".temp").exists());
    }

    /**
     * Builds a related-video bean with only the id and name set, which is enough for
     * addDownloadList.
     */
    private static DetailModel.RelatedVideosBean related(String id) {
        DetailModel.RelatedVideosBean v = new DetailModel.RelatedVideosBean();
        v.setVideoId(id);
        v.setName("name " + id);
        return v;
    }

    /**
     * Pending downloads: added newest first, given a resolution, one deleted, and the rest handed
     * to the download list as paused (the mobile-data "cancel" choice), which empties the pending
     * list.
     */
    @Test
    public void pendingDownloadsSavedUpdatedDeletedAndMovedToDownloads() {
        for (String id : new String[]{"vKitchen001", "vKitchen002", "vPixel00003"}) {
            // Each id is new, so each add returns true. They go in in array order, which makes
            // vPixel00003 the newest.
            assertTrue(DownloadUtil.INSTANCE.addDownloadList(related(id)));
        }
        // The resolution applies to the pending entries still stored, as the check on vKitchen001
        // below shows.
        AddDownloadListViewHolder.Companion.update(DownloadUtil.RESOLUTION_480P);
        AddDownloadListViewHolder.Companion.removeDownloadBean("vKitchen002");

        List<SnapDownloadBean> pending = SnapDownloadManager.getInstance().queryList();
        // Three added minus vKitchen002 leaves two. The newest, vPixel00003, comes first and the
        // oldest last.
        assertEquals(2, pending.size());
        assertEquals("vPixel00003", pending.get(0).getDownloadId());
        assertEquals("vKitchen001", pending.get(1).getDownloadId());
        assertEquals(DownloadUtil.RESOLUTION_480P, pending.get(1).getResolution());

        // With true, both entries land in DownloadManager in the paused status keeping 480P, and
        // the pending list is emptied, as the asserts below check.
        DownloadUtil.INSTANCE.downloadYouTubeList(pending, true);
        assertTrue(SnapDownloadManager.getInstance().queryList().isEmpty());
        for (String id : new String[]{"vPixel00003", "vKitchen001"}) {
            // Stored downloads are looked up by the same video id that was used when they were
            // pending.
            DownloadBean stored = DownloadManager.getInstance().load(id);
            assertEquals(DownloadStatus.DOWNLOAD_STATUS_PAUSE, stored.getStatus());
            assertEquals(DownloadUtil.RESOLUTION_480P, stored.getResolution());
        }
    }
}
