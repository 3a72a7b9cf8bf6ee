/*
 * Connects PhoneBindFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's field, and routes clicks on the country label, the code button and
 * the next-step button to the fragment's single onClick. unbind undoes all of it and may run once
 * per binding.
 */
package com.rr.biz.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.biz.setting.R;

public class PhoneBindFragment_ViewBinding<T extends PhoneBindFragment> implements Unbinder {
  protected T target;

  private View countryCodeClickView;

  private View getCodeClickView;

  private View nextStepClickView;

  @UiThread
  public PhoneBindFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string goes
    // into that error; castView checks the view's type the same way.
    view = Utils.findRequiredView(source, R.id.country_code_tv, "field 'countryCodeTv' and method 'onClick'");
    target.countryCodeTv = Utils.castView(view, R.id.country_code_tv, "field 'countryCodeTv'", TextView.class);
    countryCodeClickView = view;
    // ButterKnife's DebouncingOnClickListener lets one click through, then drops further clicks
    // until the main thread runs its reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneInputEt = Utils.findRequiredViewAsType(source, R.id.phone_input_et, "field 'phoneInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'nextStepTv' and method 'onClick'");
    target.nextStepTv = Utils.castView(view, R.id.next_step_tv, "field 'nextStepTv'", TextView.class);
    nextStepClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countryCodeTv = null;
    target.phoneInputEt = null;
    target.getCodeTv = null;
    target.etCode = null;
    target.nextStepTv = null;

    // Listeners are cleared as well as fields, so the views no longer reference the anonymous
    // listeners that hold the fragment.
    countryCodeClickView.setOnClickListener(null);
    countryCodeClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    nextStepClickView.setOnClickListener(null);
    nextStepClickView = null;

    this.target = null;
  }
}
