/*
 * Fills the twelve view fields of a DownloadAdapter.DownloadViewHolder from one inflated item
 * layout, and sets them back to null in unbind. Each view is looked up by id and must exist. All
 * of them except ivDelete must also match the declared widget type. No click listeners are set
 * here; DownloadAdapter attaches those itself each time it binds a row. A second unbind throws,
 * because target is null by then.
 */
package com.rr.biz.setting.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.setting.R;

public class DownloadAdapter$DownloadViewHolder_ViewBinding<T extends DownloadAdapter.DownloadViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DownloadAdapter$DownloadViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The four progress bars are separate views; DownloadAdapter gives all four the same progress
    // and the same visibility.
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progressBar1'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progressBar3'", ProgressBar.class);
    target.progressBar4 = Utils.findRequiredViewAsType(source, R.id.progress4, "field 'progressBar4'", ProgressBar.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDownloadStatus = Utils.findRequiredViewAsType(source, R.id.tv_download_status, "field 'tvDownloadStatus'", TextView.class);
    target.tvDownloadSize = Utils.findRequiredViewAsType(source, R.id.tv_download_size, "field 'tvDownloadSize'", TextView.class);
    // ivDelete is declared as a plain View, so it is looked up without a type check.
    target.ivDelete = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.viewDelete = Utils.findRequiredViewAsType(source, R.id.view_delete, "field 'viewDelete'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar1 = null;
    target.progressBar2 = null;
    target.progressBar3 = null;
    target.progressBar4 = null;
    target.ivImg = null;
    target.tvTime = null;
    target.ivDownload = null;
    target.tvName = null;
    target.tvDownloadStatus = null;
    target.tvDownloadSize = null;
    target.ivDelete = null;
    target.viewDelete = null;

    // Releasing target last keeps the guard above valid for any later call.
    this.target = null;
  }
}
