/*
 * Parcelable category record. The protected constructor reads fields in the order writeToParcel
 * writes them, and getWeight() turns a null weight into 0, so the parcel always carries a plain
 * int.
 */
package com.rr.hitube.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video category: a channel (channelId) or a search keyword, with icon and sort weight.
 */
public class SortViewModel implements Parcelable {
    private String title;
    private String channelId;
    private String icon;
    /**
     * Starts at 0, but setWeight(null) can still clear it, so reads go through getWeight().
     */
    private Integer weight = 0;
    private String keyword;

    public SortViewModel() {
    }

    protected SortViewModel(Parcel in) {
        title = in.readString();
        channelId = in.readString();
        icon = in.readString();
        // readInt always yields a number, so a weight that was null before parcelling comes back
        // as 0.
        weight = in.readInt();
        keyword = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(channelId);
        dest.writeString(icon);
        // Goes through getWeight() because writeInt would throw when unboxing a null Integer.
        dest.writeInt(getWeight());
        dest.writeString(keyword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SortViewModel> CREATOR = new Creator<SortViewModel>() {
        @Override
        public SortViewModel createFromParcel(Parcel in) {
            return new SortViewModel(in);
        }

        @Override
        public SortViewModel[] newArray(int size) {
            return new SortViewModel[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Never null: a missing weight from the server counts as 0.
     */
    public Integer getWeight() {
        return weight == null ? 0 : weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
