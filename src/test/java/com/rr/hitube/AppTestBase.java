package com.rr.hitube;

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

    /** Runs the main looper (and lets background work go on) until the condition holds, for up to ten seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
