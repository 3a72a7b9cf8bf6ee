/*
 * Connects DownHomeFragment to its layout by assigning the progress bar and storage text fields
 * from source, and clears them again on unbind, which may run only once.
 */
package com.rr.biz.setting.ui.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.setting.R;

public class DownHomeFragment_ViewBinding<T extends DownHomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DownHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent or the view has
    // another type.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvStorageSize = Utils.findRequiredViewAsType(source, R.id.tv_storage_size, "field 'tvStorageSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progress = null;
    target.tvStorageSize = null;

    this.target = null;
  }
}
