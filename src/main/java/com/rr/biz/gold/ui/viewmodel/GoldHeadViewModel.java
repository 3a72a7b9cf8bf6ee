/*
 * Mutable data holder for the page header. It holds a box model, the box countdown, the sign-in
 * day list, the count of signed days and whether today is signed. GoldRepository reads and writes
 * its countdown through getBoxCountdown and setBoxCountdown, and a GoldViewModel can carry one
 * instance as a row payload. Each setter stores the given reference or value directly, with no
 * copying or checks.
 */
package com.rr.biz.gold.ui.viewmodel;

import com.rr.biz.gold.model.BoxModel;

import java.util.List;

public class GoldHeadViewModel {
    private BoxModel box;
    /**
     * 宝箱倒计时
     */
    private int countdown;

    private List<SignInViewModel> signInViewModels;
    private int signedDays;
    /**
     * 今日是否签到
     */
    private boolean isSigned;

    public BoxModel getBox() {
        return box;
    }

    public int getCountdown() {
        return countdown;
    }

    public List<SignInViewModel> getSignInViewModels() {
        return signInViewModels;
    }

    public int getSignedDays() {
        return signedDays;
    }

    public boolean isSigned() {
        return isSigned;
    }

    public void setBox(BoxModel box) {
        this.box = box;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public void setSignInViewModels(List<SignInViewModel> signInViewModels) {
        this.signInViewModels = signInViewModels;
    }

    public void setSigned(boolean signIn) {
        isSigned = signIn;
    }

    public void setSignedDays(int signedDays) {
        this.signedDays = signedDays;
    }
}
