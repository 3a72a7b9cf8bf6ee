/*
 * Looks up the twelve header views (bar spacer, sign-in texts, sign-in grid, header layout, box
 * animation, box image and box texts) under the item view, stores them on the header holder, and
 * nulls them on unbind. Every lookup is required: a missing id or a view of another class throws
 * while the holder is being built. Unbind clears the same fields and then drops `target`, so
 * calling it twice throws.
 */
package com.rr.biz.gold.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.rr.biz.gold.R;

public class GoldAdapter$GoldHeadViewHolder_ViewBinding<T extends GoldAdapter.GoldHeadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoldAdapter$GoldHeadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Only the layout params of `viewBar` are used, so it is fetched as a plain `View` with no
    // type check.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.tvSignInText = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_text, "field 'tvSignInText'", TextView.class);
    target.tvAddGold = Utils.findRequiredViewAsType(source, R.id.tv_add_gold, "field 'tvAddGold'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    target.viewSignIn = Utils.findRequiredViewAsType(source, R.id.view_sign_in, "field 'viewSignIn'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewHeader = Utils.findRequiredViewAsType(source, R.id.view_header, "field 'viewHeader'", RelativeLayout.class);
    target.ivGoldBoxLottie = Utils.findRequiredViewAsType(source, R.id.iv_gold_box_lottie, "field 'ivGoldBoxLottie'", LottieAnimationView.class);
    target.ivGoldBox = Utils.findRequiredViewAsType(source, R.id.iv_gold_box, "field 'ivGoldBox'", ImageView.class);
    target.tvOpenBoxName = Utils.findRequiredViewAsType(source, R.id.tv_open_box_name, "field 'tvOpenBoxName'", TextView.class);
    target.tvOpenBoxTips = Utils.findRequiredViewAsType(source, R.id.tv_open_box_tips, "field 'tvOpenBoxTips'", TextView.class);
    target.tvOpenBox = Utils.findRequiredViewAsType(source, R.id.tv_open_box, "field 'tvOpenBox'", TextView.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A null `target` means unbind already ran; this throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewBar = null;
    target.tvSignInText = null;
    target.tvAddGold = null;
    target.tvSignIn = null;
    target.viewSignIn = null;
    target.recyclerView = null;
    target.viewHeader = null;
    target.ivGoldBoxLottie = null;
    target.ivGoldBox = null;
    target.tvOpenBoxName = null;
    target.tvOpenBoxTips = null;
    target.tvOpenBox = null;

    // Dropping the reference marks this binding as spent for the null check above.
    this.target = null;
  }
}
