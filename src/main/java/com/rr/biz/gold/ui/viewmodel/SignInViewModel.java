/*
 * One day in a sign-in list held by GoldHeadViewModel or GoldPageViewModel. It records whether
 * that day is signed, whether it is today, and an integer num.
 */
package com.rr.biz.gold.ui.viewmodel;

public class SignInViewModel {
    private boolean isSignIn;
    private boolean isToday;
    private int num;

    public int getNum() {
        return num;
    }

    public boolean isSignIn() {
        return isSignIn;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }

    public void setToday(boolean today) {
        isToday = today;
    }
}
