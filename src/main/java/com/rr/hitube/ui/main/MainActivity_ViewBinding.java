/*
 * Binds six views from MainActivity's layout into the activity's fields and clears them again. The
 * constructor looks each view up by id in source, checking its type where one is given. unbind
 * sets every bound field and the held target to null.
 */
package com.rr.hitube.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.hitube.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view makes the lookup throw, and the quoted string names the field in that error.
    target.vsNativeTab = Utils.findRequiredViewAsType(source, R.id.vs_native_tab, "field 'vsNativeTab'", ViewStub.class);
    target.vsDeployTab = Utils.findRequiredViewAsType(source, R.id.vs_deploy_tab, "field 'vsDeployTab'", ViewStub.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.mainLine = Utils.findRequiredView(source, R.id.main_line, "field 'mainLine'");
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", FrameLayout.class);
    target.vsAddList = Utils.findRequiredViewAsType(source, R.id.vs_add_list, "field 'vsAddList'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vsNativeTab = null;
    target.vsDeployTab = null;
    target.content = null;
    target.mainLine = null;
    target.viewContent = null;
    target.vsAddList = null;

    this.target = null;
  }
}
