/*
 * Reports whether the device lacks a default light sensor: true when SensorManager returns none of
 * TYPE_LIGHT, false otherwise.
 */
package com.rr.biz.common.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public class SimulationUtil {

    public static Boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager)context.getSystemService(Context.SENSOR_SERVICE); //获取传感器管理服务
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT); // 光线传感器
        if (null == sensor) {
            return true;
        } else {
            return false;
        }
    }
}
