/*
 * Butter Knife binding that fills the fragment's webView and emptyLayout fields from the inflated
 * view and clears them on unbind. Subclasses add their own fields on top of these and chain to
 * this unbind.
 */
package com.rr.biz.web.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.web.R;
import com.rr.biz.web.widget.ThorWebView;

public class WebViewFragment_ViewBinding<T extends WebViewFragment> implements Unbinder {

    protected T target;

    @UiThread
    public WebViewFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // layout must therefore contain both ids with these view classes.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'",
                                                      ThorWebView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout,
                                                          "field 'emptyLayout'", EmptyDisplayLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once per binding, because the target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;
        target.emptyLayout = null;

        // Releasing the fragment reference lets it be collected and marks the binding as used.
        this.target = null;
    }

}
