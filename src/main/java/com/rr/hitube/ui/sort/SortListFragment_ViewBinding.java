/*
 * Fills SortListFragment's five annotated view fields from the inflated layout and later clears
 * them. The constructor looks up each id with findRequiredViewAsType, which fails at bind time if
 * a view is missing or has the wrong type. unbind nulls the same fields and can run only once per
 * binding.
 */
package com.rr.hitube.ui.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.web.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SortListFragment_ViewBinding<T extends SortListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SortListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, com.rr.hitube.R.id.listview, "field 'listview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The emptyLayout id is resolved from the download module's R class, the same R that the
    // fragment's annotation uses.
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.rr.biz.download.R.id.emptyLayout, "field 'emptyLayout'", EmptyDisplayLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, com.rr.hitube.R.id.vs_web, "field 'viewStub'", ViewStub.class);
    target.vsAddList = Utils.findRequiredViewAsType(source, com.rr.hitube.R.id.vs_add_list, "field 'vsAddList'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.viewStub = null;
    target.vsAddList = null;

    this.target = null;
  }
}
