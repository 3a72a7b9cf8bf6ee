package com.rr.biz.web;

import android.webkit.WebSettings;

/**
 * How a web page may use the WebView cache: 0 never, 1 default rules, 2 cache first, 3 cache only.
 */
public class CachePolicy {
    public static final int NO_CACHE = 0;
    public static final int DEFAULT = 1;
    public static final int CACHE_ELSE_NETWORK = 2;
    public static final int CACHE_ONLY = 3;

    private final int policy;

    private CachePolicy(int policy) {
        this.policy = policy;
    }

    public static CachePolicy create(int policy) {
        return new CachePolicy(policy);
    }

    public int getPolicy() {
        return policy;
    }

    /**
     * The matching WebSettings cache mode.
     */
    public int getCacheMode() {
        switch (policy) {
            case DEFAULT:
                return WebSettings.LOAD_DEFAULT;
            case CACHE_ELSE_NETWORK:
                return WebSettings.LOAD_CACHE_ELSE_NETWORK;
            case CACHE_ONLY:
                return WebSettings.LOAD_CACHE_ONLY;
            default:
                return WebSettings.LOAD_NO_CACHE;
        }
    }
}
