/*
 * Lists trending videos through TrendingAdapter inside a RecyclerLoaderFragment with load-more
 * turned off. The adapter created in onCreateAdapter is configured in setViews with an image
 * loader, a callback that asks MainActivity to run its translation animation, and an item click
 * that logs an event and opens the detail page. Page start and end are reported by hand on resume,
 * pause and visibility changes.
 */
package com.rr.hitube.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.rr.biz.common.ui.RecyclerLoaderFragment;
import com.rr.core.image.ImageLoader;
import com.rr.core.image.ImageRequest;
import com.rr.core.widget.viewholder.ListAdapter;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.ui.adapter.TrendingAdapter;
import com.rr.hitube.ui.detail.DetailFragment;
import com.rr.hitube.ui.home.presenter.TrendingPresenter;
import com.rr.hitube.ui.home.view.TrendingView;
import com.rr.hitube.ui.main.MainActivity;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;

import java.util.List;

public class TrendingFragment extends RecyclerLoaderFragment<TrendingPresenter, DetailModel.RelatedVideosBean> implements TrendingView {

    TrendingAdapter trendingAdapter;
    ImageRequest.RequestManager imageRequest;

    @Override
    protected ListAdapter onCreateAdapter() {
        trendingAdapter = new TrendingAdapter();
        return trendingAdapter;
    }

    @Override
    public boolean isAutomaticBurying() {
        return false;
    }

    /**
     * Returning false tells the base loader not to load more pages.
     */
    @Override
    protected boolean isShouldLoadMore() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isUserVisibleHint){
            onPageEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible tab starts its page on resume, matching the check in onPause.
        if (isUserVisibleHint){
            onPageStart();
        }

        if (trendingAdapter != null) {
            List<DetailModel.RelatedVideosBean> data = trendingAdapter.getData();
            // Rebinds all rows after hasDownloadBeans sees the current list, so they reflect that
            // call.
            AddDownloadListViewHolder.Companion.hasDownloadBeans(data);
            trendingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onPageStart();
        } else {
            onPageEnd();
        }
    }

    @Override
    protected void setViews(View parent, @Nullable Bundle savedInstanceState) {
        super.setViews(parent, savedInstanceState);
        // Uses trendingAdapter, so onCreateAdapter must have run before setViews; the image loader
        // is tied to this fragment.
        imageRequest = ImageLoader.with(this);
        trendingAdapter.setImageRequest(imageRequest);
        // Hosts other than MainActivity ignore the animation request.
        trendingAdapter.setTrendingClickListener(startTrue -> {
            if (getAttachActivity() instanceof MainActivity) {
                ((MainActivity) getAttachActivity()).createTranslationAnimation(startTrue);
            }
        });
        trendingAdapter.setOnItemClickListener((holder, viewType) -> {
            getPresenter().onEvent("v125tab1c2");
            // The clicked holder's bound model is cast to RelatedVideosBean, so the adapter must
            // bind that type.
            DetailFragment.goPage(TrendingFragment.this, (DetailModel.RelatedVideosBean) holder.getBindModel());
        });
    }

}
