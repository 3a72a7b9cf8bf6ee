/*
 * Connects ShareActivity's two view fields and two click handlers to views found under the given
 * source view, and undoes all of it in unbind. The constructor looks up each view by id. It keeps
 * the two clicked views so that their listeners can be removed later. unbind may run only once,
 * because it leaves target null and a second call throws.
 */
package com.rr.biz.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.biz.setting.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the background view so that unbind can remove its click listener.
   */
  private View view2131493123;

  private View view2131493124;

  @UiThread
  public ShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted field description if the id is absent or the view is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.viewShare = Utils.findRequiredViewAsType(source, R.id.view_share, "field 'viewShare'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.view_share_bg, "method 'onShareBg'");
    view2131493123 = view;
    // DebouncingOnClickListener filters out repeated clicks before it calls doClick, so onShareBg
    // is not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareBg();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_share_content, "method 'onShareContent'");
    view2131493124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareContent();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so this guard makes a second unbind fail at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;
    target.viewShare = null;

    // Removing the listeners drops their reference to target, so the views no longer reach the
    // activity.
    view2131493123.setOnClickListener(null);
    view2131493123 = null;
    view2131493124.setOnClickListener(null);
    view2131493124 = null;

    this.target = null;
  }
}
