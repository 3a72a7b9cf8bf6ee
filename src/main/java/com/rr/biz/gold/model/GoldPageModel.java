/*
 * Gathers what the gold page shows: whether an invitation code is bound, the sign-in state, the
 * box timing and the gold reward figures. The nested SignInfoModel, BoxModel and GoldInfoModel are
 * null unless their setters have run, so readers must check them before use.
 */
package com.rr.biz.gold.model;

public class GoldPageModel {

    /**
     * 是否绑定邀请码
     */
    private boolean hasBindInvitationCode;
    /**
     * 签到信息
     */
    private SignInfoModel signInfo;
    /**
     * 抽奖信息
     */
    private BoxModel box;
    /**
     * 金币信息
     */
    private GoldInfoModel goldInfo;

    public boolean isHasBindInvitationCode() {
        return hasBindInvitationCode;
    }

    public SignInfoModel getSignInfo() {
        return signInfo;
    }

    public BoxModel getBox() {
        return box;
    }

    public GoldInfoModel getGoldInfo() {
        return goldInfo;
    }

    public void setHasBindInvitationCode(boolean hasBindInvitationCode) {
        this.hasBindInvitationCode = hasBindInvitationCode;
    }

    public void setSignInfo(SignInfoModel signInfo) {
        this.signInfo = signInfo;
    }

    public void setBox(BoxModel box) {
        this.box = box;
    }

    public void setGoldInfo(GoldInfoModel goldInfo) {
        this.goldInfo = goldInfo;
    }
}
