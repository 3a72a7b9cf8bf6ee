/*
 * Binds the exchange info fragment's views to its fields and connects four clicked views to its
 * handlers: commit, share, the description arrow and a view with the id text. Each handler uses
 * ButterKnife's debouncing listener, which drops a click that comes too soon after another. The
 * clicked views are also kept in their own fields, so unbind can remove the listeners as well as
 * null the fields.
 */
package com.rr.biz.user.ui.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.biz.user.R;
import com.rr.biz.user.widget.ExpandTextView;
import com.rr.biz.user.widget.FlowLayout;

public class ExchangeInfoFragment_ViewBinding<T extends ExchangeInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Views that hold click listeners, kept only so unbind can detach those listeners.
   */
  private View commitListenerView;

  private View containerShareListenerView;

  private View moreDesListenerView;

  private View testListenerView;

  @UiThread
  public ExchangeInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener: the view is looked up
    // once, cast for the field and then given the listener.
    View view;
    target.chooseSpuContainer = Utils.findRequiredViewAsType(source, R.id.choose_spu_container, "field 'chooseSpuContainer'", LinearLayout.class);
    target.skuContainer = Utils.findRequiredViewAsType(source, R.id.sku_container, "field 'skuContainer'", FlowLayout.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onCommit'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onCommit();
      }
    });
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    target.rwTv = Utils.findRequiredViewAsType(source, R.id.rw_tv, "field 'rwTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.container_share, "field 'containerShare' and method 'share'");
    target.containerShare = Utils.castView(view, R.id.container_share, "field 'containerShare'", RelativeLayout.class);
    containerShareListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.share();
      }
    });
    target.spuDesTv = Utils.findRequiredViewAsType(source, R.id.des_spu, "field 'spuDesTv'", ExpandTextView.class);
    view = Utils.findRequiredView(source, R.id.more_des_iv, "field 'moreDesIv' and method 'onMoreDesClick'");
    target.moreDesIv = Utils.castView(view, R.id.more_des_iv, "field 'moreDesIv'", ImageView.class);
    moreDesListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.onMoreDesClick();
      }
    });
    target.desContainer = Utils.findRequiredViewAsType(source, R.id.des_spu_container, "field 'desContainer'", RelativeLayout.class);
    // This view has a click handler but no field, so only the listener's view reference is kept.
    view = Utils.findRequiredView(source, R.id.text, "method 'test'");
    testListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p1) {
        target.test();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, because the first call sets target to null at its end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chooseSpuContainer = null;
    target.skuContainer = null;
    target.commitTv = null;
    target.balanceTv = null;
    target.rwTv = null;
    target.companyTv = null;
    target.containerShare = null;
    target.spuDesTv = null;
    target.moreDesIv = null;
    target.desContainer = null;

    // Each anonymous listener captures target, so removing the listeners drops their reference to
    // the fragment.
    commitListenerView.setOnClickListener(null);
    commitListenerView = null;
    containerShareListenerView.setOnClickListener(null);
    containerShareListenerView = null;
    moreDesListenerView.setOnClickListener(null);
    moreDesListenerView = null;
    testListenerView.setOnClickListener(null);
    testListenerView = null;

    this.target = null;
  }
}
