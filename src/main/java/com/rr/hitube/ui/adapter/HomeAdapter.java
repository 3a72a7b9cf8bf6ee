/*
 * Backs the home feed RecyclerView with one list of RelatedVideosBean items, whose type field
 * chooses the row kind. setData replaces the list and addData appends pages; a flag can turn the
 * next page into a replacement instead. Each bound row hands its clicks to a HomeClickListener,
 * and category rows run their own SortAdapter. removeSort and hideTips rewrite item types in place
 * before redrawing the whole list. Video rows also toggle an item's place in the download list
 * through DownloadUtil and AddDownloadListViewHolder.
 */
package com.rr.hitube.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.core.image.ImageRequest;
import com.rr.core.utils.DisplayUtil;
import com.rr.hitube.R;
import com.rr.hitube.model.DetailModel.RelatedVideosBean;
import com.rr.hitube.model.SortViewModel;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;
import com.rr.hitube.util.DownloadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home feed. View types: 0 video cell, 1 section title, 2 category row, 3 first section title
 * while the category tip is shown, 4 category row with the tip. Types 1-4 take the full row.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_SORT = 2;
    public static final int TYPE_TITLE_TIPS = 3;
    public static final int TYPE_SORT_TIPS = 4;

    private final ImageRequest.RequestManager imageRequest;
    /**
     * The adapter's own list. setData and addData copy items from the lists they are given.
     */
    private final List<RelatedVideosBean> data = new ArrayList<>();
    private HomeClickListener homeClickListener;
    /**
     * One-shot flag, read and cleared by addData.
     */
    private boolean needClearData;

    public HomeAdapter(ImageRequest.RequestManager imageRequest) {
        this.imageRequest = imageRequest;
    }

    public void setHomeClickListener(HomeClickListener homeClickListener) {
        this.homeClickListener = homeClickListener;
    }

    public List<RelatedVideosBean> getData() {
        return data;
    }

    public void setData(List<RelatedVideosBean> list) {
        // A null list simply empties the feed.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page; after setNeedClearData(true) the next page replaces the old items instead.
     */
    public void addData(List<RelatedVideosBean> list) {
        // The flag is consumed even when the new page is null or empty, which then leaves the feed
        // empty.
        if (needClearData) {
            needClearData = false;
            setData(list);
            return;
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        // Example: with 20 items and a page of 10, items 20 to 29 are reported as inserted.
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void setNeedClearData(boolean needClearData) {
        this.needClearData = needClearData;
    }

    /**
     * Drops the category row (logged out users see none).
     */
    public void removeSort() {
        boolean changed = false;
        // Walking backwards keeps the indices still to be visited valid after a removal.
        for (int i = data.size() - 1; i >= 0; i--) {
            RelatedVideosBean bean = data.get(i);
            if (bean.getType() == TYPE_SORT || bean.getType() == TYPE_SORT_TIPS) {
                data.remove(i);
                changed = true;
            } else if (bean.getType() == TYPE_TITLE_TIPS) {
                bean.setType(TYPE_TITLE);
                changed = true;
            }
        }
        // The redraw is skipped when nothing matched.
        if (changed) {
            notifyDataSetChanged();
        }
    }

    public RelatedVideosBean getItem(int position) {
        // Out-of-range positions return null instead of throwing, and the callers treat null as
        // nothing to show.
        if (position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        RelatedVideosBean bean = getItem(position);
        if (bean == null) {
            return TYPE_VIDEO;
        }
        int type = bean.getType();
        // Types outside 1 to 4, such as 5 or -1, are drawn as video cells.
        return type >= TYPE_TITLE && type <= TYPE_SORT_TIPS ? type : TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The tip and plain variants share a holder. Binding reads the bean's type to show or hide
        // the tip.
        switch (viewType) {
            case TYPE_TITLE:
            case TYPE_TITLE_TIPS:
                return new HeadViewModelViewHolder(inflater.inflate(R.layout.item_home_head, parent, false));
            case TYPE_SORT:
            case TYPE_SORT_TIPS:
                return new SortRowViewHolder(parent.getContext(), imageRequest);
            default:
                return new CommonAdapter.CommonViewHolder(inflater.inflate(R.layout.detail_common_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RelatedVideosBean bean = getItem(position);
        // A position without an item leaves the holder untouched.
        if (bean == null) {
            return;
        }
        if (holder instanceof HeadViewModelViewHolder) {
            bindHead((HeadViewModelViewHolder) holder, bean);
        } else if (holder instanceof SortRowViewHolder) {
            bindSort((SortRowViewHolder) holder, bean);
        } else if (holder instanceof CommonAdapter.CommonViewHolder) {
            bindVideo((CommonAdapter.CommonViewHolder) holder, bean, position);
        }
    }

    private void bindHead(HeadViewModelViewHolder holder, RelatedVideosBean bean) {
        holder.tvName.setText(bean.getTitle());
        // Only titles with a channel id show the sort icon and react to clicks.
        boolean hasChannel = !TextUtils.isEmpty(bean.getChannelId());
        holder.ivSort.setVisibility(hasChannel ? View.VISIBLE : View.GONE);
        View.OnClickListener listener = hasChannel ? v -> {
            if (homeClickListener != null) {
                homeClickListener.onSortClick(bean.getChannelId(), bean.getTitle());
            }
        } : null;
        // Setting the listener and the clickable flag on every bind clears what a recycled holder
        // kept from an earlier title.
        holder.itemView.setOnClickListener(listener);
        holder.itemView.setClickable(hasChannel);
    }

    private void bindSort(SortRowViewHolder holder, RelatedVideosBean bean) {
        // The bean's own list is copied so the null marker is never added to it.
        List<SortViewModel> sorts = bean.getSortViewModels();
        List<SortViewModel> cells = new ArrayList<>();
        if (sorts != null) {
            cells.addAll(sorts);
        }
        // null is the "more" cell at the end of the row
        cells.add(null);
        holder.sortAdapter.setData(cells);
        holder.sortAdapter.notifyDataSetChanged();
        boolean showTips = bean.getType() == TYPE_SORT_TIPS;
        holder.tvTips.setVisibility(showTips ? View.VISIBLE : View.GONE);
        // A fresh listener per bind captures this bean, so clicks act on the row currently shown.
        holder.sortAdapter.setOnSortClickListener(sortViewModel -> {
            if (homeClickListener == null) {
                return;
            }
            if (sortViewModel == null) {
                // The type is read at click time, so only the first "more" click while the tip
                // shows calls saveHomeIsTips and hides the tips.
                if (bean.getType() == TYPE_SORT_TIPS) {
                    SharedPreferencesUtil.saveHomeIsTips();
                    hideTips();
                }
                // The listener gets the bean's original list, without the null cell; that list may
                // be null.
                homeClickListener.onSortMoreClick(sorts);
            } else {
                homeClickListener.onSortClick(sortViewModel);
            }
        });
    }

    private void hideTips() {
        // Both tip variants are reset in place, then the whole list is redrawn because several
        // rows may change.
        for (RelatedVideosBean item : data) {
            if (item.getType() == TYPE_SORT_TIPS) {
                item.setType(TYPE_SORT);
            } else if (item.getType() == TYPE_TITLE_TIPS) {
                item.setType(TYPE_TITLE);
            }
        }
        notifyDataSetChanged();
    }

    private void bindVideo(CommonAdapter.CommonViewHolder holder, RelatedVideosBean bean, int position) {
        holder.bindData(bean);
        // position is the adapter position at bind time and is passed to onItemClick unchanged.
        holder.itemView.setOnClickListener(v -> {
            if (homeClickListener != null) {
                homeClickListener.onItemClick(bean, position);
            }
        });
        holder.ivDownload.setOnClickListener(v -> {
            // A queued item is removed and unselected. An unqueued item is selected only when
            // addDownloadList returns true. The animation flag follows the new state.
            if (bean.isAddDownload()) {
                AddDownloadListViewHolder.Companion.removeDownloadBean(bean.getVideoId());
                bean.setAddDownload(false);
                holder.ivDownload.setSelected(false);
                if (homeClickListener != null) {
                    homeClickListener.createTranslationAnimation(false);
                }
            } else if (DownloadUtil.INSTANCE.addDownloadList(bean)) {
                bean.setAddDownload(true);
                holder.ivDownload.setSelected(true);
                if (homeClickListener != null) {
                    homeClickListener.createTranslationAnimation(true);
                }
            }
        });
    }

    /**
     * Callbacks for the feed's clicks. onSortClick(String, String) receives a title row's channel
     * id and title.
     */
    public interface HomeClickListener {
        void createTranslationAnimation(boolean startTrue);

        void onItemClick(RelatedVideosBean relatedVideosBean, int position);

        void onSortClick(SortViewModel sortViewModel);

        void onSortClick(String url, String title);

        void onSortMoreClick(List<SortViewModel> list);
    }

    /**
     * Section title row (layout item_home_head).
     */
    public static class HeadViewModelViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView ivSort;

        public HeadViewModelViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ivSort = itemView.findViewById(R.id.iv_sort);
        }
    }

    /**
     * Horizontal list of categories, with an optional tip under it.
     */
    static class SortRowViewHolder extends RecyclerView.ViewHolder {
        /**
         * Built in code rather than from a layout: a horizontal list of categories above the tip
         * text.
         */
        final SortAdapter sortAdapter;
        final TextView tvTips;

        SortRowViewHolder(Context context, ImageRequest.RequestManager imageRequest) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Nested scrolling is off, so the horizontal row does not dispatch nested scrolls to
            // the outer feed.
            recyclerView.setNestedScrollingEnabled(false);
            sortAdapter = new SortAdapter();
            sortAdapter.setImageRequest(imageRequest);
            recyclerView.setAdapter(sortAdapter);
            root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            tvTips = new TextView(context);
            tvTips.setText(R.string.more_is_tips);
            tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTips.setTextColor(Color.WHITE);
            tvTips.setBackgroundColor(context.getResources().getColor(R.color.color_49A9F0));
            // 6 dp in pixels. The tip gets twice that as horizontal padding, and the same value as
            // its side and bottom margins.
            int padding = DisplayUtil.convertDIP2PX(6);
            tvTips.setPadding(padding * 2, padding, padding * 2, padding);
            LinearLayout.LayoutParams tipsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tipsParams.gravity = android.view.Gravity.END;
            tipsParams.setMargins(padding, 0, padding, padding);
            root.addView(tvTips, tipsParams);
        }
    }
}
