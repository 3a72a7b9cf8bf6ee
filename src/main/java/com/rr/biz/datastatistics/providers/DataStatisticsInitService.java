/*
 * Startup executor that initialises TalkingData, asks the router at "/user/service/userid" for the
 * user id and, on success, hands it to SetUserPropertyService to set the Firebase user properties.
 * It also tags Firebase with the device id and copies the saved reporting preference into
 * BuriedPointService.isReportDatastatistics, which gates reporting in debug builds.
 */
package com.rr.biz.datastatistics.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.util.SettingSPUtil;
import com.rr.biz.datastatistics.firebase.FireBaseData;
import com.rr.biz.datastatistics.talkingdata.TalkingData;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;
import com.rr.core.utils.AppUtil;

@Route(path = "/datastatistics/service/init")
public class DataStatisticsInitService implements Executor<Object> {
    @Override
    public void excute(Object o, Callback callback) {
        // 数据统计
        TalkingData.initTalkingData();
        // 用户属性
        Router.getInstance().buildExecutor("/user/service/userid")
                .callback(new Callback<String>() {
                    @Override
                    public void onCall(String userId) {
                        // Called directly rather than through the router; the callback is null
                        // because SetUserPropertyService never uses it.
                        new SetUserPropertyService().excute(userId,null);
                    }

                    // A failed lookup is ignored, leaving the Firebase user id unset.
                    @Override
                    public void onFail(ExecutionError error) {

                    }
                })
                .excute();

        // Set here as well as in SetUserPropertyService, so the device id is recorded even when
        // the user-id lookup fails.
        FireBaseData.getAnalytics().setUserProperty("deviceId", AppUtil.getDeviceId());
        BuriedPointService.isReportDatastatistics = SettingSPUtil.isReportDatastatistics();
    }

    @Override
    public void init(Context context) {

    }
}
