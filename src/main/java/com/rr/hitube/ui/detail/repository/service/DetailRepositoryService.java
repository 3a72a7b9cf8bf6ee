/*
 * Write side of the detail repository, with setters for the four reaction parameters and csn that
 * DetailRepository stores for the presenter to read.
 */
package com.rr.hitube.ui.detail.repository.service;

public interface DetailRepositoryService {

    public void setLikeIndiffenent(String likeIndiffenent);
    public void setDisLikeIndiffenent(String disLikeIndiffenent);
    public void setDislikeParams(String dislikeParams);
    public void setCsn(String val);
    public void setItct(String itct);

}
