/*
 * ButterKnife binding that finds the fragment's optional emptyLayout view in the source view and
 * assigns it, then clears it again on unbind.
 */
package com.rr.biz.common.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.common.R;
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;

public final class EmptyPageFragment_ViewBinding implements Unbinder {
    private EmptyPageFragment target;

    @UiThread
    public EmptyPageFragment_ViewBinding(EmptyPageFragment target, View source) {
        this.target = target;

        // This is an optional lookup, so if the layout lacks the emptyLayout id, the field is set
        // to null instead of throwing.
        target.emptyLayout = Utils.findOptionalViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyDisplayLayout.class);
    }

    @Override
    public void unbind() {
        EmptyPageFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyLayout = null;
    }
}
