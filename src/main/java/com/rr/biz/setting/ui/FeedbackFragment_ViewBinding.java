/*
 * Unbinder for FeedbackFragment. The constructor assigns the image grid, image counter, input
 * field and text counter by id, and wires the commit button to onCommit through a debouncing
 * listener. unbind nulls those four fields, removes the commit listener and clears target, so a
 * further unbind call throws IllegalStateException.
 */
package com.rr.biz.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.biz.setting.R;

public class FeedbackFragment_ViewBinding<T extends FeedbackFragment> implements Unbinder {
  protected T target;

  /**
   * Commit button, kept only so unbind can detach its listener.
   */
  private View view2131492911;

  @UiThread
  public FeedbackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgContainer = Utils.findRequiredViewAsType(source, R.id.img_container, "field 'imgContainer'", RecyclerView.class);
    target.sumImgTv = Utils.findRequiredViewAsType(source, R.id.img_sum, "field 'sumImgTv'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'etInput'", EditText.class);
    target.sumTextTv = Utils.findRequiredViewAsType(source, R.id.sum_text_v, "field 'sumTextTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "method 'onCommit'");
    view2131492911 = view;
    // DebouncingOnClickListener ignores a tap that arrives right after one it has just handled, so
    // a quick double tap does not call onCommit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgContainer = null;
    target.sumImgTv = null;
    target.etInput = null;
    target.sumTextTv = null;

    view2131492911.setOnClickListener(null);
    view2131492911 = null;

    this.target = null;
  }
}
