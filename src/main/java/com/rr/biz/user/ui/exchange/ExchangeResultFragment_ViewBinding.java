/*
 * Binds six TextView fields of an ExchangeResultFragment to the views with matching ids under a
 * given root view, and sets them back to null on unbind. The constructor runs on the UI thread
 * once the fragment's layout exists, and unbind is meant to be called once for each binding.
 */
package com.rr.biz.user.ui.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.user.R;

public class ExchangeResultFragment_ViewBinding<T extends ExchangeResultFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ExchangeResultFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the layout or the view
        // is not a TextView, so the layout must contain all six ids.
        target.snTv = Utils.findRequiredViewAsType(source, R.id.sn_tv, "field 'snTv'", TextView.class);
        target.exchangeSnTv = Utils.findRequiredViewAsType(source, R.id.exchange_sn_tv, "field 'exchangeSnTv'", TextView.class);
        target.pinTv = Utils.findRequiredViewAsType(source, R.id.pin_tv, "field 'pinTv'", TextView.class);
        target.exchangePinTv = Utils.findRequiredViewAsType(source, R.id.exchange_pin_tv, "field 'exchangePinTv'", TextView.class);
        target.exchangeModeTv = Utils.findRequiredViewAsType(source, R.id.exchange_mode_tv, "field 'exchangeModeTv'", TextView.class);
        target.expiredTimeTv = Utils.findRequiredViewAsType(source, R.id.expired_time_tv, "field 'expiredTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of the first unbind, so a second call fails here instead
        // of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.snTv = null;
        target.exchangeSnTv = null;
        target.pinTv = null;
        target.exchangePinTv = null;
        target.exchangeModeTv = null;
        target.expiredTimeTv = null;

        this.target = null;
    }
}
