/*
 * Binds the views of HomeFragment's layout into its fields and wires debounced click listeners,
 * undoing all of it in unbind.
 */
package com.rr.hitube.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.hitube.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these three holds one clicked view so unbind can detach its listener after the
   * fragment's field is cleared.
   */
  private View view2131231258;

  private View view2131230853;

  private View view2131230951;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // inflated layout.
    target.tvHourReward = Utils.findRequiredViewAsType(source, R.id.tv_hour_reward, "field 'tvHourReward'", TextView.class);
    target.ivHourReward = Utils.findRequiredViewAsType(source, R.id.iv_hour_reward, "field 'ivHourReward'", ImageView.class);
    target.tvAppName = Utils.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'");
    view = Utils.findRequiredView(source, R.id.view_hour_reward, "field 'viewHourReward' and method 'onRewardClick'");
    target.viewHourReward = view;
    view2131231258 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onRewardClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRewardClick();
      }
    });
    // Both the search box and the search icon route to the same tick method.
    view = Utils.findRequiredView(source, R.id.et_container, "field 'etContainer' and method 'tick'");
    target.etContainer = view;
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'tick'");
    target.ivSearch = view;
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvHourReward = null;
    target.ivHourReward = null;
    target.tvAppName = null;
    target.viewHourReward = null;
    target.etContainer = null;
    target.ivSearch = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // fragment reachable.
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;

    this.target = null;
  }
}
