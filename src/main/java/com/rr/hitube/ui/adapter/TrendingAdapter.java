/*
 * Binds related-video rows in a RecyclerView: title, author, optional view count and duration, a
 * rounded cover image, and a download toggle. Tapping the toggle adds the video to the download
 * list through DownloadUtil or removes it through AddDownloadListViewHolder. The tap keeps the
 * bean's isAddDownload flag and the button's selected state in step, and tells a
 * TrendingClickListener whether an add or a removal happened. The image loader and the listener
 * are set by their setters and may be left null.
 */
package com.rr.hitube.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.core.image.ImageRequest;
import com.rr.core.utils.StrUtil;
import com.rr.core.widget.adapter.RecyclerViewAdapter;
import com.rr.core.widget.adapter.ViewHolder;
import com.rr.hitube.R;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;
import com.rr.hitube.util.DownloadUtil;

public class TrendingAdapter extends RecyclerViewAdapter<DetailModel.RelatedVideosBean, TrendingAdapter.TrendingViewHolder> {

    ImageRequest.RequestManager imageRequest;
    TrendingClickListener trendingClickListener;
    @Override
    public void onBindViewHolder(TrendingViewHolder holder, DetailModel.RelatedVideosBean bean, int position) {

        holder.tvTitle.setText(bean.getName());
        holder.tvAuthor.setText(bean.getAuthor());
        // Rows are recycled, so each branch sets visibility both ways; an empty view count hides
        // the label rather than showing stale text.
        if (StrUtil.isEmpty(bean.getViewedCount())){
            holder.tvWatch.setVisibility(View.GONE);
        }else {
            holder.tvWatch.setVisibility(View.VISIBLE);
            holder.tvWatch.setText(StringUtil.formatString(bean.getViewedCount()));
        }
        // Without a duration, both the duration label and the download button are hidden, so only
        // items with a duration can be added to downloads.
        if (StrUtil.isEmpty(bean.getDuration())) {
            holder.durationTv.setVisibility(View.GONE);
            holder.download.setVisibility(View.GONE);
        } else {
            holder.durationTv.setVisibility(View.VISIBLE);
            // The download button is offered only while VersionManagementUtil.isSkinClose is true.
            if (VersionManagementUtil.isSkinClose){
                holder.download.setVisibility(View.VISIBLE);
                holder.download.setSelected(bean.isAddDownload());
                holder.download.setOnClickListener(v -> {
                    BuriedPointUtil.onEvent("v125tab1c12");
                    // The click reads bean.isAddDownload at tap time, not the value seen at
                    // binding, so repeated taps alternate between removing and adding.
                    if (bean.isAddDownload()){
                        AddDownloadListViewHolder.Companion.removeDownloadBean(bean.getVideoId());
                        bean.setAddDownload(false);
                        holder.download.setSelected(false);
                        if (trendingClickListener != null){
                            trendingClickListener.createTranslationAnimation(false);
                        }
                    }else {
                        // Adding can fail; the flag, the selection and the listener then stay
                        // unchanged, so the button keeps showing the video as not added.
                        boolean success = DownloadUtil.INSTANCE.addDownloadList(bean);
                        if (success){
                            bean.setAddDownload(true);
                            holder.download.setSelected(true);
                            if (trendingClickListener != null){
                                trendingClickListener.createTranslationAnimation(true);
                            }
                        }
                    }
                });
            }else {
                holder.download.setVisibility(View.GONE);
            }
            holder.durationTv.setText(bean.getDuration());
        }
        // The cover is skipped when no image loader has been set; a corner radius of 4 rounds it.
        if (imageRequest != null) {
            imageRequest.load(bean.getCover())
                    .corner(4)
                    .centerCrop()
                    .into(holder.ivImg);
        }
    }


    @Override
    public TrendingViewHolder onCreateNewViewHolder(ViewGroup parent, int viewType) {
        return new TrendingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trending, parent, false));
    }

    public void setImageRequest(ImageRequest.RequestManager imageRequest) {
        this.imageRequest = imageRequest;
    }

    static class TrendingViewHolder extends ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_author)
        TextView tvAuthor;
        @BindView(R.id.tv_watch)
        TextView tvWatch;
        @BindView(R.id.video_duration)
        TextView durationTv;
        @BindView(R.id.iv_download)
        ImageView download;

        TrendingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setTrendingClickListener(TrendingClickListener trendingClickListener) {
        this.trendingClickListener = trendingClickListener;
    }

    public interface TrendingClickListener {
        void createTranslationAnimation(boolean isAdd);
    }

}
