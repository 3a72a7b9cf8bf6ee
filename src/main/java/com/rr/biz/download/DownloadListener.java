/*
 * Abstract base with empty callbacks for a download's success, failure and progress, each keyed by
 * URL, so subclasses override only what they need.
 */
package com.rr.biz.download;

public abstract class DownloadListener {

    public void onSuccess(String url) {
    }

    /**
     * 失败回调
     *
     * @param throwable throwable
     */
    public void onError(String url, Throwable throwable) {
    }

    public void onProgressChanged(String url, long current, long total, float progress) {
    }

}
