/*
 * Fills SearchResultFragment's five view fields from the inflated layout and clears them again.
 * The constructor looks up each view id in source and casts it to the field's type. unbind sets
 * every field and the stored target to null.
 */
package com.rr.hitube.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.web.R;
import com.rr.biz.web.widget.ThorWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultFragment_ViewBinding<T extends SearchResultFragment> implements Unbinder {
    protected T target;

    @UiThread
    public SearchResultFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or of another type; the quoted
        // string names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.searchListview = Utils.findRequiredViewAsType(source, com.rr.hitube.R.id.search_listview, "field 'searchListview'", RecyclerView.class);
        // The id comes from the download module's R, matching the fragment's @BindView.
        target.emptyLayout = Utils.findRequiredViewAsType(source, com.rr.biz.download.R.id.emptyLayout, "field 'emptyLayout'", EmptyDisplayLayout.class);
        target.webResult = Utils.findRequiredViewAsType(source, com.rr.hitube.R.id.web_search, "field 'webResult'", ThorWebView.class);
        target.vsAddList = Utils.findRequiredViewAsType(source, com.rr.hitube.R.id.vs_add_list, "field 'vsAddList'", ViewStub.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refreshLayout = null;
        target.searchListview = null;
        target.emptyLayout = null;
        target.webResult = null;
        target.vsAddList = null;

        this.target = null;
    }
}
