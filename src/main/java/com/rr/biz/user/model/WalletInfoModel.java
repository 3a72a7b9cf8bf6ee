/*
 * Holds one wallet snapshot as plain fields with getters and setters on top of BaseModel, and does
 * no arithmetic or checks of its own.
 */
package com.rr.biz.user.model;

import com.rr.biz.common.model.BaseModel;

public class WalletInfoModel extends BaseModel {

    /*
    accumulativeCoins : 0
    coinsCount : 0
    goldCount : 0
    region : null
    userId : 0
    walletStatus : null
     */
    private long accumulativeCoins;
    /**
     * Coin counts are long but goldCount is an int. The primitives default to 0, as in the key
     * list above, and the three String fields default to null.
     */
    private long coinsCount;
    private int goldCount;
    private String region;
    /**
     * userId is kept as a String even though the key list shows a numeric sample.
     */
    private String userId;
    private String walletStatus;

    public long getAccumulativeCoins() {

        return this.accumulativeCoins;
    }

    public long getCoinsCount() {

        return this.coinsCount;
    }

    public int getGoldCount() {

        return this.goldCount;
    }

    public String getRegion() {

        return this.region;
    }

    public String getUserId() {

        return this.userId;
    }

    public String getWalletStatus() {

        return this.walletStatus;
    }

    public void setAccumulativeCoins(long accumulativeCoins) {

        this.accumulativeCoins = accumulativeCoins;
    }

    public void setCoinsCount(long coinsCount) {

        this.coinsCount = coinsCount;
    }

    public void setGoldCount(int goldCount) {

        this.goldCount = goldCount;
    }

    public void setRegion(String region) {

        this.region = region;
    }

    public void setUserId(String userId) {

        this.userId = userId;
    }

    public void setWalletStatus(String walletStatus) { this.walletStatus = walletStatus; }
}
