/*
 * Exercises DownloadVideoManager against a local server. Each test creates tasks from DownloadBean
 * builders, lets them run, and then checks the saved files, the rows in DownloadDataManager,
 * FileDownloaderCallback calls and events on the bus. Before each test this class is registered on
 * EventController and the shared callback is added to the manager; after each test both are
 * removed again. Beans without a url first have one looked up. The cases cover two downloads
 * running at once, resuming from a .temp file, pause and remove, a 404 failure, restarting an
 * old-version download, and a pause set during a save.
 */
package com.rr.biz.download;

import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.event.EventController;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.core.appcontext.AppFileStorage;
import com.rr.hitube.AppTestBase;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DownloadVideoManagerTest extends AppTestBase {

    /**
     * These collections are written from callbacks that may run off the test thread while waitFor
     * polls them, so each one is synchronized or concurrent.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * Keeps only the latest percent for each id, so a finished download should read 1.
     */
    private final Map<String, Float> progress = new ConcurrentHashMap<>();
    private final Map<String, Throwable> errors = new ConcurrentHashMap<>();
    private final List<String> finished = Collections.synchronizedList(new ArrayList<>());
    private final FileDownloaderCallback callback = new FileDownloaderCallback() {
        @Override
        public void onProgress(String id, long complete, long totalSize, float percent) {
            progress.put(id, percent);
        }

        @Override
        public void onFinish(String id) {
            finished.add(id);
        }

        @Override
        public void onError(String id, Throwable throwable) {
            errors.put(id, throwable);
        }
    };
    private final DownloadVideoManager manager = DownloadVideoManager.getInstance();
    private final DownloadDataManager data = DownloadDataManager.getInstance();

    @Subscribe
    public void onEvent(BaseEvent event) {
        events.add(event.getEventType());
    }

    @Before
    public void listen() {
        DownloadTask.TIME_INTERVAL = 0;
        EventController.regist(this);
        manager.addFileDownloaderCallback(callback);
    }

    @After
    public void stopListening() {
        EventController.unRegist(this);
        manager.rmoveFileDownloaderCallback(callback);
    }

    /**
     * Builds a type-1 YouTube bean saved at the download path plus /video/<id>; passing a null url
     * leaves the lookup to the manager.
     */
    private DownloadBean video(String id, String url) {
        return new DownloadBean.Builder().setType(1).setDownloadId(id).setName(id).isYouTube().setDownloadUrl(url)
                .setSavePath(AppFileStorage.getDownloadPath() + "/video/" + id).setDownloadDate(System.currentTimeMillis()).build();
    }

    /**
     * This is the url the lookup is expected to fill in, and fetching it directly gives the bytes
     * the saved file must match.
     */
    private String playback(String id) {
        return "http://127.0.0.1:" + server().port() + "/videoplayback?id=" + id + "&itag=22";
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies the stream in 8 KiB chunks into memory until read stops returning data.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /**
     * Three videos without a URL: the first two look theirs up through /home/service/videodownloadurl
     * (the extract service) while the third waits; all end whole, renamed from .temp, completed in
     * the database, with progress and finish callbacks and the AddDownload event.
     */
    @Test
    public void createTasksRunTwoAtOnceAndFinishThroughTemp() throws Exception {
        DownloadBean a = video("vMelody0001", null), b = video("vMelody0002", null), c = video("vMelody0003", null);
        for (DownloadBean bean : Arrays.asList(a, b, c)) {
            // Each new id returns true; the repeat of vMelody0001 returns false and posts no
            // AddDownload, so the count stays at 3.
            assertTrue(manager.createTask(bean));
        }
        assertFalse(manager.createTask(video("vMelody0001", null)));
        assertEquals(3, Collections.frequency(events, "AddDownload"));

        // Real time passes so that the url lookups can finish, then the main looper is idled so
        // that results posted to it are delivered. By then a and b have urls, and c, still waiting
        // for a free slot, has none.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(playback("vMelody0001"), a.getDownloadUrl());
        assertEquals(playback("vMelody0002"), b.getDownloadUrl());
        assertNull(c.getDownloadUrl());

        waitFor(() -> finished.size() == 3);
        for (DownloadBean bean : Arrays.asList(a, b, c)) {
            File file = new File(bean.getSavePath());
            // The file is compared with a direct fetch of its playback url, so it must hold
            // exactly what the server serves for that id, with no .temp left behind.
            assertArrayEquals(fetch(playback(bean.getDownloadId())), Files.readAllBytes(file.toPath()));
            assertFalse(new File(bean.getSavePath() + ".temp").exists());
            assertEquals(1f, progress.get(bean.getDownloadId()), 0f);
            DownloadBean stored = data.getDownloadBeanByID(bean.getDownloadId());
            assertEquals(DownloadStatus.DOWNLOAD_STATUS_COMPLETED, stored.getStatus());
            assertEquals(file.length(), stored.getTotalSize());
        }
    }

    /**
     * A paused download with part of the file in .temp continues from those bytes (a Range
     * request): the bytes already present are kept and only the rest is fetched.
     */
    @Test
    public void startResumesFromBytesPresent() throws Exception {
        DownloadBean bean = video("vPixel00001", playback("vPixel00001"));
        // Passing true stores the task as paused without starting it, as the status check shows.
        assertTrue(manager.createTask(bean, true));
        assertEquals(DownloadStatus.DOWNLOAD_STATUS_PAUSE, data.getStatus("vPixel00001"));
        // 10,000 bytes of value 7 form an easy-to-spot prefix: a restart from byte zero would
        // overwrite them with the server's bytes and fail the prefix check.
        byte[] present = new byte[10_000];
        Arrays.fill(present, (byte) 7);
        new File(bean.getSavePath()).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(bean.getSavePath() + ".temp")) {
            out.write(present);
        }

        manager.start(data.getDownloadBeanByID("vPixel00001"));
        waitFor(() -> finished.contains("vPixel00001"));
        byte[] whole = fetch(playback("vPixel00001"));
        byte[] got = Files.readAllBytes(new File(bean.getSavePath()).toPath());
        assertEquals(whole.length, got.length);
        assertArrayEquals(present, Arrays.copyOf(got, present.length));
        // For a whole file of N bytes, got[10000..N) must equal whole[10000..N), which only holds
        // if the request began at offset 10,000.
        assertArrayEquals(Arrays.copyOfRange(whole, present.length, whole.length),
                Arrays.copyOfRange(got, present.length, got.length));
        assertEquals(DownloadStatus.DOWNLOAD_STATUS_COMPLETED, data.getStatus("vPixel00001"));
    }

    /**
     * Pausing a running download (still looking up its URL) stores it paused and hands its slot
     * to a waiting one; removing a finished one deletes its file and record.
     */
    @Test
    public void pauseFreesSlotAndRemoveDeletesFileAndRecord() throws Exception {
        DownloadBean a = video("vKitchen001", null), b = video("vKitchen002", null);
        DownloadBean c = video("vPixel00002", playback("vPixel00002"));
        manager.createTask(a);
        manager.createTask(b);
        manager.createTask(c);
        // a is paused at once, while its url is still being looked up, so b and c take the running
        // slots and a is never downloaded.
        manager.pause(a);
        assertEquals(DownloadStatus.DOWNLOAD_STATUS_PAUSE, data.getStatus("vKitchen001"));
        waitFor(() -> finished.contains("vPixel00002") && finished.contains("vKitchen002"));
        ShadowLooper.idleMainLooper();
        assertFalse(new File(a.getSavePath()).exists());
        assertFalse(finished.contains("vKitchen001"));
        assertEquals(DownloadStatus.DOWNLOAD_STATUS_PAUSE, data.getStatus("vKitchen001"));

        // remove deletes the finished file and its row, while the other completed task's row
        // stays.
        manager.remove(c);
        assertFalse(new File(c.getSavePath()).exists());
        assertNull(data.getDownloadBeanByID("vPixel00002"));
        assertNotNull(data.getDownloadBeanByID("vKitchen002"));
    }

    /**
     * A failing download (404) is stored as an error, reported to the callbacks, and its slot goes
     * to the next waiting download.
     */
    @Test
    public void failedDownloadIsStoredAsErrorAndFreesItsSlot() throws Exception {
        String missing = "http://127.0.0.1:" + server().port() + "/missing/file.mp4";
        // Both tasks share one 404 url, so both fail; the third must still finish, which needs
        // their slots to be freed.
        manager.createTask(video("gone1", missing));
        manager.createTask(video("gone2", missing));
        manager.createTask(video("vPixel00003", playback("vPixel00003")));
        waitFor(() -> errors.size() == 2 && finished.contains("vPixel00003"));
        // The throwable passed to onError is a retrofit2 HttpException that carries the 404
        // status.
        assertEquals(404, ((retrofit2.HttpException) errors.get("gone1")).code());
        assertEquals(DownloadStatus.DOWNLOAD_STATUS_ERROR, data.getStatus("gone2"));
        // A new bean with the same id yields the same save path, which must not exist after the
        // failure.
        assertFalse(new File(video("gone1", null).getSavePath()).exists());
    }

    /** A download stored by an older version (below 3) drops its partial file and starts over. */
    @Test
    public void oldVersionDownloadStartsOver() throws Exception {
        // Version 2 is below 3, so the 5,000 zero bytes in .temp are dropped and the whole file is
        // fetched again; keeping them would break the byte comparison within its first 5,000
        // bytes.
        DownloadBean bean = new DownloadBean.Builder().setType(1).setDownloadId("vKitchen003").setName("k").isYouTube()
                .setVersion(2).setSavePath(AppFileStorage.getDownloadPath() + "/video/vKitchen003").build();
        new File(bean.getSavePath()).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(bean.getSavePath() + ".temp")) {
            out.write(new byte[5000]);
        }
        manager.createTask(bean);
        waitFor(() -> finished.contains("vKitchen003"));
        assertArrayEquals(fetch(playback("vKitchen003")), Files.readAllBytes(new File(bean.getSavePath()).toPath()));
    }

    /** A pause stored while a body is being saved stays: the save stores no "downloading" over it. */
    @Test
    public void pauseStoredDuringSaveStays() throws Exception {
        // The observer is built directly, without the manager, so only DownloadObserver.onNext
        // runs; each status it stores is recorded through onDownloadBeanChanged.
        DownloadBean bean = new DownloadBean.Builder().setDownloadId("vPaused001")
                .setSavePath(AppFileStorage.getDownloadPath() + "/video/vPaused001").build();
        List<Integer> stored = new ArrayList<>();
        DownloadObserver<ResponseBody> observer = new DownloadObserver<ResponseBody>(bean) {
            @Override
            protected void onDownloadBeanChanged(DownloadBean changed) {
                stored.add(changed.getStatus());
            }
        };
        // The pause is set before a 200 KiB body arrives, so no save made while writing that body
        // may store DOWNLOADING over it.
        bean.setStatus(DownloadStatus.DOWNLOAD_STATUS_PAUSE);
        observer.onNext(ResponseBody.create(MediaType.parse("video/mp4"), new byte[200 * 1024]));
        assertFalse(stored.contains(DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING));
    }
}
