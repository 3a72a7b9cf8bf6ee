package com.rr.biz.user.providers;

import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.UserTestBase;
import com.rr.biz.user.util.UserSharedPreferencesUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserServicesTest extends UserTestBase {

    private static boolean audited() throws Exception {
        return call("GET", "u/user/info").contains("\"isAudit\":true");
    }

    /** exchangerateinit replaces a stale rate with today's from the stand-in, which getexchangerate then answers. */
    @Test
    public void exchangeRateInitAndGet() throws Exception {
        MyUserManager.getInstance().setMyr(0.05f);
        assertEquals(0.05f, (Float) route("/user/service/getexchangerate", null), 0f);
        route("/user/service/exchangerateinit", null);
        waitFor(() -> Math.abs((Float) route("/user/service/getexchangerate", null) - 0.041655f) < 1e-6);
    }

    /** /user/service/audit marks the user audited; a login after the skin opened reports it too. */
    @Test
    public void auditIsReported() throws Exception {
        signIn("ida");
        assertFalse(audited());
        route("/user/service/audit", null);
        waitFor(UserServicesTest::audited);

        VersionManagementUtil.saveSkinStatus(true);
        signIn("jay");
        waitFor(UserServicesTest::audited);
    }

    /** mineinit caches the me-page config, keeping the header's seen flag only while its link is unchanged. */
    @Test
    public void mineInitKeepsSeenFlagForSameHeader() throws Exception {
        String link = "thorjump://mine";
        UserSharedPreferencesUtil.setMine("{\"header\":{\"link\":\"" + link + "\",\"isSeen\":true}}");
        route("/user/service/mineinit", null);
        waitFor(() -> UserSharedPreferencesUtil.getMine().contains("Invite friends"));
        assertTrue(UserSharedPreferencesUtil.getMine().contains("\"isSeen\":true"));

        UserSharedPreferencesUtil.setMine("{\"header\":{\"link\":\"thorjump://old\",\"isSeen\":true}}");
        route("/user/service/mineinit", null);
        waitFor(() -> UserSharedPreferencesUtil.getMine().contains("Invite friends"));
        assertFalse(UserSharedPreferencesUtil.getMine().contains("\"isSeen\":true"));
    }
}
