/*
 * Connects InvitationCodeFragment's three bound views and click handlers to the root view, and
 * undoes it later. For each id the constructor finds the view, casts it into the fragment's field
 * and attaches a DebouncingOnClickListener that calls the matching handler. The raw views are kept
 * so unbind can detach their listeners. unbind nulls the fragment fields, clears each listener and
 * view reference, then the target, so a second call throws IllegalStateException.
 */
package com.rr.biz.gold.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.biz.gold.R;

public class InvitationCodeFragment_ViewBinding<T extends InvitationCodeFragment> implements Unbinder {
  protected T target;

  private View viewEnterView;

  private View etEnterView;

  private View tvOpenRewardView;

  @UiThread
  public InvitationCodeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field cast and the listener, so a missing id fails with a message
    // naming both the field and the method.
    etEnterView = view = Utils.findRequiredView(source, R.id.et_enter, "field 'etEnter' and method 'onEnter'");
    target.etEnter = Utils.castView(view, R.id.et_enter, "field 'etEnter'", EditText.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnter();
      }
    });
    viewEnterView = view = Utils.findRequiredView(source, R.id.view_enter, "field 'viewEnter' and method 'onViewEnter'");
    target.viewEnter = Utils.castView(view, R.id.view_enter, "field 'viewEnter'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewEnter();
      }
    });
    tvOpenRewardView = view = Utils.findRequiredView(source, R.id.tv_open_reward, "field 'tvOpenReward' and method 'onOpenRewardClick'");
    target.tvOpenReward = Utils.castView(view, R.id.tv_open_reward, "field 'tvOpenReward'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenRewardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etEnter = null;
    target.viewEnter = null;
    target.tvOpenReward = null;

    // Listeners are cleared on the kept views rather than the fragment fields, since those fields
    // were nulled just above.
    etEnterView.setOnClickListener(null);
    etEnterView = null;
    viewEnterView.setOnClickListener(null);
    viewEnterView = null;
    tvOpenRewardView.setOnClickListener(null);
    tvOpenRewardView = null;

    this.target = null;
  }
}
