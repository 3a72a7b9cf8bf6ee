/*
 * Binds GoldFragment's three annotated view fields from the root view and later clears them. The
 * constructor looks up each id and casts it to the field's type, failing if a view is missing.
 * unbind nulls those fields and the target, and a second unbind throws IllegalStateException.
 */
package com.rr.biz.gold.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.gold.R;

public class GoldFragment_ViewBinding<T extends GoldFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GoldFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextSwitcher.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyDisplayLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReward = null;
    target.recyclerview = null;
    target.emptyLayout = null;

    // Clearing target here is what makes a repeated unbind fail.
    this.target = null;
  }
}
