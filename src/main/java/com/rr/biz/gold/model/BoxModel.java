/*
 * Plain holder for two timestamps, a latest time and a current time, read and written through
 * getters and setters with no checks.
 */
package com.rr.biz.gold.model;

public class BoxModel {
    private long latestTime;
    private long currentTime;

    public long getLatestTime() {
        return latestTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setLatestTime(long latestTime) {
        this.latestTime = latestTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
