/*
 * Carries the state of a paged list load: the current page, whether more pages remain, the raw
 * items of type T and the view items of type H. Getters return the stored lists as set, so both
 * lists are null until set, and isHasMore is false until setHasMore runs.
 */
package com.rr.biz.common.ui.viewmodel;

import java.util.List;

public class LoadListData<T,H> {
    private int page;
    private boolean isHasMore = false;
    private List<T> listDatas;
    private List<H> viewDatas;


    public List<T> getListData() {
        return listDatas;
    }

    public int getPage() {
        return page;
    }

    public List<H> getViewDatas() {
        return viewDatas;
    }

    public boolean isHasMore() {
        return isHasMore;
    }

    public void setHasMore(boolean hasMore) {
        isHasMore = hasMore;
    }

    public void setListData(List<T> response) {
        this.listDatas = response;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setViewDatas(List<H> viewDatas) {
        this.viewDatas = viewDatas;
    }
}
