/*
 * Butter Knife binding that adds the tab bar ViewStub to the base fragment's bindings and clears
 * it again on unbind.
 */
package com.rr.biz.web.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import com.rr.biz.web.R;

public class TabWebFragment_ViewBinding<T extends TabWebFragment> extends WebViewFragment_ViewBinding<T> {

    @UiThread
    public TabWebFragment_ViewBinding(T target, View source) {
        super(target, source);
        target.vsTabBar = Utils.findRequiredViewAsType(source, R.id.vs_tab_bar, "field 'vsTabBar'", ViewStub.class);
    }

    @Override
    public void unbind() {
        // target is read before super.unbind, which nulls this.target. A second unbind throws in
        // the superclass before vsTabBar is touched.
        T target = this.target;

        super.unbind();
        target.vsTabBar = null;
    }

}
