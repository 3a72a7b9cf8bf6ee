/*
 * One entry of the rotating list: a name, a currency type string and a coin count.
 * PollingListModel formats the name and coin count into its display text.
 */
package com.rr.biz.gold.model;

public class PollingModel {
    private String name;
    private String currencyType;
    private int coinsCount;

    public int getCoinsCount() {
        return coinsCount;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getName() {
        return name;
    }

    public void setCoinsCount(int coinsCount) {
        this.coinsCount = coinsCount;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
