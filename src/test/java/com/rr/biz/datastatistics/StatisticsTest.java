/*
 * Checks BuriedPointUtil's reporting by reading what each tracker recorded: TCAgent.getRecords for
 * TalkingData and log lines tagged FirebaseAnalytics for Firebase. The first case signs in, turns
 * reporting on and reruns the init service. It then compares event names with the gold version off
 * and on, checks page start and end, and shows that an event is not recorded once reporting is
 * off. The second case routes a user id through the setuserproperty service.
 */
package com.rr.biz.datastatistics;

import android.app.Activity;
import android.os.Bundle;

import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.MapParams;
import com.rr.biz.common.util.SettingSPUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.setting.ui.Pages;
import com.rr.core.router.Router;
import com.rr.hitube.AppTestBase;
import com.tendcloud.tenddata.TCAgent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StatisticsTest extends AppTestBase {

    /**
     * Only the newest message is returned, so each check looks at what the call just before it
     * logged.
     */
    private static String lastFirebase() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
        return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
    }

    private static String lastTalkingData() {
        List<String> r = TCAgent.getRecords();
        return r.isEmpty() ? "" : r.get(r.size() - 1);
    }

    /** init at start; with the debug report switch on, events and pages reach TalkingData and Firebase ("pro_" outside the gold version); off, debug builds drop them. */
    @Test
    public void buriedPointsReachBothTrackers() throws Exception {
        assertTrue(TCAgent.getRecords().contains("init"));
        Pages.login(server().port());
        SettingSPUtil.setDatastatistics(true);
        // Init is rerun after setDatastatistics so that it reads the new switch; the deviceId user
        // property check below depends on this run.
        Router.getInstance().buildExecutor("/datastatistics/service/init").excute();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains("user property deviceId="));

        VersionManagementUtil.setGoldVersion(false);
        BuriedPointUtil.onEvent("v125tab1c4", MapParams.createParams(new MapParams.MapBuilder().buildParams("wifi", "y")));
        assertTrue(lastTalkingData(), lastTalkingData().startsWith("event v125tab1c4") && lastTalkingData().contains("wifi=y"));
        // With the gold version off, Firebase receives the event name with a "pro_" prefix, while
        // TalkingData keeps the plain name.
        assertTrue(lastFirebase(), lastFirebase().startsWith("event pro_v125tab1c4"));
        VersionManagementUtil.setGoldVersion(true);
        BuriedPointUtil.onEvent("v125tab1c5");
        assertTrue(lastFirebase(), lastFirebase().startsWith("event v125tab1c5"));

        Activity page = Pages.route("/setting/ui/about", new Bundle()).getActivity();
        BuriedPointUtil.onPageStart(page, "about");
        assertTrue(lastTalkingData(), lastTalkingData().equals("pageStart about"));
        assertTrue(lastFirebase(), lastFirebase().startsWith("screen about"));
        BuriedPointUtil.onPageEnd(page, "about");
        assertTrue(lastTalkingData(), lastTalkingData().startsWith("pageEnd about"));

        // Switching reporting off and rerunning init is what makes the next event go unrecorded.
        SettingSPUtil.setDatastatistics(false);
        Router.getInstance().buildExecutor("/datastatistics/service/init").excute();
        BuriedPointUtil.onEvent("dropped_event");
        assertFalse(TCAgent.getRecords().toString().contains("dropped_event"));
    }

    /** setuserproperty gives Firebase the user id. */
    @Test
    public void setUserProperty() throws Exception {
        Router.getInstance().buildExecutor("/datastatistics/service/setuserproperty").putObjParam("10042").excute();
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains("user id 10042"));
    }
}
