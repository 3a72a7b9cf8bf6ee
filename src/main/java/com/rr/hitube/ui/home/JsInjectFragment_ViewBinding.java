/*
 * Looks up JsInjectFragment's list, refresh layout and empty view from the inflated layout and
 * clears them again on unbind.
 */
package com.rr.hitube.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.hitube.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JsInjectFragment_ViewBinding<T extends JsInjectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JsInjectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.homeListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'homeListview'", RecyclerView.class);
    // The ids come from several modules' R classes; a missing id makes the lookup throw.
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.rr.biz.web.R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyDisplayLayout = Utils.findRequiredViewAsType(source, com.rr.biz.download.R.id.emptyLayout, "field 'emptyDisplayLayout'", EmptyDisplayLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these is what makes the fragment's refreshLayout null checks skip work after unbind.
    target.homeListview = null;
    target.refreshLayout = null;
    target.emptyDisplayLayout = null;

    this.target = null;
  }
}
