/*
 * Plain data holder for one gold record, with getters and setters and no further logic.
 * PurseDetailMapper reads its operation name, creation time and goldCount to build a row. It gets
 * getCreateTime by inheritance.
 */
package com.rr.biz.user.model;

import com.rr.biz.common.model.BaseModel;

public class GoldRecordModel extends BaseModel {

    /**
     * id : 0
     * traceId : string
     * userId : 0
     * goldCount : 0
     * operationType : string
     * multilingual4OperationType
     * comeFrom : string
     * extra : string
     */

    private int goldCount;
    private String comeFrom;
    private String extra;
    private String multilingual4OperationType;
    private String operationType;
    private String traceId;
    private int userId;

    public String getComeFrom() {
        return comeFrom;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Signed whole units, shown without scaling: 20 becomes "+20", and -20 becomes "-20" with
     * isMinus set.
     */
    public int getGoldCount() {
        return goldCount;
    }

    /**
     * Localized text used as the purse row title.
     */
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

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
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
