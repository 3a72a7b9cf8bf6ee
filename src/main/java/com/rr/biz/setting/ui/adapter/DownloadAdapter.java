/*
 * Binds a list of DownloadBean rows of three kinds to a RecyclerView: download entries (viewType
 * 0), a tips row (1) and a row with a text link (2). A download entry shows its name and
 * thumbnail, plus an icon, status text, size and four progress bars that depend on its status.
 * Taps on its download icon become pause, resume or play calls on a DownloadClickListener, and the
 * row is redrawn at once. A long press shows one row's delete overlay at a time, tracked by
 * longClickitem and selectViewHolder. Taps on a row body, on the overlay or on delete, a
 * download-icon tap on a completed row, and updateUI all hide it again.
 */
package com.rr.biz.setting.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rr.biz.common.util.StringUtil;
import com.rr.biz.download.DownloadStatus;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.biz.setting.R;
import com.rr.biz.setting.R2;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.image.ImageRequest;
import com.rr.core.widget.adapter.RecyclerViewAdapter;
import com.rr.core.widget.adapter.ViewHolder;

public class DownloadAdapter extends RecyclerViewAdapter<DownloadBean, ViewHolder> implements DownloadStatus {
    /**
     * Image loader supplied by the caller and used for every thumbnail in this adapter.
     */
    ImageRequest.RequestManager requestManager;
    DownloadClickListener downloadClickListener;
    /**
     * Adapter position whose delete overlay is open, or -1 when none is open. It is kept together
     * with selectViewHolder so that any row's listener can close the overlay and a rebind can
     * restore it.
     */
    int longClickitem = -1;
    /**
     * Holder whose delete overlay is currently visible, or null; it always changes together with
     * longClickitem.
     */
    DownloadViewHolder selectViewHolder;

    public DownloadAdapter(ImageRequest.RequestManager requestManager, DownloadClickListener downloadClickListener) {
        this.requestManager = requestManager;
        this.downloadClickListener = downloadClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the bean. Any value other than 0 or 2 gets the tips layout from
        // onCreateNewViewHolder.
        return getItem(position).viewType;
    }

    @Override
    public ViewHolder onCreateNewViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets a DownloadViewHolder; onBindViewHolder casts to it under the same
        // condition.
        if (viewType == 0) {
            return new DownloadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false));
        } else if (viewType == 2) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_go, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_tips, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, DownloadBean model, int position) {
        if (model.viewType == 0) {
            DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
            downloadViewHolder.tvName.setText(model.getName());
            // Types 4 and 1 show the duration with an icon and load the thumbnail. Type 3 hides
            // the duration and loads the image from the saved file path instead. Any other type
            // changes neither tvTime nor ivImg.
            switch (model.getType()) {
                case 4:
                    downloadViewHolder.tvTime.setText(model.getDurationString());
                    Drawable drawable = AppContextProvider.getInstance().getContext().getResources().getDrawable(R.mipmap.download_yinle_w);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to 32 by 32 pixels first; without bounds the icon would not appear.
                    drawable.setBounds(0, 0, 32, 32);
                    downloadViewHolder.tvTime.setCompoundDrawables(drawable, null, null, null);
                    downloadViewHolder.tvTime.setVisibility(View.VISIBLE);
                    requestManager.load(model.getThumbnail()).corner(4).small().centerCrop().into(downloadViewHolder.ivImg);
                    break;
                case 1:
                    downloadViewHolder.tvTime.setText(model.getDurationString());
                    drawable = AppContextProvider.getInstance().getContext().getResources().getDrawable(R.mipmap.download_video_play_s);
                    drawable.setBounds(0, 0, 32, 32);
                    downloadViewHolder.tvTime.setCompoundDrawables(drawable, null, null, null);
                    downloadViewHolder.tvTime.setVisibility(View.VISIBLE);
                    requestManager.load(model.getThumbnail()).corner(4).small().centerCrop().into(downloadViewHolder.ivImg);
                    break;
                case 3:
                    downloadViewHolder.tvTime.setVisibility(View.GONE);
                    requestManager.load(model.getSavePath()).corner(4).small().centerCrop().into(downloadViewHolder.ivImg);
                    break;
            }

            // Draws the status part of the row before any listener can change the bean.
            updateItemDate(downloadViewHolder, model);
            // Listeners are set again on every bind, so each lambda refers to this row's current
            // model and holder.
            downloadViewHolder.ivDownload.setOnClickListener(v -> {
                if (downloadClickListener == null) {
                    return;
                }
                // For example, tapping a downloading row calls onPauseClick, marks the bean paused
                // and redraws it with the resume icon. A second tap then finds PAUSE and calls
                // onResumeClick.
                switch (model.getStatus()) {
                    case DownloadStatus.DOWNLOAD_STATUS_PREPARED:
                    case DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING:
                        downloadClickListener.onPauseClick(model);
                        // The adapter sets the status here itself, so the row shows the paused
                        // state without waiting for the listener.
                        model.setStatus(DownloadStatus.DOWNLOAD_STATUS_PAUSE);
                        updateItemDate(downloadViewHolder, model);
                        break;
                    case DownloadStatus.DOWNLOAD_STATUS_PAUSE:
                        // The status is not changed here; the redraw shows whatever status
                        // onResumeClick left on the bean.
                        downloadClickListener.onResumeClick(model);
                        updateItemDate(downloadViewHolder, model);
                        break;
                    case DownloadStatus.DOWNLOAD_STATUS_COMPLETED:
                        // While an overlay is open, the first tap only closes it and does not
                        // start playback.
                        if (selectViewHolder != null) {
                            selectViewHolder.viewDelete.setVisibility(View.GONE);
                            selectViewHolder = null;
                            longClickitem = -1;
                            return;
                        }
                        downloadClickListener.onPalyerClick(model);
                        break;
                    case DownloadStatus.DOWNLOAD_STATUS_ERROR:
                        downloadClickListener.onResumeClick(model);
                        updateItemDate(downloadViewHolder, model);
                        break;
                }
            });
            // Records this row as selected and shows its overlay. If another row was open, its
            // overlay is hidden first. Returning true consumes the long press, so no click follows
            // it.
            downloadViewHolder.itemView.setOnLongClickListener(v -> {
                if (longClickitem == -1) {
                    // This is the position captured when the row was bound; the rebind check below
                    // compares against it.
                    longClickitem = position;
                    selectViewHolder = downloadViewHolder;
                    selectViewHolder.viewDelete.setVisibility(View.VISIBLE);
                } else {
                    selectViewHolder.viewDelete.setVisibility(View.GONE);
                    longClickitem = position;
                    selectViewHolder = downloadViewHolder;
                }
                downloadViewHolder.viewDelete.setVisibility(View.VISIBLE);

                return true;
            });
            // Closes any open overlay and then reports the deletion. The adapter does not remove
            // the bean itself.
            downloadViewHolder.ivDelete.setOnClickListener(v -> {
                if (selectViewHolder != null) {
                    selectViewHolder.viewDelete.setVisibility(View.GONE);
                    selectViewHolder = null;
                    longClickitem = -1;
                }
                if (downloadClickListener != null) {
                    downloadClickListener.onDeleteClick(model);
                }
            });
            // Tapping the overlay anywhere outside the delete icon only closes it.
            downloadViewHolder.viewDelete.setOnClickListener(v -> {
                if (selectViewHolder != null) {
                    selectViewHolder.viewDelete.setVisibility(View.GONE);
                    selectViewHolder = null;
                    longClickitem = -1;
                }
            });
            // A body tap first closes an open overlay and stops there. Otherwise it plays the
            // item, but only if the download is completed.
            downloadViewHolder.itemView.setOnClickListener(v -> {
                if (selectViewHolder != null) {
                    selectViewHolder.viewDelete.setVisibility(View.GONE);
                    selectViewHolder = null;
                    longClickitem = -1;
                    return;
                }
                if (model.getStatus() == DownloadStatus.DOWNLOAD_STATUS_COMPLETED && downloadClickListener != null) {
                    downloadClickListener.onPalyerClick(model);
                }
            });

            // Holders are recycled, so the overlay's visibility is set again on every bind to
            // match the selected position.
            if (position == longClickitem) {
                downloadViewHolder.viewDelete.setVisibility(View.VISIBLE);
            } else {
                downloadViewHolder.viewDelete.setVisibility(View.GONE);
            }
        }
        // Tips rows only connect their icon to onTipsClick.
        if (model.viewType == 1) {
            holder.getView(R.id.iv_tips).setOnClickListener(v -> {
                if (downloadClickListener != null) {
                    downloadClickListener.onTipsClick(model);
                }
            });
        }
        if (model.viewType == 2) {
            // Link rows show the bean's name on tv_reload and report taps through onGoTips, which
            // passes no bean.
            TextView tvDownloadGo = (TextView) holder.getView(R.id.tv_reload);
            tvDownloadGo.setText(model.getName());
            tvDownloadGo.setOnClickListener(v -> {
                if (downloadClickListener != null) {
                    downloadClickListener.onGoTips();
                }
            });
        }
    }

    /**
     * Looks up the bean at this adapter position and uses the bean-based overload.
     */
    public void updateItemDate(DownloadViewHolder holder, int position) {
        updateItemDate(holder, getItem(position));
    }

    /**
     * Sets the icon, status text and colour, size text and progress bars from the bean's status,
     * and ignores a null bean. Prepared, downloading and paused rows show current and total size
     * with progress. Completed rows show the total size as the status and hide the size and bars.
     * Error rows show the failed text and hide the bars. Any other status changes nothing.
     */
    public void updateItemDate(DownloadViewHolder holder, DownloadBean downloadBean) {
        if (downloadBean == null) {
            return;
        }
        switch (downloadBean.getStatus()) {
            case DownloadStatus.DOWNLOAD_STATUS_PREPARED:
                holder.ivDownload.setImageResource(R.mipmap.ic_download_pause);
                holder.tvDownloadStatus.setTextColor(Color.parseColor("#999999"));
                holder.tvDownloadSize.setVisibility(View.VISIBLE);
                holder.tvDownloadSize.setText(StringUtil.conversionSize(downloadBean.getCurrentSize()) + "/" + StringUtil.conversionSize(downloadBean.getTotalSize()));
                holder.tvDownloadStatus.setText(R.string.download_waiting);
                updateProgressBar(holder, downloadBean);
                return;
            case DownloadStatus.DOWNLOAD_STATUS_DOWNLOADING:
                holder.ivDownload.setImageResource(R.mipmap.ic_download_pause);
                holder.tvDownloadStatus.setTextColor(Color.parseColor("#FF9600"));
                holder.tvDownloadSize.setVisibility(View.VISIBLE);
                holder.tvDownloadSize.setText(StringUtil.conversionSize(downloadBean.getCurrentSize()) + "/" + StringUtil.conversionSize(downloadBean.getTotalSize()));
                // While downloading, the bean's speed text replaces a status label.
                holder.tvDownloadStatus.setText(downloadBean.downloadSpeed);
                updateProgressBar(holder, downloadBean);
                return;
            case DownloadStatus.DOWNLOAD_STATUS_PAUSE:
                holder.ivDownload.setImageResource(R.mipmap.ic_download_resume);
                holder.tvDownloadStatus.setText(R.string.download_pause);
                holder.tvDownloadStatus.setTextColor(Color.parseColor("#999999"));
                updateProgressBar(holder, downloadBean);
                holder.tvDownloadSize.setVisibility(View.VISIBLE);
                holder.tvDownloadSize.setText(StringUtil.conversionSize(downloadBean.getCurrentSize()) + "/" + StringUtil.conversionSize(downloadBean.getTotalSize()));
                return;
            case DownloadStatus.DOWNLOAD_STATUS_COMPLETED:
                holder.ivDownload.setImageResource(R.mipmap.ic_download_done);
                holder.tvDownloadStatus.setTextColor(Color.parseColor("#999999"));
                holder.tvDownloadStatus.setText(StringUtil.conversionSize(downloadBean.getTotalSize()));
                holder.tvDownloadSize.setVisibility(View.GONE);
                progressBarGone(holder);
                return;
            case DownloadStatus.DOWNLOAD_STATUS_ERROR:
                holder.tvDownloadStatus.setText(R.string.download_failed);
                holder.ivDownload.setImageResource(R.mipmap.ic_download_resume);
                holder.tvDownloadStatus.setTextColor(Color.parseColor("#D0021B"));
                break;
            // Unknown statuses return before progressBarGone and leave the row as it is.
            default:
                return;
        }
        // Reached only from the error case, which uses break rather than return.
        progressBarGone(holder);
    }

    private void progressBarGone(DownloadViewHolder holder) {
        holder.progressBar1.setVisibility(View.GONE);
        holder.progressBar2.setVisibility(View.GONE);
        holder.progressBar3.setVisibility(View.GONE);
        holder.progressBar4.setVisibility(View.GONE);
    }

    private void updateProgressBar(DownloadViewHolder holder, DownloadBean downloadBean) {
        holder.progressBar1.setVisibility(View.VISIBLE);
        // The fraction is scaled by 100 and truncated. For example, a progress of 0.375 gives
        // (int) 37.5 = 37.
        holder.progressBar1.setProgress((int) (downloadBean.getProgress() * 100));
        holder.progressBar2.setVisibility(View.VISIBLE);
        holder.progressBar2.setProgress((int) (downloadBean.getProgress() * 100));
        holder.progressBar3.setVisibility(View.VISIBLE);
        holder.progressBar3.setProgress((int) (downloadBean.getProgress() * 100));
        holder.progressBar4.setVisibility(View.VISIBLE);
        holder.progressBar4.setProgress((int) (downloadBean.getProgress() * 100));
    }

    /**
     * Lets the owner close an open delete overlay and reset the selection to -1 without waiting
     * for a click.
     */
    public void updateUI() {
        if (selectViewHolder != null) {
            selectViewHolder.viewDelete.setVisibility(View.GONE);
            selectViewHolder = null;
            longClickitem = -1;
        }
    }

    /**
     * Holder for download rows; ButterKnife.bind fills its fields in the constructor, before
     * onBindViewHolder reads them.
     */
    public static class DownloadViewHolder extends ViewHolder {
        @BindView(R2.id.progress1)
        ProgressBar progressBar1;
        @BindView(R2.id.progress2)
        ProgressBar progressBar2;
        @BindView(R2.id.progress3)
        ProgressBar progressBar3;
        @BindView(R2.id.progress4)
        ProgressBar progressBar4;
        @BindView(R2.id.iv_img)
        ImageView ivImg;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.iv_download)
        ImageView ivDownload;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_download_status)
        TextView tvDownloadStatus;
        @BindView(R2.id.tv_download_size)
        TextView tvDownloadSize;
        @BindView(R2.id.iv_delete)
        View ivDelete;
        @BindView(R2.id.view_delete)
        FrameLayout viewDelete;

        DownloadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for row actions. Every call site in this adapter checks for a null listener before
     * using it.
     */
    public interface DownloadClickListener {
        void onPauseClick(DownloadBean downloadBean);

        void onResumeClick(DownloadBean downloadBean);

        void onPalyerClick(DownloadBean downloadBean);

        void onDeleteClick(DownloadBean downloadBean);

        void onTipsClick(DownloadBean downloadBean);

        void onGoTips();
    }
}
