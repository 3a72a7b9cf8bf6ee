/*
 * Looks up the tab bar container under the given root and stores it in a DeployTabViewHolder.
 * unbind later nulls that field and releases the holder.
 */
package com.rr.hitube.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.hitube.R;

/**
 * Binds the container of the server-configured tab bar.
 */
public class MainActivity$DeployTabViewHolder_ViewBinding<T extends MainActivity.DeployTabViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity$DeployTabViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the root has no view_bottom_tab or that view is not a
    // LinearLayout, so a mismatched layout fails at bind time.
    target.viewBottomTab = Utils.findRequiredViewAsType(source, R.id.view_bottom_tab, "field 'viewBottomTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewBottomTab = null;

    this.target = null;
  }
}
