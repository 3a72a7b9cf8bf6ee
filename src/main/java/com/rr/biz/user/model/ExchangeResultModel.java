/*
 * Parcelable result of an exchange, holding identifiers, codes, a password, an expiry and
 * timestamps. Android rebuilds it from a Parcel through CREATOR, which calls the Parcel
 * constructor. That constructor must read fields in exactly the order writeToParcel writes them:
 * six strings, then the long id, then two strings. This order differs from the declaration order,
 * so a new field must be added at the same position on both sides.
 */
package com.rr.biz.user.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExchangeResultModel implements Parcelable {

    private long id;
    private String skuId;
    private String snCode;
    private String pinCode;
    private String password;
    private String expireDate;
    private String spuName;
    private String createTime;
    private String updateTime;

    /**
     * No-argument constructor for building or deserializing; id starts at 0 and every string
     * starts as null.
     */
    public ExchangeResultModel() {
    }

    public long getId() {
        return id;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSnCode() {
        return snCode;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPassword() {
        return password;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getSpuName() {
        return spuName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setId(long id) {
        this.id = id;
    }


    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }


    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Reads must mirror writeToParcel step by step. Any swap shifts every later value into the
     * wrong field or fails on a type mismatch.
     */
    protected ExchangeResultModel(Parcel in) {
        skuId = in.readString();
        snCode = in.readString();
        pinCode = in.readString();
        password = in.readString();
        expireDate = in.readString();
        spuName = in.readString();
        // id sits between spuName and createTime, matching its write position rather than its
        // declaration position.
        id = in.readLong();
        createTime = in.readString();
        updateTime = in.readString();
    }

    /**
     * Android finds this static field by name to recreate instances, so it must stay public static
     * final and be named CREATOR.
     */
    public static final Creator<ExchangeResultModel> CREATOR = new Creator<ExchangeResultModel>() {
        @Override
        public ExchangeResultModel createFromParcel(Parcel in) {
            return new ExchangeResultModel(in);
        }

        @Override
        public ExchangeResultModel[] newArray(int size) {
            return new ExchangeResultModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format read back by the Parcel constructor.
        dest.writeString(skuId);
        dest.writeString(snCode);
        dest.writeString(pinCode);
        dest.writeString(password);
        dest.writeString(expireDate);
        dest.writeString(spuName);
        dest.writeLong(id);
        dest.writeString(createTime);
        dest.writeString(updateTime);
    }
}
