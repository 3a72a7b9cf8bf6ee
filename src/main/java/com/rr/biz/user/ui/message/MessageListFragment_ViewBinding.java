package com.rr.biz.user.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects MessageListFragment's list, refresh layout and empty layout to views in the inflated
 * layout. Each lookup throws if the id is missing or the view is of another type. unbind clears
 * the three fields, and a second call throws.
 */
public class MessageListFragment_ViewBinding<T extends MessageListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.messageListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'messageListView'", ListView.class);
    target.pullLayout = Utils.findRequiredViewAsType(source, R.id.pullLayout, "field 'pullLayout'", SmartRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyDisplayLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageListView = null;
    target.pullLayout = null;
    target.emptyLayout = null;

    this.target = null;
  }
}
