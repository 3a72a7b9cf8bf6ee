/*
 * Generic page of results that holds the item list, paging counters and continuation data, and can
 * travel through a Parcel or Java serialisation. Only the list and the four page counters are
 * parcelled, in the order writeToParcel writes them and the Parcel constructor reads them back.
 * continuation, clickTrackingParams and isLast are not parcelled and come back as null and false.
 */
package com.rr.biz.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe：返回的list的实体父类。解析值没那么复杂的就不用自己手动写
 */
public class BaseListModel<M> implements Parcelable, Serializable {
    private String continuation;
    private String clickTrackingParams;
    private List<M> list;
    /**
     * Stays -1 until set; the other counters start at 0.
     */
    private int pageNumber = -1;  // 当前页
    private int pageSize;    // 每页记录数
    private int totalPage;   // 总页数
    private int totalRow;    // 总记录数
    private boolean isLast;

    public BaseListModel() {
    }

    protected BaseListModel(Parcel in) {
        list = new ArrayList<>();
        // getList() returns the ArrayList just created, so this inspects ArrayList's first generic
        // interface, List<E>. Its argument is a type variable rather than a Class, so readList
        // receives the loader from getClass().
        Type t = getList().getClass().getGenericInterfaces()[0];
        if (t instanceof ParameterizedType) {
            Type classType = ((ParameterizedType) t).getActualTypeArguments()[0];
            in.readList(list, classType instanceof Class ? ((Class) classType).getClassLoader() : getClass().getClassLoader());
        } else {
            in.readList(list, getClass().getClassLoader());
        }
        // Read order must match writeToParcel: list, pageNumber, pageSize, totalPage, totalRow.
        pageNumber = in.readInt();
        pageSize = in.readInt();
        totalPage = in.readInt();
        totalRow = in.readInt();
    }

    /**
     * Always builds a plain BaseListModel, so an object unparcelled through this creator comes
     * back as the base type.
     */
    public static final Creator<BaseListModel> CREATOR = new Creator<BaseListModel>() {
        @Override
        public BaseListModel createFromParcel(Parcel in) {
            return new BaseListModel(in);
        }

        @Override
        public BaseListModel[] newArray(int size) {
            return new BaseListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getClickTrackingParams() {
        return clickTrackingParams;
    }

    public String getContinuation() {
        return continuation;
    }

    public List<M> getList() {
        return list;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setClickTrackingParams(String clickTrackingParams) {
        this.clickTrackingParams = clickTrackingParams;
    }

    public void setContinuation(String continuation) {
        this.continuation = continuation;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public void setList(List<M> list) {
        this.list = list;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element must be a type Parcel.writeValue can write, such as a Parcelable or
        // Serializable; any other type makes writing throw at runtime.
        dest.writeList(list);
        dest.writeInt(pageNumber);
        dest.writeInt(pageSize);
        dest.writeInt(totalPage);
        dest.writeInt(totalRow);
    }
}
