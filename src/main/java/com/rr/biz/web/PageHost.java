package com.rr.biz.web;

import android.text.TextUtils;

import com.rr.biz.common.util.SettingSPUtil;
import com.rr.core.debug.Debug;

/**
 * The host of the app's own web pages. Page names such as "user-agreement?lang=en" are resolved
 * against it; absolute addresses are left as they are. In debug builds the custom IP setting, when
 * set, stands in for the host, as it does for the API.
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

    static String host() {
        String custom = Debug.isDebug() ? SettingSPUtil.getCustomizeIP() : null;
        if (TextUtils.isEmpty(custom) || custom.trim().isEmpty()) {
            return HOST;
        }
        custom = custom.trim();
        return (custom.contains("://") ? custom : "http://" + custom) + (custom.endsWith("/") ? "" : "/");
    }
}
