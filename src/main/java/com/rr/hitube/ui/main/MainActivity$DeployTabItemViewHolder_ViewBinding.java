/*
 * Wires one configured tab's icon and two labels into a DeployTabItemViewHolder, and later clears
 * them again. The constructor looks up each view by id under the given root and assigns it to the
 * holder. unbind nulls those fields and drops the holder, and it can run only once.
 */
package com.rr.hitube.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.hitube.R;

/**
 * Binds one server-configured tab (layout_deploy_tab_item).
 */
public class MainActivity$DeployTabItemViewHolder_ViewBinding<T extends MainActivity.DeployTabItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity$DeployTabItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivTab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'ivTab'", ImageView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvTabRet = Utils.findRequiredViewAsType(source, R.id.tv_tab_ret, "field 'tvTabRet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTab = null;
    target.tvTab = null;
    target.tvTabRet = null;

    this.target = null;
  }
}
