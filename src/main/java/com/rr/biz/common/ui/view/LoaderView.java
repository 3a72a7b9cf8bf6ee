/*
 * Describes a page that gets SmartRefresh pull-to-refresh and load-more callbacks, takes each
 * result through updateOnRefresh or updateOnLoadMore as DATA, and hands out its refresh and
 * load-more widgets.
 */
package com.rr.biz.common.ui.view;

import com.rr.core.widget.refresh.ILoadMoreView;
import com.rr.core.widget.refresh.IRefreshView;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 集成下拉刷新和上拉加载更多的View
 */
public interface LoaderView<DATA> extends BasePageView,OnLoadmoreListener, OnRefreshListener {
    void updateOnLoadMore(DATA data);
    void updateOnRefresh(DATA data);
    IRefreshView getIRefreshView();
    ILoadMoreView getILoadMoreView();
}
