/*
 * Unbinder for FeedbackResultFragment that binds no fields and only hooks the OK button to onClick
 * through a debouncing listener. unbind detaches that listener and clears target. A second call
 * throws IllegalStateException because target is already null.
 */
package com.rr.biz.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.biz.setting.R;

public class FeedbackResultFragment_ViewBinding<T extends FeedbackResultFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the OK button so unbind can remove its listener.
   */
  private View view2131493003;

  @UiThread
  public FeedbackResultFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
    view2131493003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131493003.setOnClickListener(null);
    view2131493003 = null;

    this.target = null;
  }
}
