/*
 * Holds the state of a tab indicator in memory: a code, a count, a title text and the list of tab
 * items. Each value is stored and read back exactly as given, and none is derived from another.
 */
package com.rr.biz.common.ui.repository;

import com.rr.biz.common.ui.viewmodel.TabItemViewModel;

import java.io.Serializable;
import java.util.List;

public class TabIndicatorRepository extends MemoryRepository implements Serializable {
    private int count;
    private String code;
    private String titleText;
    private List<TabItemViewModel> titles;

    public String getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public String getTitleText() {
        return titleText;
    }

    public List<TabItemViewModel> getTitles() {
        return titles;
    }

    /**
     * True when titles is null or empty. Count plays no part, so a nonzero count with no titles
     * still reports no data.
     */
    public boolean isNoData() {
        if (titles == null || titles.size() <= 0) return true;
        return false;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTitles(List<TabItemViewModel> titles) {
        this.titles = titles;
    }
}
