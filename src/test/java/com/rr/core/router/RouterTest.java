/*
 * Checks the router's two entry points. An executor built for an unregistered service path must
 * report through onFail. A navigation to a fragment route must start TitleBarActivity, which then
 * hosts the fragment.
 */
package com.rr.core.router;

import android.content.Intent;

import com.rr.biz.common.ui.EmptyPageFragment;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RouterTest extends AppTestBase {

    @Test
    public void unknownExecutorPathReportsFail() {
        // A one-element array lets the anonymous callback store the error, since it cannot assign
        // to a local variable.
        Executor.ExecutionError[] failed = new Executor.ExecutionError[1];
        Router.getInstance().buildExecutor("/nowhere/service/none").callback(new Executor.Callback<Object>() {
            @Override
            public void onCall(Object result) {
            }

            @Override
            public void onFail(Executor.ExecutionError error) {
                failed[0] = error;
            }
        }).excute();
        // Checked right after excute returns, so the failure must be delivered synchronously for
        // this to pass.
        assertNotNull(failed[0]);
    }

    /** A fragment route opens TitleBarActivity holding the fragment; the empty page shows its empty state. */
    @Test
    public void emptyPageRouteOpensInTitleBarActivityAndShowsEmpty() {
        Router.getInstance().buildNavigation("/common/ui/empty_page").navigation();
        // Navigation only starts the intent; the activity is built from it by Robolectric below.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TitleBarActivity.class.getName(), intent.getComponent().getClassName());

        TitleBarActivity page = Robolectric.buildActivity(TitleBarActivity.class, intent).setup().get();
        // Idles the looper so the fragment transaction begun in setup has run before the fragments
        // are read.
        ShadowLooper.idleMainLooper();
        EmptyPageFragment fragment = (EmptyPageFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(fragment.emptyLayout.isShown());
        // Both the empty layout and its reset layout must be visible on screen.
        assertTrue(fragment.emptyLayout.findViewById(com.rr.biz.common.R.id.reset_layout).isShown());
    }
}
