/*
 * Copies the four views of one sign-in day cell (count text, check image, frame and day label)
 * into the holder's fields through required lookups, which throw on a missing id or a view of the
 * wrong class. Unbind clears those fields and drops `target`, so a second unbind throws.
 */
package com.rr.biz.gold.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.gold.R;

public class SignInAdapter$SignInViewHolder_ViewBinding<T extends SignInAdapter.SignInViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SignInAdapter$SignInViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", ImageView.class);
    target.viewSignIn = Utils.findRequiredViewAsType(source, R.id.view_sign_in, "field 'viewSignIn'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A null `target` means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNum = null;
    target.tvImg = null;
    target.viewSignIn = null;
    target.tvTime = null;

    this.target = null;
  }
}
