/*
 * Router-exposed executor that turns a BuriedPointModel into an analytics call through
 * BuriedPointUtil: type 0 logs an event with label and params, 1 marks a page start and 2 a page
 * end. In debug builds nothing is reported unless isReportDatastatistics is true;
 * DataStatisticsInitService loads that flag from saved settings.
 */
package com.rr.biz.datastatistics.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.model.BuriedPointModel;
import com.rr.biz.datastatistics.BuriedPointUtil;
import com.rr.core.debug.Debug;
import com.rr.core.debug.loger.Log;
import com.rr.core.router.Executor;

import java.util.Map;

@Route(path = "/datastatistics/service/buriedpoint")
public class BuriedPointService implements Executor<BuriedPointModel> {
    
    /**
     * Static flag shared with the init service; it stays false until that service runs.
     */
    public static boolean isReportDatastatistics;

    @Override
    public void excute(BuriedPointModel model, Callback callback) {
        Log.e("BuriedPointService",model.toString());
        // The model is logged before this check, so it appears in the log even when reporting is
        // skipped.
        if (Debug.isDebug() && !isReportDatastatistics) {
            return;
        }
        Map<String, String> params = model.getParams();
        // 0: 事件, 1: 页面开始, 2: 页面结束
        switch (model.getType()) {
            // Types other than 0, 1 or 2 match no case and are ignored.
            case 0:
                BuriedPointUtil.onEvent(model.getName(), model.getLabel(), params);
                break;
            case 1:
                BuriedPointUtil.onPageStart(model.getActivity(), model.getName());
                break;
            case 2:
                BuriedPointUtil.onPageEnd(model.getActivity(), model.getName());
                break;
        }
    }

    @Override
    public void init(Context context) {
    }
}
