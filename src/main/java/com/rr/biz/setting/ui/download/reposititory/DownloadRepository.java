/*
 * Holds the state for a download list in memory: the list of DownloadBean items, a tips string and
 * an int type. Each value is stored and returned as given, with no checks.
 */
package com.rr.biz.setting.ui.download.reposititory;

import com.rr.biz.common.ui.repository.MemoryRepository;
import com.rr.biz.local.bean.DownloadBean;

import java.util.ArrayList;
import java.util.List;

public class DownloadRepository extends MemoryRepository {
    /**
     * Starts as an empty list, so getItemDatas returns a usable list until setItemDatas replaces
     * it. The setter stores the caller's list object itself, so later changes the caller makes to
     * that list show up here.
     */
    private List<DownloadBean> itemDatas = new ArrayList<>();
    private String tips;
    private int type;

    public List<DownloadBean> getItemDatas() {
        return itemDatas;
    }

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public void setItemDatas(List<DownloadBean> itemDatas) {
        this.itemDatas = itemDatas;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setType(int type) {
        this.type = type;
    }
}
