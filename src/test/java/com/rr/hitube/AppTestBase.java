package com.rr.hitube;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.rr.biz.common.util.SettingSPUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server, which the app reaches through its
 * own debug setting, the custom IP.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static StandInServer server;

    protected static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start(0);
        }
        return server;
    }

    @Before
    public void pointAppAtStandIn() {
        SettingSPUtil.saveCustomizeIP("127.0.0.1:" + server().port());
    }

    /** Taps the middle of the view as a finger does: the touch goes to the window, so a hidden or covered view misses it. */
    public static void tapOnScreen(View v) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("not on screen: " + v);
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper (and lets background work go on) until the condition holds, for up to ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, () -> "");
    }

    /** As waitFor, the state saying what was unmet when the time ran out. */
    protected static void waitFor(Callable<Boolean> condition, Callable<String> state) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time " + state.call());
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
