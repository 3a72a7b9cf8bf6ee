/*
 * Records the device id as a Firebase user property and, when the given user id is not empty, also
 * sets it as the Firebase user id; otherwise any user id set earlier is left as it was.
 */
package com.rr.biz.datastatistics.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.datastatistics.firebase.FireBaseData;
import com.rr.core.router.Executor;
import com.rr.core.utils.AppUtil;
import com.rr.core.utils.StrUtil;

@Route(path = "/datastatistics/service/setuserproperty")
public class SetUserPropertyService implements Executor<String> {
    @Override
    public void excute(String userId, Callback callback) {
        FireBaseData.getAnalytics().setUserProperty("deviceId", AppUtil.getDeviceId());

        if (!StrUtil.isEmpty(userId)) {
            FireBaseData.getAnalytics().setUserId(userId);
        }
    }

    @Override
    public void init(Context context) {

    }
}
