/*
 * Connects the confirm dialog's five text view fields to views found in a source view, and clears
 * them again on unbind. Each lookup is required, so a layout missing one of the ids fails when
 * binding.
 */
package com.rr.biz.user.ui.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.user.R;

public class ExchangeConfirmDialog_ViewBinding<T extends ExchangeConfirmDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeConfirmDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.dialogConfirm = Utils.findRequiredViewAsType(source, R.id.dialog_confirm, "field 'dialogConfirm'", TextView.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
  }

  /**
   * Nulls every bound field so the dialog keeps no view references after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeTv = null;
    target.priceTv = null;
    target.contentTv = null;
    target.dialogConfirm = null;
    target.dialogCancel = null;

    this.target = null;
  }
}
