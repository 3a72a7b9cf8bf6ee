/*
 * Plain holder for one tracking event: the Activity it came from, a name, an int type, a label and
 * string parameters.
 */
package com.rr.biz.common.model;

import android.app.Activity;

import java.util.Map;

public class BuriedPointModel {
    /**
     * Strong reference, so the Activity stays reachable for as long as this model does.
     */
    private Activity activity;
    private String name;
    private int type;
    private Map<String, String> params;
    private String label;

    /**
     * label comes before params in the arguments, unlike the field order.
     */
    public BuriedPointModel(Activity activity, String name, int type, String label, Map<String, String> params) {
        this.activity = activity;
        this.name = name;
        this.type = type;
        this.params = params;
        this.label = label;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public int getType() {
        return type;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Includes the Activity's own toString and the whole params map, so the output grows with the
     * map.
     */
    @Override
    public String toString() {
        return "BuriedPointModel{" +
                "activity=" + activity +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", params=" + params +
                ", label='" + label + '\'' +
                '}';
    }
}
