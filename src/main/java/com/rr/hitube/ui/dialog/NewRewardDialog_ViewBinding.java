/*
 * Connects NewRewardDialog's views to its click methods. The constructor finds btn_receive, close
 * and container in the source view and attaches debouncing listeners that call recive or close.
 * unbind removes those listeners and clears every reference. It may run only once, because the
 * cleared target makes a second call throw.
 */
package com.rr.hitube.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.hitube.R;

public class NewRewardDialog_ViewBinding<T extends NewRewardDialog> implements Unbinder {
  protected T target;

  private View receiveButton;

  private View closeButton;

  private View containerView;

  @UiThread
  public NewRewardDialog_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its message names the method the view was
    // meant to trigger.
    receiveButton = Utils.findRequiredView(source, R.id.btn_receive, "method 'recive'");
    view = receiveButton;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recive();
      }
    });
    closeButton = Utils.findRequiredView(source, R.id.close, "method 'close'");
    view = closeButton;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // Tapping the container goes to close, just as the close icon does.
    containerView = Utils.findRequiredView(source, R.id.container, "method 'close'");
    view = containerView;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing the listeners and dropping the views keeps them from holding on to the dialog.
    receiveButton.setOnClickListener(null);
    receiveButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
    containerView.setOnClickListener(null);
    containerView = null;

    this.target = null;
  }
}
