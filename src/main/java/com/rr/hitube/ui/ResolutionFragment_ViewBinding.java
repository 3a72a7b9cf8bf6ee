/*
 * Wires five views of a ResolutionFragment's layout to that fragment's click handlers, and can
 * undo the wiring later. The constructor looks up each view in the source view and keeps a
 * reference to it. It then gives each view a debouncing listener that calls one method on the
 * target. unbind removes every listener and drops every reference, so it must follow construction
 * and may run only once.
 */
package com.rr.hitube.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.hitube.R;

public final class ResolutionFragment_ViewBinding implements Unbinder {
  private ResolutionFragment target;

  private View view2131231198;

  private View view2131231199;

  private View view2131231200;

  private View view2131231197;

  private View view2131231166;

  @UiThread
  public ResolutionFragment_ViewBinding(final ResolutionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, so all five views must exist in
    // the layout; the string names the handler for that failure message.
    view = Utils.findRequiredView(source, R.id.tv_360, "method 'onSharpness360Click'");
    view2131231198 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharpness360Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_480, "method 'onSharpness480Click'");
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharpness480Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_720, "method 'onSharpness720Click'");
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharpness720Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1080, "method 'onSharpness1080Click'");
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSharpness1080Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "method 'onDownloadClick'");
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;

    target = null;
  }
}
