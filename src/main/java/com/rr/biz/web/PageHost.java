package com.rr.biz.web;

import android.text.TextUtils;

/**
 * The host of the app's own web pages. Page names such as "user-agreement?lang=en" are resolved
 * against it; absolute addresses are left as they are.
 */
public class PageHost {
    public static final String HOST = "https://h5.video-rewards.example/";

    public static String resolve(String url) {
        if (TextUtils.isEmpty(url) || url.contains("://") || url.startsWith("javascript:")
                || url.startsWith("about:") || url.startsWith("data:")) {
            return url;
        }
        while (url.startsWith("/")) {
            url = url.substring(1);
        }
        return HOST + url;
    }
}
