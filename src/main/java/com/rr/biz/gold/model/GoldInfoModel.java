/*
 * Holds the reward figures for invitation, sharing, watching a video and apprentices, a video tip
 * text and a list of sign-in gold amounts. All fields are set and read through accessors with no
 * validation.
 */
package com.rr.biz.gold.model;

import java.util.List;

public class GoldInfoModel {
    private int invitation;
    private int share;
    private int watchVideo;
    private String videoTip;
    private int apprentice;
    private List<Integer> signGolds;

    public int getInvitation() {
        return invitation;
    }

    public int getShare() {
        return share;
    }

    public int getWatchVideo() {
        return watchVideo;
    }

    public String getVideoTip() {
        return videoTip;
    }

    public int getApprentice() {
        return apprentice;
    }

    /**
     * Returns the stored list itself rather than a copy, so callers see and make the same changes;
     * it is null unless setSignGolds has set it.
     */
    public List<Integer> getSignGolds() {
        return signGolds;
    }

    public void setInvitation(int invitation) {
        this.invitation = invitation;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public void setWatchVideo(int watchVideo) {
        this.watchVideo = watchVideo;
    }

    public void setVideoTip(String videoTip) {
        this.videoTip = videoTip;
    }

    public void setApprentice(int apprentice) {
        this.apprentice = apprentice;
    }

    public void setSignGolds(List<Integer> signGolds) {
        this.signGolds = signGolds;
    }
}
