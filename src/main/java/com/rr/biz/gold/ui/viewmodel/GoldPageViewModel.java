/*
 * Mutable data holder with the same box, sign-in list, signed-day count and today-signed flag as
 * GoldHeadViewModel. In place of a countdown, it carries a list of DailyViewModel entries. It has
 * no logic. Each setter stores the given reference as is, so a list handed in stays shared with
 * the caller, and later changes to it show here.
 */
package com.rr.biz.gold.ui.viewmodel;

import com.rr.biz.gold.model.BoxModel;

import java.util.List;

public class GoldPageViewModel {
    private BoxModel box;
    private List<DailyViewModel> dailyViewModels;
    private List<SignInViewModel> signInViewModels;
    private int signedDays;
    /**
     * 今日是否签到
     */
    private boolean isSigned;

    public BoxModel getBox() {
        return box;
    }

    public List<DailyViewModel> getDailyViewModels() {
        return dailyViewModels;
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

    public void setDailyViewModels(List<DailyViewModel> dailyViewModels) {
        this.dailyViewModels = dailyViewModels;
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
