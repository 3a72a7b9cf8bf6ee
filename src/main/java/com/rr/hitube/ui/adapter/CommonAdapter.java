/*
 * Shows RelatedVideosBean items in a RecyclerView as owner rows or as video cards, with cards laid
 * out as grid or horizontal items according to isGrid. getItemViewType picks the row kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it through bindData
 * and attaches click handlers. The data list is shared state: setData, addBottom, clear,
 * deleteDownloadList and hideDownloadList change it and send the matching notifications. Click
 * handlers toggle each item's download mark and owner subscribed flag in place and report through
 * three optional listener interfaces.
 */
package com.rr.hitube.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.DialogParam;
import com.rr.biz.common.util.NetworkUtils;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.common.util.ToastUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.core.utils.StrUtil;
import com.rr.hitube.R;
import com.rr.hitube.model.DetailModel.RelatedVideosBean;
import com.rr.hitube.model.Owner;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;
import com.rr.hitube.ui.widget.AsyncImageView;
import com.rr.hitube.util.DownloadUtil;
import com.rr.hitube.utils.LoginUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.BaseViewHolder> {
    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder, where
     * VIDEO_HOR_TYPE falls to the default branch.
     */
    public static final int OWNER_TYPE = 0;

    public static final int VIDEO_HOR_TYPE = 1;

    public static final int VIDEO_GRID_TYPE = 2;

    private LayoutInflater inflater;

    private Context context;

    /**
     * Stays null until setData or clear creates it, and every reader checks for null first;
     * callers who change it directly must notify the adapter themselves.
     */
    public List<RelatedVideosBean> data;

    private OnItemClickListener onItemClickListener;
    private OnSubscriberClickListener onSubscriberClickListener;
    private CommonClickListener commonClickListener;

    /**
     * Chooses grid or horizontal layout for non-owner items; it is true unless the two-argument
     * constructor passes false.
     */
    private boolean isGrid = true;

    public CommonAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public CommonAdapter(Context context, boolean isGrid) {
        this.context = context;
        this.isGrid = isGrid;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends and notifies only the new range: 10 existing plus 5 new items notifies positions 10
     * to 14. When data was never set it does nothing, so setData or clear must run first.
     */
    public void addBottom(List<RelatedVideosBean> addData) {
        if (addData == null) {
            return;
        }

        if (data == null) {
            return;
        }

        final int old_size = data.size();
        data.addAll(addData);
        notifyItemRangeInserted(old_size, addData.size());
    }

    /**
     * Creates an empty list when none exists, which lets addBottom work afterwards; a full refresh
     * is sent only when something was actually removed.
     */
    public void clear() {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (data.size() > 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public void deleteDownloadList(String videoId) {
        // The probe bean carries only the video id, and indexOf matches it through
        // RelatedVideosBean.equals, so the lookup depends on that equals; only the first match is
        // unmarked.
        RelatedVideosBean relatedVideosBean = new RelatedVideosBean();
        relatedVideosBean.setVideoId(videoId);
        if (data == null) {
            return;
        }
        int i = data.indexOf(relatedVideosBean);
        if (i != -1) {
            data.get(i).setAddDownload(false);
            notifyItemChanged(i);
        }
    }

    /**
     * Returns null rather than throwing for positions outside the list; getItemViewType and the
     * owner top-line check rely on this, for example with position - 1 equal to -1.
     */
    public RelatedVideosBean getItem(int position) {
        if (data == null || position >= data.size() || position < 0) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        RelatedVideosBean relatedVideosBean = getItem(position);
        if (relatedVideosBean == null) {
            // Null only for out-of-range positions; the base class then returns 0, the same value
            // as OWNER_TYPE.
            return super.getItemViewType(position);
        }
        if ("owner".equals(relatedVideosBean.getElementType())) {
            return OWNER_TYPE;
        } else {
            if (isGrid) {
                return VIDEO_GRID_TYPE;
            }
            return VIDEO_HOR_TYPE;
        }
    }

    /**
     * Unmarks every item and redraws all rows, but unlike the per-item click it does not call
     * AddDownloadListViewHolder.removeDownloadBean.
     */
    public void hideDownloadList() {
        if (data == null) {
            return;
        }
        for (RelatedVideosBean datum : data) {
            datum.setAddDownload(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        RelatedVideosBean relatedVideosBean = getItem(position);
        if (relatedVideosBean == null) {
            return;
        }
        holder.bindData(relatedVideosBean);
        // Listeners are replaced on every bind, so a recycled holder never keeps its previous
        // item's handlers; the lambda uses the position of this bind.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder, position);
            }
        });

        if (holder instanceof CommonAdapter.CommonViewHolder) {
            ((CommonAdapter.CommonViewHolder)holder).ivDownload.setOnClickListener(v -> {
                // Toggles the mark. A marked item is removed from the pending list and unmarked.
                // Otherwise it is added, and it is marked only if addDownloadList returns true;
                // the listener is told that result either way.
                if (relatedVideosBean.isAddDownload()) {
                    AddDownloadListViewHolder.Companion.removeDownloadBean(relatedVideosBean.getVideoId());
                    relatedVideosBean.setAddDownload(false);
                    ((CommonAdapter.CommonViewHolder)holder).ivDownload.setSelected(false);
                    if(commonClickListener!=null){
                        commonClickListener.cancelDownloadClick();
                    }
                }else {
                    boolean state = DownloadUtil.INSTANCE.addDownloadList(relatedVideosBean);
                    if(state) {
                        relatedVideosBean.setAddDownload(true);
                        ((CommonAdapter.CommonViewHolder)holder).ivDownload.setSelected(true);
                    }
                    if(commonClickListener!=null){
                        commonClickListener.onDownloadClick(relatedVideosBean,state);
                    }
                }
            });
        }else if(holder instanceof OwnerViewHolder){
            OwnerViewHolder ownerViewHolder = (OwnerViewHolder) holder;
            ownerViewHolder.followImg.setOnClickListener(v -> {
                if (onSubscriberClickListener == null) {
                    return;
                }
                // The network check, the event and the subscribe action all run inside
                // LoginUtil.onClickByLogin, which receives the view's context.
                LoginUtil.onClickByLogin(() -> {
                    if (!NetworkUtils.isNetworkAvailable(v.getContext())) {
                        ToastUtil.showToast(R.string.error_no_network);
                        return;
                    }
                    BuriedPointUtil.onEvent("sp11c7");
                    // A selected follow image stands for subscribed: unsubscribing asks for
                    // confirmation first, while subscribing happens at once.
                    if (v.isSelected()) {
                        DialogParam.createBuilder(v.getContext())
                                   .setName(String.format(
                                     StringUtil.getString(R.string.unsubscribe_text),
                                     relatedVideosBean.getOwner() != null ? relatedVideosBean.getOwner().getAuthorName() : ""))
                                   .setConfirmLabel(StringUtil.getString(R.string.text_yes))
                                   .setCancelLabel(StringUtil.getString(R.string.text_no))
                                   .setConfirmListener(v1 -> {
                                     onSubscriberClickListener.onSubscriber("unsubscribeEndpoint",
                                                                            relatedVideosBean.getOwner());
                                     // The view state and the owner flag flip only after the
                                     // listener call; with a null owner only the view changes, and
                                     // the listener still receives null.
                                     v.setSelected(!v.isSelected());
                                     if (relatedVideosBean.getOwner() != null) {
                                         relatedVideosBean.getOwner().setSubscribed(v.isSelected());
                                     }
                                   })
                                   .show();
                    } else {
                        onSubscriberClickListener.onSubscriber("subscribeEndpoint", relatedVideosBean.getOwner());
                        v.setSelected(!v.isSelected());
                        if (relatedVideosBean.getOwner() != null) {
                            relatedVideosBean.getOwner().setSubscribed(v.isSelected());
                        }
                    }
                }, v.getContext());
            });
            // For the first row this asks for position -1, which getItem turns into null, so that
            // row never shows the line.
            RelatedVideosBean topRelatedVideosBean = getItem(position - 1);
            // The top line is shown only when a previous item exists and it has no owner.
            boolean showTopLine = topRelatedVideosBean != null && topRelatedVideosBean.getOwner() == null;
            ((OwnerViewHolder)holder).topLine.setVisibility(showTopLine?View.VISIBLE:View.GONE);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder<RelatedVideosBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both the grid branch and the default branch build CommonViewHolder and differ only in
        // layout; VIDEO_HOR_TYPE reaches the default.
        switch (viewType) {
            case VIDEO_GRID_TYPE:
                return new CommonViewHolder(inflater.inflate(R.layout.detail_common_item, parent, false));
            case OWNER_TYPE:
                return new OwnerViewHolder(inflater.inflate(R.layout.new_owner_item_layout, parent, false));
            default:
                return new CommonAdapter.CommonViewHolder(inflater.inflate(R.layout.hor_common_item_layout, parent, false));
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setCommonClickListener(CommonClickListener commonClickListener) {
        this.commonClickListener = commonClickListener;
    }

    /**
     * Replaces the contents in two steps, removal and then insertion: 8 old and 3 new items send
     * remove(0, 8) and then insert(0, 3). The items are added into the adapter's own list instead
     * of keeping the argument list. A null argument leaves everything unchanged.
     */
    public void setData(List<RelatedVideosBean> data) {
        if (data == null) {
            return;
        }
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        int size = this.data.size();
        this.data.clear();
        if (size != 0) {
            notifyItemRangeRemoved(0, size);
        }

        this.data.addAll(data);
        notifyItemRangeInserted(0, data.size());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSubscriberClickListener(OnSubscriberClickListener onSubscriberClickListener) {
        this.onSubscriberClickListener = onSubscriberClickListener;
    }

    /**
     * Used by both video layouts, so both layouts must contain every id looked up in the
     * constructor.
     */
    public static class CommonViewHolder extends BaseViewHolder<RelatedVideosBean> {
        public AsyncImageView coverImg;

        public TextView videoDuration;

        public TextView videoTitle;

        public TextView authorName;


        public TextView skipCountTv;

        public ImageView ivDownload;

        public LinearLayout collectionContainer;
        public TextView collectionCountTv;

        public CommonViewHolder(View itemView) {
            super(itemView);
            coverImg = itemView.findViewById(R.id.image_cover);
            videoDuration = itemView.findViewById(R.id.video_duration);
            videoTitle = itemView.findViewById(R.id.video_title);
            authorName = itemView.findViewById(R.id.author_name);
            skipCountTv = itemView.findViewById(R.id.skip_count);
            ivDownload = itemView.findViewById(R.id.iv_download);
            collectionContainer = itemView.findViewById(R.id.collection_container);
            collectionCountTv=itemView.findViewById(R.id.collection_count_tv);
        }

        @Override
        public void bindData(RelatedVideosBean relatedVideosBean) {
            if (relatedVideosBean == null) {
                return;
            }
            // Items without a duration hide both the duration and the download button, so such
            // items cannot be queued from this row.
            if (StrUtil.isEmpty(relatedVideosBean.getDuration())) {
                videoDuration.setVisibility(View.GONE);
                ivDownload.setVisibility(View.GONE);
            } else {
                videoDuration.setText(relatedVideosBean.getDuration());
                videoDuration.setVisibility(View.VISIBLE);
                // The download button appears only while VersionManagementUtil.isSkinClose is
                // true, and its selected state then mirrors the item's download mark.
                if (VersionManagementUtil.isSkinClose) {
                    ivDownload.setVisibility(View.VISIBLE);
                    ivDownload.setSelected(relatedVideosBean.isAddDownload());
                } else {
                    ivDownload.setVisibility(View.GONE);
                }
            }

            // Only playlist items show the collection container with their video count; every
            // other item hides it, which resets recycled rows.
            if ("playlist".equals(relatedVideosBean.getElementType())) {
                collectionContainer.setVisibility(View.VISIBLE);
                collectionCountTv.setText(relatedVideosBean.getVideoCount());
            } else {
                collectionContainer.setVisibility(View.GONE);
            }

            videoTitle.setText(relatedVideosBean.getName());
            authorName.setText(relatedVideosBean.getAuthor());
            if (StrUtil.isEmpty(relatedVideosBean.getViewedCount())) {
                skipCountTv.setVisibility(View.GONE);
            } else {
                skipCountTv.setVisibility(View.VISIBLE);
                skipCountTv.setText(StringUtil.formatString(relatedVideosBean.getViewedCount()));
            }
            coverImg.setImageCornerUrl(relatedVideosBean.getCover(), R.color.color_777777, 4);

        }
    }

    /**
     * Fields are package-private so that onBindViewHolder can attach the follow handler and set
     * the top line's visibility.
     */
    public static class OwnerViewHolder extends BaseViewHolder<RelatedVideosBean> {

        ImageView followImg;
        AsyncImageView avatarImg;
        TextView authorName;
        TextView subscriberCount;
        View topLine;

        public OwnerViewHolder(View view) {
            super(view);
            followImg = view.findViewById(R.id.follow_tv);
            avatarImg = view.findViewById(R.id.author_avatar);
            authorName = view.findViewById(R.id.author_name);
            subscriberCount = view.findViewById(R.id.subscribe_count);
            topLine = view.findViewById(R.id.top_line);
        }

        @Override
        public void bindData(RelatedVideosBean relatedVideosBean) {
            if (relatedVideosBean == null) {
                return;
            }
            Owner ownerBean = relatedVideosBean.getOwner();
            // With a null owner the views keep whatever a previously bound item left in them,
            // because nothing resets them here.
            if (ownerBean != null) {
                avatarImg.setCircleImageUrl(ownerBean.getAvatar());
                authorName.setText(ownerBean.getAuthorName());
                subscriberCount.setText(ownerBean.getSubscriberCount());
                // A selected follow image means subscribed; the click handler in onBindViewHolder
                // reads this state to choose subscribe or unsubscribe.
                followImg.setSelected(ownerBean.getSubscribed());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseViewHolder holder, int postion);
    }
    /**
     * onDownloadClick receives whether addDownloadList accepted the item; cancelDownloadClick
     * fires after a marked item is removed.
     */
    public interface CommonClickListener{
        void onDownloadClick(RelatedVideosBean downloadBean,boolean success);
        void cancelDownloadClick();
    }

    /**
     * action is the string subscribeEndpoint or unsubscribeEndpoint, and owner may be null.
     */
    public interface OnSubscriberClickListener {
        void onSubscriber(String action, Owner owner);
    }

    /**
     * Common base that lets onCreateViewHolder return either holder kind and lets onBindViewHolder
     * fill it through bindData without knowing which kind it is.
     */
    public static abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

        public abstract void bindData(T data);

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
