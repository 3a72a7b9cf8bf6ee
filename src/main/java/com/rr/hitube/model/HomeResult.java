/*
 * Holds a response split into sections. Each section is a DataBean with a title, subtitle,
 * channelId and its own list of DetailModel.RelatedVideosBean videos, next to a csn string and a
 * Continuations object. The class only stores and returns these references, so any field never set
 * stays null.
 */
package com.rr.hitube.model;

import java.util.List;

public class HomeResult {

    private String csn;
    private Continuations continuations;
    /**
     * data is returned as the stored List itself. A null value means setData was never called,
     * while an empty list means it was set to one.
     */
    private List<DataBean> data;
    public Continuations getContinuations() {
        return continuations;
    }

    public String getCsn() {
        return csn;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setContinuations(Continuations continuations) {
        this.continuations = continuations;
    }

    public void setCsn(String csn) {
        this.csn = csn;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A section reuses RelatedVideosBean for its videos, so the videoId-only equals applies when a
     * section's list is searched or deduplicated.
     */
    public static class DataBean {

        private String title;
        private String channelId;
        private String subtitle;
        private List<DetailModel.RelatedVideosBean> videos;

        public String getChannelId() {
            return channelId;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public List<DetailModel.RelatedVideosBean> getVideos() {
            return videos;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideos(List<DetailModel.RelatedVideosBean> videos) {
            this.videos = videos;
        }

    }
}
