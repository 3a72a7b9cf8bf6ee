package com.rr.biz.web;

import android.text.TextUtils;

import com.rr.biz.common.util.SettingSPUtil;
import com.rr.core.debug.Debug;

/**
 * The host of the app's own web pages (in debug builds, the custom IP when one is set). Page names such as "user-agreement?lang=en" are resolved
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
        return host() + url;
    }

    /** In debug builds the custom IP setting, which already redirects the API hosts, serves the pages too. */
    private static String host() {
        String ip = Debug.isDebug() ? SettingSPUtil.getCustomizeIP() : null;
        if (TextUtils.isEmpty(ip) || ip.trim().isEmpty()) {
            return HOST;
        }
        ip = ip.trim();
        return (ip.contains("://") ? ip : "http://" + ip) + (ip.endsWith("/") ? "" : "/");
    }
}
