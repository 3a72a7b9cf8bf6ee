/*
 * Connects four clickable views in BrowserWebFragment's layout to its download, back, home and
 * goSearch methods. The constructor looks up each view, attaches a debounced listener and keeps
 * the view so unbind can detach it. unbind may run once, after which the fragment is no longer
 * reachable from these listeners.
 */
package com.rr.hitube.ui.search;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.hitube.R;

public final class BrowserWebFragment_ViewBinding implements Unbinder {
  private BrowserWebFragment target;

  private View view2131230840;

  private View view2131230764;

  private View view2131230916;

  private View view2131230853;

  @UiThread
  public BrowserWebFragment_ViewBinding(final BrowserWebFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a layout change that drops one of
    // these views fails at bind time instead of at click time.
    view = Utils.findRequiredView(source, R.id.download, "method 'download'");
    view2131230840 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap triggers download()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
    // Uses the raw numeric id that SearchFragment also uses for its back image.
    view = Utils.findRequiredView(source, 2131230764, "method 'back'");
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_img, "method 'home'");
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.home();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_container, "method 'goSearch'");
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSearch();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // listeners.
    view2131230840.setOnClickListener(null);
    view2131230840 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
  }
}
