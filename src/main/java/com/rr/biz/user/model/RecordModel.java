/*
 * Plain record holding coin and gold counts, a currency type and a creation time, with getters and
 * setters. The class does not extend BaseModel and does no conversion.
 */
package com.rr.biz.user.model;

public class RecordModel {

    /**
     * coinsCount : 0
     * createTime : 2018-07-31 15:01:57
     * currencyType : US_DOLLAR
     * goldCount : 1
     * goldRemainderCount : 2
     */

    private int coinsCount;
    /**
     * Stored as text in the form shown above; nothing here parses it.
     */
    private String createTime;
    private String currencyType;
    private int goldCount;
    /**
     * A separate int from goldCount; the two are not linked by any logic here.
     */
    private int goldRemainderCount;

    public int getCoinsCount() {
        return coinsCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public int getGoldRemainderCount() {
        return goldRemainderCount;
    }

    public void setCoinsCount(int coinsCount) {
        this.coinsCount = coinsCount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public void setGoldRemainderCount(int goldRemainderCount) {
        this.goldRemainderCount = goldRemainderCount;
    }
}
