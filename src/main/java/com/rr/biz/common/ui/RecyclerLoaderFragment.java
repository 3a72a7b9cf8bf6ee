/*
 * Wires a refreshable list to a LoadPresenter. A pull or load-more gesture calls the presenter's
 * onRefresh or onLoadMore. The presenter answers through updateOnRefresh, updateOnLoadMore and
 * setHasMore, which stop the spinners and hand the whole list to the adapter. The fragment serves
 * as its own IRefreshView and ILoadMoreView. The views may be missing, and each step checks for
 * null.
 */
package com.rr.biz.common.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rr.biz.common.R;
import com.rr.biz.common.ui.presenter.LoadPresenter;
import com.rr.biz.common.ui.view.LoaderView;
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.core.uiframe.view.EmptyDisplayView;
import com.rr.core.widget.adapter.RecyclerViewAdapter;
import com.rr.core.widget.refresh.ILoadMoreView;
import com.rr.core.widget.refresh.IRefreshView;
import com.rr.core.widget.viewholder.ListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * List page with pull-to-refresh and load-more. The layout needs refresh_layout
 * (SmartRefreshLayout), recycleView (RecyclerView) and may have emptyLayout (EmptyDisplayLayout).
 */
public abstract class RecyclerLoaderFragment<PRESENTER extends LoadPresenter, DATA> extends BaseMVPFragment<PRESENTER>
        implements LoaderView<List<DATA>>, ILoadMoreView, IRefreshView {

    protected EmptyDisplayLayout emptyLayout;
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    private ListAdapter adapter;

    /**
     * Only a RecyclerViewAdapter gets data from showData. A ListAdapter of another kind is
     * attached to the list but never filled here.
     */
    protected abstract ListAdapter onCreateAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_loader;
    }

    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.recycleView);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        adapter = onCreateAdapter();
        if (recyclerView != null) {
            // A layout manager set in the layout XML is kept; otherwise the list is vertical and
            // linear.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            // The adapter must also be a RecyclerView.Adapter, or this cast throws.
            recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        }
        if (refreshLayout != null) {
            // Both hooks are read once here. setHasMore later re-applies isShouldLoadMore together
            // with the presenter's hasMore.
            refreshLayout.setEnableRefresh(isShouldRefresh());
            refreshLayout.setEnableLoadmore(isShouldLoadMore());
            refreshLayout.setOnRefreshListener(this);
            refreshLayout.setOnLoadmoreListener(this);
        }
        if (emptyLayout != null) {
            // Retry on the empty view reloads through the presenter's onRefresh, the same call a
            // pull makes.
            emptyLayout.setOnRetryListener(() -> getPresenter().onRefresh());
        }
    }

    /**
     * Override to return false to turn off pull-to-refresh; doRefresh then calls the presenter
     * directly.
     */
    protected boolean isShouldRefresh() {
        return true;
    }

    /**
     * Override to return false to turn off load-more for good, whatever setHasMore reports.
     */
    protected boolean isShouldLoadMore() {
        return true;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public EmptyDisplayView getEmptyDisplayView() {
        return emptyLayout;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        getPresenter().onRefresh();
    }

    @Override
    public void onLoadmore(@NonNull RefreshLayout layout) {
        getPresenter().onLoadMore();
    }

    @Override
    public void doRefresh() {
        // With pull enabled, the list jumps to the top and autoRefresh shows the spinner and fires
        // the refresh listener. Otherwise the presenter reloads without any animation.
        if (refreshLayout != null && isShouldRefresh()) {
            if (recyclerView != null) recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        } else if (getPresenter() != null) {
            getPresenter().onRefresh();
        }
    }

    @Override
    public void updateOnRefresh(List<DATA> data) {
        // The spinner is stopped even when data is null. Null data leaves the shown list as it is.
        if (refreshLayout != null) refreshLayout.finishRefresh();
        if (data != null) showData(data);
    }

    @Override
    public void updateOnLoadMore(List<DATA> data) {
        if (refreshLayout != null) refreshLayout.finishLoadmore();
        if (data != null) showData(data);
    }

    /**
     * The adapter gets a copy, since the presenter keeps growing its own list off the main thread.
     */
    @SuppressWarnings("unchecked")
    private void showData(List<DATA> data) {
        // notifyDataSetChanged redraws every row, since data is the whole accumulated list and not
        // only the newest page.
        if (adapter instanceof RecyclerViewAdapter) {
            ((RecyclerViewAdapter) adapter).setData(new ArrayList<>(data));
            ((RecyclerViewAdapter) adapter).notifyDataSetChanged();
        }
    }

    @Override
    public IRefreshView getIRefreshView() {
        // The fragment itself handles refresh callbacks for the presenter's observers.
        return this;
    }

    @Override
    public ILoadMoreView getILoadMoreView() {
        return this;
    }

    /**
     * Ends the load-more animation and allows further loads only while there is more.
     */
    @Override
    public void setHasMore(boolean hasMore, boolean success) {
        if (refreshLayout == null) return;
        refreshLayout.finishLoadmore();
        // Example: with isShouldLoadMore true and hasMore false, load-more is turned off until a
        // later call passes true.
        refreshLayout.setEnableLoadmore(isShouldLoadMore() && hasMore);
    }
}
