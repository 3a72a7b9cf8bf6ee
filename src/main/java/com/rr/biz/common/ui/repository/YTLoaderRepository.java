/*
 * Extends the in-memory loader repository with two extra strings, click tracking params and a
 * continuation, that callers store between loads; both stay null until set.
 */
package com.rr.biz.common.ui.repository;

public class YTLoaderRepository extends LoaderRepository  {
    private String clickTrackingParams;
    private String continuation;

    public String getClickTrackingParams() {
        return clickTrackingParams;
    }

    public String getContinuation() {
        return continuation;
    }

    public void setClickTrackingParams(String clickTrackingParams) {
        this.clickTrackingParams = clickTrackingParams;
    }

    public void setContinuation(String continuation) {
        this.continuation = continuation;
    }
}
