/*
 * Connects LanguageSwitchDialog to its layout. The constructor looks up each required view in
 * source, stores the four language TextViews in the dialog's fields, and gives all five views a
 * debounced click listener that forwards to onLanguageClick or cancel. unbind reverses this
 * exactly once, clearing the fields and listeners.
 */
package com.rr.biz.setting.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.biz.setting.R;

public class LanguageSwitchDialog_ViewBinding<T extends LanguageSwitchDialog> implements Unbinder {
  protected T target;

  /**
   * Each view field keeps a clicked view so unbind can remove its listener; cancel_english has
   * only this reference and no dialog field.
   */
  private View view2131492905;

  private View view2131493054;

  private View view2131492950;

  private View view2131492939;

  private View view2131492985;

  @UiThread
  public LanguageSwitchDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from source, and
    // castView fails likewise if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.simple_cn_tv, "field 'simpleCnTv' and method 'onLanguageClick'");
    target.simpleCnTv = Utils.castView(view, R.id.simple_cn_tv, "field 'simpleCnTv'", TextView.class);
    view2131493054 = view;
    // The debouncing listener drops taps that arrive too close together, so one quick double tap
    // cannot start two language switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hard_cn_tv, "field 'hardCnTv' and method 'onLanguageClick'");
    target.hardCnTv = Utils.castView(view, R.id.hard_cn_tv, "field 'hardCnTv'", TextView.class);
    view2131492950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.english_tv, "field 'englishTv' and method 'onLanguageClick'");
    target.englishTv = Utils.castView(view, R.id.english_tv, "field 'englishTv'", TextView.class);
    view2131492939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.malay_tv, "field 'malayTv' and method 'onLanguageClick'");
    target.malayTv = Utils.castView(view, R.id.malay_tv, "field 'malayTv'", TextView.class);
    view2131492985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_english, "method 'cancel'");
    view2131492905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleCnTv = null;
    target.hardCnTv = null;
    target.englishTv = null;
    target.malayTv = null;

    // Listeners are removed from the views themselves before the references are dropped.
    view2131493054.setOnClickListener(null);
    view2131493054 = null;
    view2131492950.setOnClickListener(null);
    view2131492950 = null;
    view2131492939.setOnClickListener(null);
    view2131492939 = null;
    view2131492985.setOnClickListener(null);
    view2131492985 = null;
    view2131492905.setOnClickListener(null);
    view2131492905 = null;

    this.target = null;
  }
}
