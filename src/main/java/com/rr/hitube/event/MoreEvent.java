/*
 * Bundles a continuation string, an itct string, a list of SortViewModel and a list of
 * DetailModel.RelatedVideosBean into one mutable object. Each value is set by the constructor and
 * can be replaced through its setter.
 */
package com.rr.hitube.event;

import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.SortViewModel;

import java.util.List;

public class MoreEvent {

    private String continuation;

    private String itct;

    private List<SortViewModel> recommends;

    private List<DetailModel.RelatedVideosBean> relatedVideosBeans;

    /**
     * The lists are kept by reference, not copied, so later changes the sender makes to them show
     * through the getters. Null arguments are stored as they are.
     */
    public MoreEvent(String continuation, String itct, List<SortViewModel> recommends, List<DetailModel.RelatedVideosBean> relatedVideosBeans) {
        this.continuation = continuation;
        this.itct = itct;
        this.recommends = recommends;
        this.relatedVideosBeans = relatedVideosBeans;
    }

    public String getContinuation() {
        return continuation;
    }

    public String getItct() {
        return itct;
    }

    public List<SortViewModel> getRecommends() {
        return recommends;
    }

    public List<DetailModel.RelatedVideosBean> getRelatedVideosBeans() {
        return relatedVideosBeans;
    }

    public void setContinuation(String continuation) {
        this.continuation = continuation;
    }

    public void setItct(String itct) {
        this.itct = itct;
    }

    public void setRecommends(List<SortViewModel> recommends) {
        this.recommends = recommends;
    }

    public void setRelatedVideosBeans(List<DetailModel.RelatedVideosBean> relatedVideosBeans) {
        this.relatedVideosBeans = relatedVideosBeans;
    }
}
