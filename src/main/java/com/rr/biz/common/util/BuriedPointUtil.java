/*
 * Records statistics events by packing each one into a BuriedPointModel and handing it to the
 * router executor at the datastatistics buried point path. Every public method ends in the
 * five-argument buriedPoint; pageType is 0 for clicks, 1 for page start and 2 for page end.
 */
package com.rr.biz.common.util;

import android.app.Activity;

import com.rr.biz.common.model.BuriedPointModel;
import com.rr.core.router.Router;

import java.util.Map;

/**
 * 文件名：BuriedPointUtil
 * <p>埋点统计工具类</p>
 */
public class BuriedPointUtil {

    public static void buriedPoint(Activity context, String key, int pageType) {
        buriedPoint(context, key, pageType, "", null);
    }

    public static void buriedPoint(Activity context, String key, int pageType, String category, Map<String, String> map) {
        BuriedPointModel buriedPointModel = new BuriedPointModel(context, key, pageType, category, map);
        // The activity goes into the model constructor and is set again here; click events pass
        // null for it.
        buriedPointModel.setActivity(context);
        Router.getInstance().buildExecutor("/datastatistics/service/buriedpoint").putObjParam(buriedPointModel).notTransParam().excute();
    }

    /**
     * 点击埋点
     *
     * @param key
     */
    public static void onEvent(String key) {
        buriedPoint(null, key, 0);
    }

    /**
     * 点击埋点
     *
     * @param key
     */
    public static void onEvent(String key, Map<String, String> map) {
        // A click event that has a map but no category gets a fixed default category.
        buriedPoint(null, key, 0, "hitube", map);
    }

    public static void onEvent(String key, String category, Map<String, String> map) {
        buriedPoint(null, key, 0, category, map);
    }


    /**
     * 页面开始
     *
     * @param key
     */
    public static void onPageStart(Activity context, String key) {
        buriedPoint(context, key, 1);
    }

    /**
     * 页面结束
     *
     * @param key
     */
    public static void onPageEnd(Activity context, String key) {
        buriedPoint(context, key, 2);
    }
}
