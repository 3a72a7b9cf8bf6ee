package com.rr.biz.common.http;

/**
 * Shared network state.
 */
public class HttpProvider {
    /**
     * Server time minus device time, in milliseconds.
     */
    public static long timeDifference;
}
