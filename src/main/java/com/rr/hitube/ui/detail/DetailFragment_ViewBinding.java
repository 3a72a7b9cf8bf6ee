/*
 * Fills each of the fragment's six view fields by resource id when constructed, and sets them back
 * to null in unbind, so the fragment can release its views.
 */
package com.rr.hitube.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.hitube.R;
import com.rr.hitube.layout.DetailLayoutView;
import com.rr.hitube.player.RRVideoPlayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DetailFragment_ViewBinding<T extends DetailFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type.
    target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_listview, "field 'detailList'", ListView.class);
    target.refreshLayoutDetailLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_detail_layout, "field 'refreshLayoutDetailLayout'", SmartRefreshLayout.class);
    target.youtubeView = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youtubeView'", DetailLayoutView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", RRVideoPlayer.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.video_cover_img, "field 'coverImg'", ImageView.class);
    target.vsAddList = Utils.findRequiredViewAsType(source, R.id.vs_add_list, "field 'vsAddList'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailList = null;
    target.refreshLayoutDetailLayout = null;
    target.youtubeView = null;
    target.videoPlayer = null;
    target.coverImg = null;
    target.vsAddList = null;

    // Dropping target is what makes a second unbind throw.
    this.target = null;
  }
}
