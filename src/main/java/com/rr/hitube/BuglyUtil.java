package com.rr.hitube;

import android.content.Context;

import com.rr.core.debug.Debug;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Crash reporting through Tencent Bugly.
 */
public class BuglyUtil {

    /**
     * Bugly app id of this app; set the real one before release.
     */
    private static final String APP_ID = "YOUR_BUGLY_APP_ID";

    public static void buglyInit(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        strategy.setAppVersion(com.rr.biz.common.util.ChannelUtil.getVersionName());
        CrashReport.initCrashReport(appContext, APP_ID, Debug.isDebug(), strategy);
    }
}
