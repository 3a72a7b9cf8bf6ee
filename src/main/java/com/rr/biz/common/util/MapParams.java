/*
 * Fluent builder for string key-value maps: buildParams puts each pair into one HashMap, so a
 * repeated key keeps its last value, and build returns that same map.
 */
package com.rr.biz.common.util;

import java.util.HashMap;
import java.util.Map;

public class MapParams {
    public static Map<String, String> createParams(MapBuilder builder) {
        return builder.build();
    }

    public static class MapBuilder {
        public Map<String, String> params = new HashMap<>();

        public Map<String, String> build() {
            return params;
        }

        public MapBuilder buildParams(String key, String value) {
            params.put(key, value);
            return this;
        }


    }
}
