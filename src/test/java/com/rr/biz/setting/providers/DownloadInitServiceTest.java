/*
 * Stores three download records through DownloadDataManager and sets up a connected Wi-Fi network
 * with Wi-Fi downloading switched on. It then runs the route "/setting/service/downloadinit"
 * through the Router and checks each record afterwards. The finished record with no file must be
 * deleted, the finished record with a file must be kept, and the status-3 record must end at 1, 2
 * or 4.
 */
package com.rr.biz.setting.providers;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rr.biz.common.util.SettingSPUtil;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.biz.download.DownloadDataManager;
import com.rr.core.appcontext.AppFileStorage;
import com.rr.core.router.Router;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class DownloadInitServiceTest extends AppTestBase {

    /**
     * Creates a record whose save path is a file under AppFileStorage's download path. onDisk
     * decides whether one byte is written there or the file is left absent. The URL points at the
     * local test server's port, so a resumed download can reach it. The record is stored with
     * updateNewDownload before it is returned.
     */
    private DownloadBean bean(String id, int status, boolean onDisk) throws Exception {
        File f = new File(AppFileStorage.getDownloadPath(), id + ".bin");
        // The directory is created even when no file is written, so the path always has a parent.
        f.getParentFile().mkdirs();
        if (onDisk) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(1);
            }
        }
        DownloadBean b = new DownloadBean.Builder().setDownloadId(id).setName(id).setType(1).setStatus(status)
                .setSavePath(f.getPath()).setDownloadUrl("http://127.0.0.1:" + server().port() + "/apk/hitube-2.apk").build();
        DownloadDataManager.getInstance().updateNewDownload(b);
        return b;
    }

    /** Finished rows whose file is gone are removed; unfinished ones resume on Wi-Fi with automatic download on. */
    @Test
    public void startPassCleansAndResumes() throws Exception {
        bean("gone", 4, false);
        bean("kept", 4, true);
        bean("paused", 3, false);
        // The Wi-Fi download setting and the connected Wi-Fi network set below are the conditions
        // the resume case needs.
        SettingSPUtil.saveWifiDownload(true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        Router.getInstance().buildExecutor("/setting/service/downloadinit").excute();
        // The pass can finish after excute returns, so the test waits for "gone" to disappear
        // before it checks the others.
        waitFor(() -> DownloadDataManager.getInstance().getDownloadBeanByID("gone") == null);
        assertNotNull(DownloadDataManager.getInstance().getDownloadBeanByID("kept"));
        int status = DownloadDataManager.getInstance().getStatus("paused");
        // Any of 1, 2 or 4 passes, so the check holds whichever of these the resumed record has
        // reached; a record still at 3 fails.
        assertEquals(true, status == 1 || status == 2 || status == 4);
    }
}
