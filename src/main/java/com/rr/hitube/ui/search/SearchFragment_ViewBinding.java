/*
 * Fills SearchFragment's bound fields from the inflated view and sends clicks on five views to its
 * onClick. Each clickable view is kept in a field so unbind can remove its listener, and unbind
 * also nulls every bound field on the fragment. The type parameter lets the binding serve
 * SearchFragment subclasses, and @CallSuper requires overriding unbind methods to call this one.
 */
package com.rr.hitube.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.user.widget.FlowLayout;
import com.rr.hitube.R;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  /**
   * Protected, so a subclass binding can reach the target; cleared last in unbind.
   */
  protected T target;

  private View view2131230911;

  private View view2131230764;

  private View view2131231068;

  private View view2131230816;

  private View view2131231143;

  @UiThread
  public SearchFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click; castView checks that the view really is an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.history_delete_img, "field 'historyDeleteImg' and method 'onClick'");
    target.historyDeleteImg = Utils.castView(view, R.id.history_delete_img, "field 'historyDeleteImg'", ImageView.class);
    // The view is kept apart from the fragment field so unbind can detach its listener even after
    // the field is nulled.
    view2131230911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClick tells the sources apart by getId().
        target.onClick(p0);
      }
    });
    // Views with no click handler are bound with a typed lookup alone and need no kept reference.
    target.historyTopContainer = Utils.findRequiredViewAsType(source, R.id.history_top_container, "field 'historyTopContainer'", RelativeLayout.class);
    // Uses the raw numeric id that SearchFragment's back-image annotation and onClick switch also
    // use.
    view = Utils.findRequiredView(source, 2131230764, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, 2131230764, "field 'backImg'", ImageView.class);
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "field 'searchImg' and method 'onClick'");
    target.searchImg = Utils.castView(view, R.id.search_img, "field 'searchImg'", ImageView.class);
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_word_img, "field 'deleteWordImg' and method 'onClick'");
    target.deleteWordImg = Utils.castView(view, R.id.delete_word_img, "field 'deleteWordImg'", ImageView.class);
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", EditText.class);
    target.wordContainer = Utils.findRequiredViewAsType(source, R.id.word_container, "field 'wordContainer'", FlowLayout.class);
    target.etContainer = Utils.findRequiredViewAsType(source, R.id.et_container, "field 'etContainer'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, com.rr.biz.download.R.id.emptyLayout, "field 'emptyLayout'", EmptyDisplayLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    // top_container has no field in the fragment, only a click binding, so only the view reference
    // is kept.
    view = Utils.findRequiredView(source, R.id.top_container, "method 'onClick'");
    view2131231143 = view;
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
    // The local copy lets the null check and the field clearing below use one value; a second
    // unbind throws here.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.historyDeleteImg = null;
    target.historyTopContainer = null;
    target.backImg = null;
    target.searchImg = null;
    target.deleteWordImg = null;
    target.inputEt = null;
    target.wordContainer = null;
    target.etContainer = null;
    target.emptyLayout = null;
    target.content = null;

    // Removing listeners releases the anonymous listeners that capture the target.
    view2131230911.setOnClickListener(null);
    view2131230911 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131231143.setOnClickListener(null);
    view2131231143 = null;

    // Cleared last, so the null check above catches any later call.
    this.target = null;
  }
}
