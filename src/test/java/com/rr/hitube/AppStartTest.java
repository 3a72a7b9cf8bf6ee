/*
 * Covers a cold first start. The application must be ThorApplication, and FirstActivity shows the
 * splash image and downloads index.js. It then starts TitleBarActivity with the country and
 * language page and finishes itself.
 */
package com.rr.hitube;

import android.content.Intent;

import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.setting.ui.CountryLanguageChooseFragment;
import com.rr.core.appcontext.AppFileStorage;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.ui.main.FirstActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends AppTestBase {

    /**
     * Application, then the launcher's splash, which downloads the stand-in's index.js; on a first
     * run (no country chosen) the country page follows.
     */
    @Test
    public void firstRunGoesFromSplashToCountryPage() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ThorApplication);
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertNotNull(first.findViewById(R.id.img_launch));

        // All three must hold together: a next activity was started, isNeedJsDownloaded has turned
        // false, and the script exists in the download folder. Checking only the start would race
        // the download.
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null && !FirstActivity.isNeedJsDownloaded
                && new File(AppFileStorage.getDownloadPath() + "/js/index.js").exists());
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(TitleBarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CountryLanguageChooseFragment.class.getName(),
                next.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        // The splash is expected to finish itself once it has started the next page.
        assertTrue(first.isFinishing());

        TitleBarActivity page = Robolectric.buildActivity(TitleBarActivity.class, next).setup().get();
        // Idles so the fragment added during setup is attached before it is read.
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof CountryLanguageChooseFragment);
    }
}
