/*
 * Attaches and detaches the six view fields of a TrendingViewHolder. The constructor looks up each
 * view by id in the item view. unbind clears the fields and the target, so the holder no longer
 * keeps the views.
 */
package com.rr.hitube.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.hitube.R;

public class TrendingAdapter$TrendingViewHolder_ViewBinding<T extends TrendingAdapter.TrendingViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TrendingAdapter$TrendingViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'download'", ImageView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'durationTv'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivImg = null;
    target.download = null;
    target.durationTv = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvWatch = null;

    this.target = null;
  }
}
