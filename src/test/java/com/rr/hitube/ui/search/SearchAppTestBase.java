/*
 * Shared setup for the search tests. grantStorage grants storage read and write on the Robolectric
 * application. startApp launches FirstActivity, then blocks until the JS download flag is cleared
 * and index.js exists under the download path.
 */
package com.rr.hitube.ui.search;

import android.Manifest;

import com.rr.core.appcontext.AppFileStorage;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.ui.main.FirstActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app as the launcher does, so the stand-in's index.js is downloaded before a screen runs. */
abstract class SearchAppTestBase extends AppTestBase {

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    void startApp() throws Exception {
        grantStorage();
        Robolectric.buildActivity(FirstActivity.class).setup();
        // waitFor, inherited from AppTestBase, polls this condition, which needs both the flag and
        // the file.
        waitFor(() -> !FirstActivity.isNeedJsDownloaded
                && new File(AppFileStorage.getDownloadPath() + "/js/index.js").exists());
    }
}
