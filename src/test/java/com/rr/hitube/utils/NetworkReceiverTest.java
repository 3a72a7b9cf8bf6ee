/*
 * Checks that a connectivity change to mobile data pauses downloads. The test registers the
 * receiver and the presenter, then creates three YouTube video tasks. Next it fakes an active
 * mobile network and broadcasts the change. It then alternately drains the main looper and sleeps,
 * so work posted by the receiver and by background threads can finish.
 */
package com.rr.hitube.utils;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rr.biz.download.DownloadDataManager;
import com.rr.biz.download.DownloadStatus;
import com.rr.biz.download.DownloadVideoManager;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.core.appcontext.AppFileStorage;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.ui.main.presenter.MainPresenter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class NetworkReceiverTest extends AppTestBase {

    /**
     * With the receiver and the main presenter registered as the main screen registers them, a
     * switch to mobile data pauses every download, running or waiting, and none of them goes on.
     */
    @Test
    public void mobileNetworkPausesAllDownloads() throws Exception {
        // Registered for CONNECTIVITY_ACTION so that the sendBroadcast below reaches it.
        RuntimeEnvironment.getApplication().registerReceiver(new NetworkReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        new MainPresenter(null).regist();
        String[] ids = {"vMelody0001", "vMelody0002", "vMelody0003"};
        for (String id : ids) {
            // Each task's save path is rebuilt in the asserts, so the path format here and there
            // must stay the same.
            DownloadVideoManager.getInstance().createTask(new DownloadBean.Builder().setType(1).setDownloadId(id)
                    .setName(id).isYouTube().setSavePath(AppFileStorage.getDownloadPath() + "/video/" + id).build());
        }

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The active network must report TYPE_MOBILE and connected before the broadcast, because
        // the receiver reacts to whatever network is active when it runs.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The first idle runs what the broadcast posted to the main thread. The sleeps give
        // background threads time, and the second idle runs whatever they post back. The waits are
        // 1500 ms and then 500 ms.
        ShadowLooper.idleMainLooper();
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        Thread.sleep(500);
        for (String id : ids) {
            assertEquals(DownloadStatus.DOWNLOAD_STATUS_PAUSE, DownloadDataManager.getInstance().getStatus(id));
            // No file at the save path shows that no download wrote any data before it was paused.
            assertFalse(new File(AppFileStorage.getDownloadPath() + "/video/" + id).exists());
        }
    }
}
