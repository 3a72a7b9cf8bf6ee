/*
 * Connects MessageFragment's four view fields to views in the inflated layout and sends clicks on
 * both containers to goMessageList. Each lookup throws if the id is missing, and the cast throws
 * if a container is not a RelativeLayout. The two container views are also kept in their own
 * fields so that unbind can remove their listeners. After unbind clears the fields, a second call
 * throws.
 */
package com.rr.biz.user.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.biz.user.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the system container, so unbind can detach its listener.
   */
  private View view2131493064;

  /**
   * Holds the reward container, so unbind can detach its listener.
   */
  private View view2131493018;

  @UiThread
  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.systemMessageView = Utils.findRequiredView(source, R.id.system_message_view, "field 'systemMessageView'");
    view = Utils.findRequiredView(source, R.id.system_message_container, "field 'systemMessageContainer' and method 'goMessageList'");
    target.systemMessageContainer = Utils.castView(view, R.id.system_message_container, "field 'systemMessageContainer'", RelativeLayout.class);
    view2131493064 = view;
    // Debouncing drops a click that follows another too quickly, so a double tap opens the list
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goMessageList(clicked);
      }
    });
    target.rewardMessageView = Utils.findRequiredView(source, R.id.reward_message_view, "field 'rewardMessageView'");
    view = Utils.findRequiredView(source, R.id.reward_message_container, "field 'rewardMessageContainer' and method 'goMessageList'");
    target.rewardMessageContainer = Utils.castView(view, R.id.reward_message_container, "field 'rewardMessageContainer'", RelativeLayout.class);
    view2131493018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goMessageList(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.systemMessageView = null;
    target.systemMessageContainer = null;
    target.rewardMessageView = null;
    target.rewardMessageContainer = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through them.
    view2131493064.setOnClickListener(null);
    view2131493064 = null;
    view2131493018.setOnClickListener(null);
    view2131493018 = null;

    this.target = null;
  }
}
