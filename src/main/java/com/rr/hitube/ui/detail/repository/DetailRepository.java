/*
 * Keeps in memory the strings the detail presenter needs for reaction and subscribe requests: four
 * reaction parameters that likeOrDisLike chooses between, plus csn. Values are written through the
 * DetailRepositoryService setters and read back through the getters. Only csn starts non-null, as
 * an empty string; the four reaction parameters stay null until set.
 */
package com.rr.hitube.ui.detail.repository;

import com.rr.biz.common.ui.repository.MemoryRepository;
import com.rr.hitube.ui.detail.repository.service.DetailRepositoryService;

public class DetailRepository extends MemoryRepository implements DetailRepositoryService {

    private String itct;//点赞
    private String LikeIndiffenent;//点赞/不赞


    private String dislikeParams;//点踩
    private String disLikeIndiffenent;//点踩/取消踩

    private String csn ="";


    public String getCsn(){
        return csn;
    }

    public String getDisLikeIndiffenent() {
        return disLikeIndiffenent;
    }


    public String getDislikeParams() {
        return dislikeParams;
    }


    public String getItct() {
        return itct;
    }


    public String getLikeIndiffenent() {
        return LikeIndiffenent;
    }


    @Override
    public void setCsn(String val) {
        this.csn = val;
    }

    @Override
    public void setDisLikeIndiffenent(String disLikeIndiffenent) {
        this.disLikeIndiffenent = disLikeIndiffenent;
    }

    @Override
    public void setDislikeParams(String dislikeParams) {
        this.dislikeParams = dislikeParams;
    }

    @Override
    public void setItct(String itct) {
        this.itct = itct;
    }

    @Override
    public void setLikeIndiffenent(String likeIndiffenent) {
        LikeIndiffenent = likeIndiffenent;
    }


}
