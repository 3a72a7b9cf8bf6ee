/*
 * Holds the sign-in state: a signed flag and a day count. The isIsSigned and setIsSigned accessors
 * keep the field's doubled prefix.
 */
package com.rr.biz.gold.model;

public class SignInfoModel {
    /**
     * 是否已签到
     */
    private boolean isSigned;
    /**
     * 已签到天数
     */
    private int signedDays;

    public int getSignedDays() {
        return signedDays;
    }

    public boolean isIsSigned() {
        return isSigned;
    }

    public void setIsSigned(boolean signed) {
        isSigned = signed;
    }

    public void setSignedDays(int signedDays) {
        this.signedDays = signedDays;
    }
}
