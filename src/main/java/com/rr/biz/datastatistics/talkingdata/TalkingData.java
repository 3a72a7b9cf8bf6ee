/*
 * Static wrappers around TCAgent, the TalkingData entry point, using the application context for
 * setup and events and the given Activity for page tracking.
 */
package com.rr.biz.datastatistics.talkingdata;

import android.app.Activity;

import com.rr.core.appcontext.AppContextProvider;
import com.tendcloud.tenddata.TCAgent;

/**
 * Description: 数据统计相关类
 */
public class TalkingData {
    
    /**
     * DataStatisticsInitService calls this at startup; besides initialising, it turns on reporting
     * of uncaught exceptions.
     */
    public static void initTalkingData() {
        TCAgent.init(AppContextProvider.getInstance().getContext());
        TCAgent.setReportUncaughtExceptions(true);
    }
    
    public static void onEvent(String eventId) {
        TCAgent.onEvent(AppContextProvider.getInstance().getContext(),eventId);
    }
    
    public static void onPageEnd(Activity context, String pageName) {
        TCAgent.onPageEnd(context, pageName);
    }
    
    public static void onPageStart(Activity context, String pageName) {
        TCAgent.onPageStart(context, pageName);
    }
}
