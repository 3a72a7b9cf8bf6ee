/*
 * Fills SortMoreFragment's RecyclerView and SmartRefreshLayout fields from the inflated layout and
 * fails at bind time if either id is missing or has the wrong type. unbind nulls both fields
 * again.
 */
package com.rr.hitube.ui.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.hitube.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SortMoreFragment_ViewBinding<T extends SortMoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SortMoreFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.rr.biz.web.R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so calling unbind a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
