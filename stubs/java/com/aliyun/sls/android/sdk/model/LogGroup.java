// Stand-in for the Aliyun SLS Android SDK (not served): only the members this app calls.
package com.aliyun.sls.android.sdk.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Logs sent together, under one topic and source. */
public class LogGroup {
    private final String topic;
    private final String source;
    private final List<Log> logs = new ArrayList<>();

    public LogGroup(String topic, String source) {
        this.topic = topic;
        this.source = source;
    }

    public void PutLog(Log log) {
        if (log != null) {
            logs.add(log);
        }
    }

    public List<Log> getLogs() {
        return logs;
    }

    /** The body of the log service's JSON track API. */
    public String LogGroupToJsonString() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("__topic__", topic == null ? "" : topic);
        json.put("__source__", source == null ? "" : source);
        JSONArray array = new JSONArray();
        for (Log log : logs) {
            JSONObject item = new JSONObject();
            for (Map.Entry<String, String> entry : log.GetContent().entrySet()) {
                item.put(entry.getKey(), entry.getValue());
            }
            array.put(item);
        }
        json.put("__logs__", array);
        return json.toString();
    }
}
