/*
 * Binds a PlayerUIHelper's view fields to views looked up by id in a source view, and sends taps
 * on four of those views to the target's click method. The constructor does all lookups and
 * listener wiring at once. unbind then clears the same fields and listeners. The target field is
 * shared state: it is set while bound and null once cleared, so a second unbind fails.
 */
package com.rr.hitube.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.hitube.R;

public class PlayerUIHelper_ViewBinding<T extends PlayerUIHelper> implements Unbinder {
  /**
   * Holds the bound helper; unbind sets it back to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These four view fields exist so unbind can detach the click listeners later; the last one
   * belongs to a view the target never stores.
   */
  private View view2131230764;

  private View view2131230942;

  private View view2131230895;

  private View view2131230894;

  @UiThread
  public PlayerUIHelper_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, so a layout lacking any
    // listed id stops binding at that point.
    view = Utils.findRequiredView(source, R.id.fullscreen_back_img, "field 'backImg' and method 'click'");
    target.backImg = Utils.castView(view, R.id.fullscreen_back_img, "field 'backImg'", ImageView.class);
    // Kept here because unbind must reach this view even after target.backImg is nulled.
    view2131230764 = view;
    // The debouncing listener filters rapid repeated taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same click method, so the target must tell the views apart
        // from v, for example by its id.
        target.click(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, failing if the view is
    // missing or of another type.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.sbSeekBottom = Utils.findRequiredViewAsType(source, R.id.sb_seek_bottom, "field 'sbSeekBottom'", SeekBar.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen' and method 'click'");
    target.ivFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    target.stateContainer = Utils.findRequiredViewAsType(source, R.id.pause_container, "field 'stateContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.full_screen_start_img, "field 'startImg' and method 'click'");
    target.startImg = Utils.castView(view, R.id.full_screen_start_img, "field 'startImg'", ImageView.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.videoTitleTv = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitleTv'", TextView.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", LinearLayout.class);
    // Bound as a plain View, so no cast is checked here.
    target.shadowView = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
    target.scl = Utils.findRequiredViewAsType(source, R.id.gesture_ll, "field 'scl'", GestureScrollContainer.class);
    target.liveContainer = Utils.findRequiredViewAsType(source, R.id.live_container, "field 'liveContainer'", LinearLayout.class);
    target.changeClarityImg = Utils.findRequiredViewAsType(source, R.id.clarity_img, "field 'changeClarityImg'", ImageView.class);
    target.changeSpeedImg = Utils.findRequiredViewAsType(source, R.id.speed_img, "field 'changeSpeedImg'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.top_title_container, "field 'llTop'", RelativeLayout.class);
    // Only a listener is attached here; no target field receives this view.
    view = Utils.findRequiredView(source, R.id.full_screen_next_img, "method 'click'");
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice or after clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backImg = null;
    target.tvPosition = null;
    target.sbSeekBottom = null;
    target.tvDuration = null;
    target.ivFullScreen = null;
    target.llBottom = null;
    target.stateContainer = null;
    target.startImg = null;
    target.videoTitleTv = null;
    target.errorContainer = null;
    target.shadowView = null;
    target.scl = null;
    target.liveContainer = null;
    target.changeClarityImg = null;
    target.changeSpeedImg = null;
    target.llTop = null;

    // Detaching listeners stops these views from keeping the target reachable through the
    // anonymous listeners.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;

    // Cleared last, so the guard above rejects any later unbind call.
    this.target = null;
  }
}
