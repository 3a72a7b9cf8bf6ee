package com.rr.hitube;

import android.content.Intent;

import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.setting.ui.CountryLanguageChooseFragment;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.ui.main.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Application, then the launcher's splash; on a first run (no country chosen) the country page follows. */
    @Test
    public void firstRunGoesFromSplashToCountryPage() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ThorApplication);
        ActivityController<FirstActivity> controller = Robolectric.buildActivity(FirstActivity.class).setup();
        FirstActivity first = controller.get();
        assertNotNull(first.findViewById(R.id.img_launch));

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            next = shadowOf(first).peekNextStartedActivity();
        }
        assertNotNull("the splash starts the next page", next);
        assertEquals(TitleBarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CountryLanguageChooseFragment.class.getName(),
                next.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        assertTrue(first.isFinishing());

        TitleBarActivity page = Robolectric.buildActivity(TitleBarActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof CountryLanguageChooseFragment);
    }
}
