/*
 * Plain data holder for one coin record, with getters and setters and no further logic.
 * PurseDetailMapper reads its operation name, creation time and coinsCount to build a purse detail
 * row. It gets getCreateTime by inheritance, since the method is not declared in this class.
 */
package com.rr.biz.user.model;

import com.rr.biz.common.model.BaseModel;

public class CoinsRecordModel extends BaseModel {
    /**
     * Declared above the field block, but it is a plain string field like the rest.
     */
    private String cashChannel;

    /**
     * id : 0
     * traceId : string
     * coinsCount : 0
     * comeFrom : string
     * cashRecordId : 0
     * cashChannel : string
     * currencyType : string
     * currencyCount : 0
     * operationType : string
     * multilingual4OperationType
     * userId : 0
     * extra : string
     */

    private int cashRecordId;
    /**
     * Signed amount in cents. 1250 displays as 12.5 dollars, and a negative value marks a
     * deduction that sets isMinus in the row.
     */
    private int coinsCount;
    private String comeFrom;
    private int currencyCount;
    private String currencyType;
    private String extra;
    /**
     * Localized text used directly as the row title, with no lookup.
     */
    private String multilingual4OperationType;
    private String operationType;
    private String traceId;
    private int userId;

    public String getCashChannel() {
        return cashChannel;
    }

    public int getCashRecordId() {
        return cashRecordId;
    }

    public int getCoinsCount() {
        return coinsCount;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    public int getCurrencyCount() {
        return currencyCount;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getExtra() {
        return extra;
    }

    public String getMultilingual4OperationType() {
        return multilingual4OperationType;
    }

    public String getOperationType() {
        return operationType;
    }

    public String getTraceId() {
        return traceId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCashChannel(String cashChannel) {
        this.cashChannel = cashChannel;
    }

    public void setCashRecordId(int cashRecordId) {
        this.cashRecordId = cashRecordId;
    }

    /**
     * Accepts any value without validation; only the sign and magnitude affect display.
     */
    public void setCoinsCount(int coinsCount) {
        this.coinsCount = coinsCount;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setCurrencyCount(int currencyCount) {
        this.currencyCount = currencyCount;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setMultilingual4OperationType(String multilingual4OperationType) {
        this.multilingual4OperationType = multilingual4OperationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
