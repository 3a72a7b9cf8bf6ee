/*
 * Adapter for a list on a video detail page. Position 0 is a header row for the video itself:
 * title, counts, owner, like and dislike, subscribe, share, the auto-play toggle and a download
 * entry. Each later position shows one related video, with an optional download toggle. All state
 * lives in the public DetailModel `data`. setData replaces it, while deleteDownloadList and
 * hideDownloadList clear add-download flags on related videos; each of these refreshes the list.
 * Row holders are created once per inflated view and kept in its tag, and user actions update the
 * model and views locally before being forwarded to the DetailAdapterClickCallBack given to the
 * constructor.
 */
package com.rr.hitube.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.ClickUtil;
import com.rr.biz.common.util.DialogParam;
import com.rr.biz.common.util.NetworkUtils;
import com.rr.biz.common.util.ShareUtil;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.common.util.ToastUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.core.appcontext.Starter;
import com.rr.core.router.Router;
import com.rr.core.utils.ListUtils;
import com.rr.core.utils.StrUtil;
import com.rr.hitube.R;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.Owner;
import com.rr.hitube.player.RRVideoPlayer;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;
import com.rr.hitube.ui.widget.AsyncImageView;
import com.rr.hitube.util.DownloadUtil;
import com.rr.hitube.utils.LoginUtil;

public class DetailPageAdapter extends BaseAdapter {

    /**
     * Shared by both row kinds: the header binds the whole model, and row n binds related video
     * n-1. While it is null, or its related list is null, the adapter reports no rows at all.
     */
    public DetailModel data;

    private Context context;

    private LayoutInflater inflater;

    /**
     * These two values are what getItemViewType returns, so they must stay within 0 to
     * getViewTypeCount()-1, as BaseAdapter requires for view recycling.
     */
    public int type_top = 0;
    public int type_common = 1;

    /**
     * The download and like/dislike paths check this for null before calling it, but the subscribe
     * and owner-click handlers call it directly, so those two paths need a non-null callback.
     */
    private DetailAdapterClickCallBack clickCallBack;

    public interface DetailAdapterClickCallBack {

        void likeClick(String contentId, boolean isLike);

        void disLikeClick(String contentId, boolean isLike);

        void onSubscriber(String onSubscriber);

        void onOwnerClick(Owner onOwnerClick);

        /**
         * 顶部下载按钮回调
         *
         * @param detailModel
         */
        void onDownloadClick(DetailModel detailModel);

        /**
         * 底部下载按钮点击回调
         *
         * @param bean
         */
        void onDownloadClick(DetailModel.RelatedVideosBean bean);

        /**
         * 取消下载任务
         */
        void cancelDownloadClick();
    }

    /**
     * Finds the related video by building a probe bean that carries only the id and passing it to
     * indexOf. The match therefore depends on how RelatedVideosBean defines equals, and only the
     * first match has its flag cleared. If nothing matches, the list is not refreshed.
     */
    public void deleteDownloadList(String videoId) {
        if (data != null && data.getRelatedVideos() != null) {
            // With an empty list there is nothing to clear, so the method returns without a
            // refresh.
            if (data.getRelatedVideos().size() == 0) {
                return;
            }
            DetailModel.RelatedVideosBean desBean = new DetailModel.RelatedVideosBean();
            desBean.setVideoId(videoId);
            int desIndex = data.getRelatedVideos().indexOf(desBean);
            if (desIndex != -1) {
                data.getRelatedVideos().get(desIndex).setAddDownload(false);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears the add-download flag on every related video, then refreshes once, so each visible
     * row rebinds its download icon as unselected.
     */
    public void hideDownloadList() {
        if (data != null && data.getRelatedVideos() != null) {
            if (data.getRelatedVideos().size() == 0) {
                return;
            }
            for (DetailModel.RelatedVideosBean listBean : data.getRelatedVideos()) {
                listBean.setAddDownload(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Passing null is allowed; getCount then returns 0 and the list empties on refresh.
     */
    public void setData(DetailModel data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public DetailPageAdapter(Context context, DetailAdapterClickCallBack callBack) {
        this.context = context;
        clickCallBack = callBack;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        // One layout is used for the header and one for related-video rows.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return type_top;
        return type_common;
    }

    @Override
    public int getCount() {
        // One extra row for the header: 5 related videos give 6 rows. A null related list yields 0
        // rows, so the header is hidden even when the rest of the model is present.
        if (data == null || data.getRelatedVideos() == null) return 0;
        return data.getRelatedVideos().size() + 1;
    }

    public DetailModel.RelatedVideosBean getFirstItem() {
        // Returns the first related video (what getItem(1) returns), not the header model. It
        // returns null for an empty list.
        if (data == null || ListUtils.isEmpty(data.getRelatedVideos())) return null;
        return data.getRelatedVideos().get(0);
    }

    @Override
    public DetailModel.RelatedVideosBean getItem(int position) {
        // The header position has no bean. Other positions shift down by one, so position 3 reads
        // related index 2.
        if (position == 0 || data == null || data.getRelatedVideos() == null)
            return null;
        return data.getRelatedVideos().get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView carries the holder in its tag. Because getItemViewType separates
        // position 0, the reused view has the same layout as the row it is bound to. The holder's
        // class then chooses which model to bind.
        BaseViewHolder viewHolder = null;
        if (convertView == null) {
            if (position == 0) {
                convertView = inflater.inflate(R.layout.detail_top_item, parent, false);
                viewHolder = new TopViewHolder(convertView);
            } else {
                convertView = inflater.inflate(R.layout.detail_item_layout, parent, false);
                viewHolder = new CommonViewHolder(convertView);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (BaseViewHolder) convertView.getTag();
        }
        // Related rows get their bean through getItem, which applies the one-position offset; the
        // header gets the whole model.
        if (viewHolder instanceof CommonViewHolder) {
            ((CommonViewHolder) viewHolder).bindData(getItem(position));
        } else if (viewHolder instanceof TopViewHolder) {
            ((TopViewHolder) viewHolder).bindData(data);
        }

        return convertView;
    }

    /**
     * The constructor ignores the view; each subclass looks up its own children and binds one
     * model type through bindData.
     */
    @SuppressWarnings("rawtypes")
    public abstract static class BaseViewHolder<T> {
        public BaseViewHolder(View convertView) {

        }

        public abstract void bindData(T obj);

    }

    /**
     * Holds the header row's views. Its click handlers change both the bound DetailModel and these
     * views directly, so the header stays correct without a full refresh.
     */
    public class TopViewHolder extends BaseViewHolder<DetailModel> {
        TextView titleTv, skipTv, authorName, subscribeCount, descriptionTv, dislikeCount,
                likeCount;
        AsyncImageView avatarImg;
        ImageView subscribeStateTv;
        LinearLayout shareLL;
        ImageView moreImg;
        ImageView likeImg, disLikeImg;
        RelativeLayout rLcontainer;
        ToggleButton toggleButton;
        View viewDownload;

        public TopViewHolder(View convertView) {
            super(convertView);
            titleTv = (TextView) convertView.findViewById(R.id.title);
            skipTv = (TextView) convertView.findViewById(R.id.skip_count);

            likeCount = (TextView) convertView.findViewById(R.id.like_count);
            dislikeCount = (TextView) convertView.findViewById(R.id.dislike_count);
            authorName = (TextView) convertView.findViewById(R.id.author_name);
            subscribeCount = (TextView) convertView.findViewById(R.id.subscribe_count);

            likeImg = (ImageView) convertView.findViewById(R.id.like_img);
            disLikeImg = (ImageView) convertView.findViewById(R.id.dislike_img);

            avatarImg = (AsyncImageView) convertView.findViewById(R.id.author_avatar);
            subscribeStateTv = (ImageView) convertView.findViewById(R.id.follow_tv);
            descriptionTv = (TextView) convertView.findViewById(R.id.des);
            moreImg = (ImageView) convertView.findViewById(R.id.more_img);
            toggleButton = (ToggleButton) convertView
                    .findViewById(R.id.toggle_button_auto_player);
            shareLL = (LinearLayout) convertView.findViewById(R.id.share);
            viewDownload = convertView.findViewById(R.id.view_download);
            rLcontainer = convertView.findViewById(R.id.owner_Layout_container);
        }

        /**
         * A null model or null owner returns early. On a recycled view, text, selection states and
         * listeners from the earlier binding are then left in place.
         */
        @Override
        public void bindData(DetailModel detailModel) {
            if (detailModel == null) {
                return;
            }

            final Owner owner = detailModel.getOwner();
            if (owner == null) {
                return;
            }
            titleTv.setText(detailModel.getName());
            skipTv.setText(detailModel.getViewedCount());
            String likeNum = detailModel.getLikeCount();
            // An empty like count shows a placeholder string; a non-empty one is passed through
            // StringUtil.getNumbers before display. The dislike count below follows the same rule.
            if (TextUtils.isEmpty(likeNum)) {
                likeCount.setText(R.string.zan_string);
            } else {
                likeCount.setText(StringUtil.getNumbers(likeNum));
            }
            String disLikeNum = detailModel.getDislikeCount();
            if (TextUtils.isEmpty(disLikeNum)) {
                dislikeCount.setText(R.string.no_zan_string);
            } else {
                dislikeCount.setText(StringUtil.getNumbers(disLikeNum));
            }
            authorName.setText(owner.getAuthorName());
            subscribeCount.setText(owner.getSubscriberNum());

            avatarImg.setCircleImageUrl(owner.getAvatar());
            subscribeStateTv.setSelected(owner.getSubscribed());

            descriptionTv.setText(detailModel.getDesc());

            // The selected state of each image and count carries the like and dislike state.
            // like() and dislike() read it back to decide which way to adjust the counts.
            likeImg.setSelected(detailModel.isLike());
            likeCount.setSelected(detailModel.isLike());
            disLikeImg.setSelected(detailModel.isDisLike());
            dislikeCount.setSelected(detailModel.isDisLike());

            // The auto-play flag is a static on RRVideoPlayer, so it is shared beyond this
            // adapter. The toggle listener below writes user changes straight back to it.
            toggleButton.setChecked(RRVideoPlayer.isAutoPlayNext);
            // Whether the description is expanded is kept as moreImg's selected state on the view,
            // not in the model. Rebinding the same header view therefore keeps the expansion as it
            // was.
            descriptionTv.setVisibility(moreImg.isSelected() ? View.VISIBLE : View.GONE);
            moreImg.setOnClickListener(v -> {
                moreImg.setSelected(!moreImg.isSelected());
                descriptionTv.setVisibility(moreImg.isSelected() ? View.VISIBLE : View.GONE);
            });

            toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                BuriedPointUtil.onEvent("click1103");
                RRVideoPlayer.isAutoPlayNext = isChecked;
            });

            // Like and dislike actions are not run directly; they are handed to
            // LoginUtil.onClickByLogin along with the context.
            likeImg.setOnClickListener(v -> LoginUtil.onClickByLogin(() -> like(detailModel), context));

            disLikeImg.setOnClickListener(v -> LoginUtil.onClickByLogin(() -> dislike(detailModel), context));

            // A selected button means the user is already subscribed. Unsubscribing first asks for
            // confirmation in a dialog that names the author from the adapter's own data, while
            // subscribing takes effect at once. In both cases the view's state is flipped and
            // copied to the owner, so a rebind shows the same state. Without a network, only a
            // toast is shown.
            subscribeStateTv.setOnClickListener(v -> LoginUtil.onClickByLogin(() -> {
                if (!NetworkUtils.isNetworkAvailable(v.getContext())) {
                    ToastUtil.showToast(R.string.error_no_network);
                    return;
                }

                BuriedPointUtil.onEvent("sp11c5");
                if (v.isSelected()) {
                    DialogParam.createBuilder(v.getContext()).setName(String.format(StringUtil.getString(R.string.unsubscribe_text), data.getOwner() != null ? data.getOwner().getAuthorName() : "")).setConfirmLabel(StringUtil.getString(R.string.text_yes)).setCancelLabel(StringUtil.getString(R.string.text_no))
                            .setConfirmListener(v1 -> {
                                clickCallBack.onSubscriber("unsubscribeEndpoint");
                                v.setSelected(!v.isSelected());
                                owner.setSubscribed(v.isSelected());
                            }).show();
                } else {
                    clickCallBack.onSubscriber("subscribeEndpoint");
                    v.setSelected(!v.isSelected());
                    owner.setSubscribed(v.isSelected());
                }
            }, context));
            rLcontainer.setOnClickListener(v -> {
                BuriedPointUtil.onEvent("sp11c4");
                clickCallBack.onOwnerClick(owner);
            });

            // Quick repeated taps are dropped by ClickUtil. A user who is logged in gets the share
            // sheet; otherwise the login screen opens, but only when the context is a Starter, and
            // nothing happens otherwise.
            shareLL.setOnClickListener(v -> {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                BuriedPointUtil.onEvent("click1106");
                if (LoginUtil.isLogin()) {
                    ShareUtil.share("videoSharing", context);
                } else {
                    if (context instanceof Starter) {
                        Router.getInstance().buildNavigation("/user/ui/login").setStarter((Starter) context)
                                .withInt("activity_type", 0).navigation();
                    }
                }
            });
            // The download entry is shown only when VersionManagementUtil.isSkinClose is set and
            // the video has a non-empty duration; otherwise it is hidden.
            if (VersionManagementUtil.isSkinClose && !TextUtils.isEmpty(detailModel.getDuration())) {
                viewDownload.setVisibility(View.VISIBLE);
                viewDownload.setOnClickListener(v -> {
                    if (clickCallBack != null) {
                        clickCallBack.onDownloadClick(detailModel);
                    }
                });
            } else {
                viewDownload.setVisibility(View.GONE);
            }

        }

        /**
         * Decides from the pre-click selection of likeImg. Removing a like subtracts one; adding a
         * like adds one and, if a dislike is active, also subtracts one from the dislike count and
         * clears the dislike. For example, with like "10" and dislike "3" disliked, a tap gives
         * like 11, dislike 2, and only the like active.
         */
        private void like(DetailModel detailModel) {
            try {
                if (likeImg.isSelected()) {
                    detailModel.setLikeCount("" + (Long.valueOf(StringUtil.getNumbers(detailModel.getLikeCount())) - 1));
                } else {
                    detailModel.setLikeCount("" + (Long.valueOf(StringUtil.getNumbers(detailModel.getLikeCount())) + 1));
                    if (disLikeImg.isSelected()) {
                        detailModel.setDislikeCount("" + (Long.valueOf(StringUtil.getNumbers(detailModel.getDislikeCount())) - 1));
                        detailModel.setDislikeCount(detailModel.getDislikeCount());
                        dislikeCount.setText(detailModel.getDislikeCount());
                        detailModel.setDisLike(!disLikeImg.isSelected());
                        disLikeImg.setSelected(detailModel.isDisLike());
                        dislikeCount.setSelected(detailModel.isDisLike());
                    }
                }
            } catch (Exception exception) {
                // A count that Long.valueOf cannot parse lands here. The like state is still
                // toggled below and the callback still fires, with the count left as it was.
                exception.printStackTrace();
            }
            detailModel.setLikeCount(detailModel.getLikeCount());
            // The new like state is the inverse of the image's pre-click selection. The callback
            // then receives that new state.
            detailModel.setLike(!likeImg.isSelected());
            likeImg.setSelected(detailModel.isLike());
            likeCount.setSelected(detailModel.isLike());
            likeCount.setText(detailModel.getLikeCount());
            if (clickCallBack != null)
                clickCallBack.likeClick(detailModel.getVideoId(), likeImg.isSelected());
        }

        /**
         * Mirror of like(): removing a dislike subtracts one; adding one adds one and, if a like
         * is active, subtracts one from the like count and clears the like. The same parse-failure
         * behaviour applies.
         */
        private void dislike(DetailModel detailModel) {
            try {
                if (disLikeImg.isSelected()) {
                    detailModel.setDislikeCount("" + (Long.valueOf(StringUtil.getNumbers(detailModel.getDislikeCount())) - 1));
                } else {
                    detailModel.setDislikeCount("" + (Long.valueOf(StringUtil.getNumbers(detailModel.getDislikeCount())) + 1));
                    if (likeImg.isSelected()) {
                        detailModel.setLikeCount("" + (Long.valueOf(StringUtil.getNumbers(detailModel.getLikeCount())) - 1));
                        detailModel.setLikeCount(detailModel.getLikeCount());
                        detailModel.setLike(!likeImg.isSelected());
                        likeImg.setSelected(detailModel.isLike());
                        likeCount.setText(detailModel.getLikeCount());
                        likeCount.setSelected(detailModel.isLike());
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            detailModel.setDislikeCount(detailModel.getDislikeCount());
            dislikeCount.setText(detailModel.getDislikeCount());
            // The new dislike state is the inverse of the pre-click selection, and that state is
            // what disLikeClick receives.
            detailModel.setDisLike(!disLikeImg.isSelected());
            dislikeCount.setSelected(detailModel.isDisLike());
            disLikeImg.setSelected(detailModel.isDisLike());
            if (clickCallBack != null)
                clickCallBack.disLikeClick(detailModel.getVideoId(), disLikeImg.isSelected());

        }
    }

    /**
     * Holds the views for one related-video row. Its download icon reflects and toggles the bean's
     * add-download flag, which deleteDownloadList and hideDownloadList also clear.
     */
    public class CommonViewHolder extends BaseViewHolder<DetailModel.RelatedVideosBean> {
        public AsyncImageView coverImg;
        public TextView videoTitle;
        public TextView authorName;
        public TextView skipCountTv;
        public TextView videoDuration;
        public ImageView ivDownload;


        public CommonViewHolder(View convertView) {
            super(convertView);
            coverImg = convertView.findViewById(R.id.image_cover);
            videoDuration = convertView.findViewById(R.id.video_duration);
            videoTitle = convertView.findViewById(R.id.video_title);
            authorName = convertView.findViewById(R.id.author_name);
            skipCountTv = convertView.findViewById(R.id.skip_count);
            ivDownload = convertView.findViewById(R.id.iv_download);
        }

        @Override
        public void bindData(DetailModel.RelatedVideosBean bean) {

            if (bean == null) {
                return;
            }

            // A video without a duration hides both the duration label and the download icon. With
            // a duration, the icon appears only when VersionManagementUtil.isSkinClose is set.
            if (StrUtil.isEmpty(bean.getDuration())) {
                videoDuration.setVisibility(View.GONE);
                ivDownload.setVisibility(View.GONE);
            } else {
                videoDuration.setText(bean.getDuration());
                videoDuration.setVisibility(View.VISIBLE);
                if (VersionManagementUtil.isSkinClose) {
                    ivDownload.setVisibility(View.VISIBLE);
                    ivDownload.setSelected(bean.isAddDownload());
                    ivDownload.setOnClickListener(v -> {
                        // Tapping an added video removes it through AddDownloadListViewHolder,
                        // clears the flag and reports the cancel. Tapping a video not yet added
                        // marks it only when DownloadUtil.addDownloadList returns true. If that
                        // call fails, the icon stays unselected and no callback fires.
                        if (bean.isAddDownload()) {
                            AddDownloadListViewHolder.Companion.removeDownloadBean(bean.getVideoId());
                            bean.setAddDownload(false);
                            ivDownload.setSelected(false);
                            if (clickCallBack != null) {
                                clickCallBack.cancelDownloadClick();
                            }
                        } else {
                            BuriedPointUtil.onEvent("click11094");
                            if (DownloadUtil.INSTANCE.addDownloadList(bean)) {
                                bean.setAddDownload(true);
                                ivDownload.setSelected(true);
                                if (clickCallBack != null) {
                                    clickCallBack.onDownloadClick(bean);
                                }
                            }
                        }
                    });
                } else {
                    ivDownload.setVisibility(View.GONE);
                }
            }

            videoTitle.setText(bean.getName());
            authorName.setText(bean.getAuthor());
            // A missing viewed count hides the label instead of leaving blank text. A non-empty
            // one is shown through StringUtil.formatString.
            if (StrUtil.isEmpty(bean.getViewedCount())) {
                skipCountTv.setVisibility(View.GONE);
            } else {
                skipCountTv.setVisibility(View.VISIBLE);
                skipCountTv.setText(StringUtil.formatString(bean.getViewedCount()));
            }
            coverImg.setImageCornerUrl(bean.getCover(), R.color.color_777777, 4);
        }
    }

}
