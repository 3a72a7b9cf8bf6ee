/*
 * Forwards analytics events and page enter and exit notices to both TalkingData (through TCAgent)
 * and Firebase Analytics, so a caller reports once and both backends receive it. Names sent
 * through the params-taking event and the page calls get a "pro_" prefix unless
 * VersionManagementUtil.isGoldVersion is set. The single-argument event passes its id through
 * unchanged.
 */
package com.rr.biz.datastatistics;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.datastatistics.firebase.FireBaseData;
import com.rr.biz.datastatistics.talkingdata.TalkingData;
import com.rr.core.appcontext.AppContextProvider;
import com.tendcloud.tenddata.TCAgent;

import java.util.Map;
import java.util.Set;

/**
 * Description: 数据统计相关类
 */
public class BuriedPointUtil {
    
    public static void onEvent(String eventId) {
        TalkingData.onEvent(eventId);
        FireBaseData.onEvent(eventId);
    }
    
    /**
     * TalkingData receives the raw eventId and the map as given; only the Firebase copy of the
     * name is prefixed.
     */
    public static void onEvent(String eventId, String label, Map<String, String> params) {
        TCAgent.onEvent(AppContextProvider.getInstance().getContext(), eventId, label, params);
        
        Bundle paramsBundle = new Bundle();
        // A null map yields an empty Bundle, so Firebase still logs the event, just without
        // parameters.
        if (params != null) {
            Set<String> set = params.keySet();
            for (String key : set) {
                paramsBundle.putString(key, params.get(key));
            }
        }
        
        // For example, "share" is logged as "pro_share" when isGoldVersion is false.
        String eid = VersionManagementUtil.isGoldVersion ? eventId : "pro_" + eventId;
        FirebaseAnalytics.getInstance(AppContextProvider.getInstance().getContext())
                         .logEvent(eid, paramsBundle);
    }
    
    /**
     * Only TalkingData is told of page ends; Firebase gets no end call here.
     */
    public static void onPageEnd(Activity context, String pageName) {
        String name = VersionManagementUtil.isGoldVersion ? pageName : "pro_" + pageName;
        TalkingData.onPageEnd(context, name);
    }
    
    public static void onPageStart(Activity context, String pageName) {
        String name = VersionManagementUtil.isGoldVersion ? pageName : "pro_" + pageName;
        TalkingData.onPageStart(context, name);
        
        FireBaseData.onPageStart(context, name);
    }
}
