/*
 * Connects the native bottom bar of MainActivity.NativeTabViewHolder to its views and its click
 * handling. The constructor finds eight views under the root and stores them in the holder's
 * fields. It sends clicks on the home, user, download and gold views to the holder's single
 * onClick, which has to branch on the view passed in. This object also keeps those four clicked
 * views, so unbind can remove their listeners after it has nulled the holder's fields. unbind then
 * drops the holder.
 */
package com.rr.hitube.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.hitube.R;

/**
 * Binds the native bottom tab bar. tv_home, tv_user, view_gold and view_download also call
 * onClick(View).
 */
public class MainActivity$NativeTabViewHolder_ViewBinding<T extends MainActivity.NativeTabViewHolder> implements Unbinder {
  protected T target;

  /**
   * These are this object's own references to the clickable views. unbind clears the holder's
   * fields first, so only these are left to detach the listeners.
   */
  private View viewTvHome;

  private View viewTvUser;

  private View viewViewDownload;

  private View viewViewGold;

  @UiThread
  public MainActivity$NativeTabViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.viewBottomTab = Utils.findRequiredViewAsType(source, R.id.view_bottom_tab, "field 'viewBottomTab'", LinearLayout.class);
    // findRequiredView and castView are used instead of findRequiredViewAsType because the untyped
    // view is needed both for the field and for setting the listener.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    viewTvHome = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks on any debounced
    // view until the main thread has run again. A quick double tap on a tab therefore calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "field 'tvUser' and method 'onClick'");
    target.tvUser = Utils.castView(view, R.id.tv_user, "field 'tvUser'", TextView.class);
    viewTvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_download, "field 'viewDownload' and method 'onClick'");
    target.viewDownload = Utils.castView(view, R.id.view_download, "field 'viewDownload'", FrameLayout.class);
    viewViewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_gold, "field 'viewGold' and method 'onClick'");
    target.viewGold = Utils.castView(view, R.id.view_gold, "field 'viewGold'", FrameLayout.class);
    viewViewGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoldRet = Utils.findRequiredViewAsType(source, R.id.tv_gold_ret, "field 'tvGoldRet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewBottomTab = null;
    target.tvHome = null;
    target.tvUser = null;
    target.tvGold = null;
    target.tvDownload = null;
    target.viewDownload = null;
    target.viewGold = null;
    target.tvGoldRet = null;

    // Removing the listeners stops the views from keeping the holder reachable through the
    // anonymous listeners once the binding is released.
    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewTvUser.setOnClickListener(null);
    viewTvUser = null;
    viewViewDownload.setOnClickListener(null);
    viewViewDownload = null;
    viewViewGold.setOnClickListener(null);
    viewViewGold = null;

    this.target = null;
  }
}
