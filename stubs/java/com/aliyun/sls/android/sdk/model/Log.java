// Stand-in for the Aliyun SLS Android SDK (not served): only the members this app calls.
package com.aliyun.sls.android.sdk.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** One log entry: key/value contents. */
public class Log {
    private final Map<String, String> contents = new LinkedHashMap<>();

    public void PutContent(String key, String value) {
        if (key != null) {
            contents.put(key, value == null ? "" : value);
        }
    }

    public Map<String, String> GetContent() {
        return contents;
    }
}
