/*
 * Copies the three text views of a daily-task row into its holder's fields by looking each one up
 * under the item view, and nulls them again on unbind. `findRequiredViewAsType` throws if an id is
 * missing or has another view type. Unbind is meant to run once after construction; a second call
 * finds `target` null and throws.
 */
package com.rr.biz.gold.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.gold.R;

public class GoldAdapter$GoldDailyViewHolder_ViewBinding<T extends GoldAdapter.GoldDailyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoldAdapter$GoldDailyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // Reading `target` into a local first lets a repeated unbind fail fast instead of clearing
    // fields on an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight = null;
    target.tvName = null;
    target.tvContent = null;

    this.target = null;
  }
}
