package com.rr.biz.local.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One searched keyword; searching it again only moves its date forward.
 */
@Entity
public class SearchHistoryBean {
    @Id
    private String name;
    private long date;

    @Generated
    public SearchHistoryBean(String name, long date) {
        this.name = name;
        this.date = date;
    }

    @Generated
    public SearchHistoryBean() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
