/*
 * Wires HistoryFragment's view fields to the inflated layout by looking up each id with its
 * expected type, and clears them again on unbind. Utils.findRequiredViewAsType fails if an id is
 * missing or has the wrong type, so the layout must contain all five views.
 */
package com.rr.hitube.ui.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.web.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryFragment_ViewBinding<T extends HistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.backImg = Utils.findRequiredViewAsType(source, com.rr.hitube.R.id.back_img, "field 'backImg'", ImageView.class);
    target.historyListview = Utils.findRequiredViewAsType(source, com.rr.hitube.R.id.history_listview, "field 'historyListview'", RecyclerView.class);
    // The ids come from several modules' R classes: refresh_layout from biz.web, emptyLayout from
    // biz.download, and the rest from hitube.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.rr.biz.download.R.id.emptyLayout, "field 'emptyLayout'", EmptyDisplayLayout.class);
    target.vsAddList = Utils.findRequiredViewAsType(source, com.rr.hitube.R.id.vsAddList, "field 'vsAddList'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.historyListview = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
    target.vsAddList = null;

    this.target = null;
  }
}
