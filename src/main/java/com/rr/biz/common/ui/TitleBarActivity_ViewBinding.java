/*
 * Binds three required views from the source view into fields of a TitleBarActivity when
 * constructed, and releases them on unbind.
 */
package com.rr.biz.common.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.common.R;
import com.rr.core.widget.titlebar.TitleBar;

public class TitleBarActivity_ViewBinding<T extends TitleBarActivity> implements Unbinder {
	protected T target;

	@UiThread
	public TitleBarActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Each lookup throws, naming the field, when the id is missing from source or the view has
		// another type.
		target.flContent = Utils.findRequiredViewAsType(source, R.id.frame_content, "field 'flContent'", FrameLayout.class);
		target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
		target.layoutRootview = Utils.findRequiredViewAsType(source, R.id.layout_rootview, "field 'layoutRootview'", FrameLayout.class);
	}

	@CallSuper
	@Override public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.flContent = null;
		target.titlebar = null;
		target.layoutRootview = null;

		// Dropping the target marks the bindings cleared, so any later unbind call throws instead
		// of running twice.
		this.target = null;
	}
}
