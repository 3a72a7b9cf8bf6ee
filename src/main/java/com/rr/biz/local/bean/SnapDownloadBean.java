package com.rr.biz.local.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A video put on the pending download list, to be turned into a DownloadBean later.
 */
@Entity
public class SnapDownloadBean {
    @Id
    private String downloadId;
    private String name;
    private String durationString;
    private String thumbnail;
    private long snapDate;
    private int resolution;

    @Generated
    public SnapDownloadBean(String downloadId, String name, String durationString,
            String thumbnail, long snapDate, int resolution) {
        this.downloadId = downloadId;
        this.name = name;
        this.durationString = durationString;
        this.thumbnail = thumbnail;
        this.snapDate = snapDate;
        this.resolution = resolution;
    }

    @Generated
    public SnapDownloadBean() {
    }

    public String getDownloadId() {
        return this.downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDurationString() {
        return this.durationString;
    }

    public void setDurationString(String durationString) {
        this.durationString = durationString;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getSnapDate() {
        return this.snapDate;
    }

    public void setSnapDate(long snapDate) {
        this.snapDate = snapDate;
    }

    public int getResolution() {
        return this.resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }
}
