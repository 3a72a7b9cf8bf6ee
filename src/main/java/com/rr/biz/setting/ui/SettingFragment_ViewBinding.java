/*
 * Binds SettingFragment's sign-out and agreement texts and its RecyclerView by id, and routes the
 * two clicks to onSignOutClick and onAgreementClick. unbind clears both the fields and the
 * listeners, and may run once.
 */
package com.rr.biz.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.biz.setting.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  private View signOutClickView;

  private View agreementClickView;

  @UiThread
  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception thrown when the id is missing or when
    // castView finds another view type.
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "field 'tvSignOut' and method 'onSignOutClick'");
    target.tvSignOut = Utils.castView(view, R.id.tv_sign_out, "field 'tvSignOut'", TextView.class);
    signOutClickView = view;
    // Debounced: a click that arrives before the main thread resets ButterKnife's shared flag is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onAgreementClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    agreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreementClick();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSignOut = null;
    target.tvAgreement = null;
    target.recyclerview = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    signOutClickView.setOnClickListener(null);
    signOutClickView = null;
    agreementClickView.setOnClickListener(null);
    agreementClickView = null;

    this.target = null;
  }
}
