/*
 * Base entity holding an id and three timestamp strings. It is parcelled as a long followed by
 * three strings in declaration order, and can also be serialised.
 */
package com.rr.biz.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BaseModel implements Parcelable, Serializable {
    private long id;
    private String createTime;
    private String createTimeStr;
    private String updateTime;

    public BaseModel() {
    }

    /**
     * Must read in the same order writeToParcel writes: id, createTime, createTimeStr, updateTime.
     */
    protected BaseModel(Parcel in) {
        id = in.readLong();
        createTime = in.readString();
        createTimeStr = in.readString();
        updateTime = in.readString();
    }

    /**
     * Always creates a BaseModel. writeToParcel writes only these four fields, so fields a
     * subclass adds are lost in a parcel unless the subclass writes and reads them itself and has
     * its own creator.
     */
    public static final Creator<BaseModel> CREATOR = new Creator<BaseModel>() {
        @Override
        public BaseModel createFromParcel(Parcel in) {
            return new BaseModel(in);
        }

        @Override
        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public long getId() {
        return id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(createTime);
        dest.writeString(createTimeStr);
        dest.writeString(updateTime);
    }
}
