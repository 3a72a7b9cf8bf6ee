/*
 * Binds an AddDownloadListViewHolder to its item view. The constructor finds the required add-list
 * icon, routes its debounced clicks to downloadList, and looks up the optional video-count text.
 * unbind undoes this once, clearing both holder fields and the click listener.
 */
package com.rr.hitube.ui.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.hitube.R;

public final class AddDownloadListViewHolder_ViewBinding implements Unbinder {
  private AddDownloadListViewHolder target;

  private View ivAddListView;

  @UiThread
  public AddDownloadListViewHolder_ViewBinding(final AddDownloadListViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_add_list, "method 'downloadList'");
    target.ivAddList = Utils.castView(view, R.id.iv_add_list, "field 'ivAddList'", ImageView.class);
    ivAddListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadList(v);
      }
    });
    // This is an optional lookup, so tvVideoNum can be null when the layout has no such id.
    target.tvVideoNum = Utils.findOptionalViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
  }

  @Override
  public void unbind() {
    AddDownloadListViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddList = null;
    target.tvVideoNum = null;

    ivAddListView.setOnClickListener(null);
    ivAddListView = null;
  }
}
