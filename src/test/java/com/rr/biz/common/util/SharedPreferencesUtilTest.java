package com.rr.biz.common.util;

import com.rr.hitube.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SharedPreferencesUtilTest extends AppTestBase {

    /** The sign-in time (from the server) and the time of the last sign-in notice are kept apart, as TaskController reads them. */
    @Test
    public void signInTimeAndNoticeTimeAreSeparate() {
        SharedPreferencesUtil.setSignInTime(1_000L);
        SharedPreferencesUtil.setSignInNoticeTime(2_000L);
        assertEquals(1_000L, SharedPreferencesUtil.getSignInTime());
        assertEquals(2_000L, SharedPreferencesUtil.getSignInNoticeTime());
    }
}
