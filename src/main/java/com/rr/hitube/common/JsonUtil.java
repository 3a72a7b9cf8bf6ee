/*
 * Turns a JSON string into an object of the given class with a default Gson, returning null for
 * null, empty or the literal text null.
 */
package com.rr.hitube.common;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;

public class JsonUtil {
    public static <T> T parseJson(String json, Class<T> cls) {
        if (!TextUtils.isEmpty(json) && !json.equals("null")) {
            if (TextUtils.isEmpty(json)) {
                throw new NullPointerException();
            }
            return new GsonBuilder().create().fromJson(json, cls);
        }
        return null;
    }
}
