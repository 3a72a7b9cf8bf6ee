/*
 * Holds one flat list of DetailModel.RelatedVideosBean videos alongside a Continuations object,
 * with accessors that store and return the same references.
 */
package com.rr.hitube.model;

import java.util.List;

public class OwnerVideoResult {
    private Continuations continuations;
    private List<DetailModel.RelatedVideosBean> data;

    public Continuations getContinuations() {
        return continuations;
    }

    public List<DetailModel.RelatedVideosBean> getData() {
        return data;
    }

    public void setContinuations(Continuations continuations) {
        this.continuations = continuations;
    }

    public void setData(List<DetailModel.RelatedVideosBean> data) {
        this.data = data;
    }
}
