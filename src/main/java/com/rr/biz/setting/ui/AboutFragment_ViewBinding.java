/*
 * Unbinder for AboutFragment. The constructor looks up the two rows and the version text by id and
 * assigns them to the fragment's fields, then hooks the skin label to onSkin through a debouncing
 * click listener. unbind clears those fields and detaches the listener. It must run at most once,
 * because a second call finds target null and throws IllegalStateException.
 */
package com.rr.biz.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.biz.setting.R;

public class AboutFragment_ViewBinding<T extends AboutFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the skin label so unbind can remove its click listener.
   */
  private View view2131493106;

  @UiThread
  public AboutFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when a view is missing or has another type, so the layout must
    // contain all three ids with these widget types.
    target.rlUserAgreement = Utils.findRequiredViewAsType(source, R.id.rl_user_agreement, "field 'rlUserAgreement'", RelativeLayout.class);
    target.rlUserFeedback = Utils.findRequiredViewAsType(source, R.id.rl_user_feedback, "field 'rlUserFeedback'", RelativeLayout.class);
    target.versionCodeTv = Utils.findRequiredViewAsType(source, R.id.version_code_tv, "field 'versionCodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_skin, "method 'onSkin'");
    view2131493106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlUserAgreement = null;
    target.rlUserFeedback = null;
    target.versionCodeTv = null;

    view2131493106.setOnClickListener(null);
    view2131493106 = null;

    this.target = null;
  }
}
