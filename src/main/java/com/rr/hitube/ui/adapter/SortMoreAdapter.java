/*
 * Feeds the "more" page's RecyclerView from a list of SortMoreViewModel, one per row, whose type
 * picks the holder. Category and app cells share the item_sort layout, while title, recommend and
 * spacer rows are built in code. Clicks go to an OnSortClickListener. The first app click also
 * clears the tip text of every title row and records this through SharedPreferencesUtil. After
 * that, the tips stay cleared while getMoreIsTips reports true.
 */
package com.rr.hitube.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.user.widget.FlowLayout;
import com.rr.core.image.ImageRequest;
import com.rr.core.utils.DisplayUtil;
import com.rr.hitube.R;
import com.rr.hitube.model.AppModel;
import com.rr.hitube.model.SortMoreViewModel;
import com.rr.hitube.model.SortViewModel;
import com.rr.hitube.model.TitleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells of the "more" page. View types: 0 category cell, 1 recommend tags, 2 title, 3 spacer,
 * 4 app cell. Types 0 and 4 take one of five columns, the others the whole row.
 */
public class SortMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_SORT = 0;
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_SPACE = 3;
    public static final int TYPE_APP = 4;

    private final ImageRequest.RequestManager imageRequest;
    /**
     * The adapter's own list. setData replaces its contents.
     */
    private final List<SortMoreViewModel> data = new ArrayList<>();
    private OnSortClickListener onSortClickListener;

    public SortMoreAdapter(ImageRequest.RequestManager imageRequest) {
        this.imageRequest = imageRequest;
    }

    public void setData(List<SortMoreViewModel> list) {
        // A null list empties the page.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * The recommend row shares its list with the repository; redraw it after that list grew.
     */
    public void updateRecommend() {
        // Every recommend row is redrawn, so a page with none does nothing.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == TYPE_RECOMMEND) {
                notifyItemChanged(i);
            }
        }
    }

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions fall back to the spacer type.
        if (position < 0 || position >= data.size()) {
            return TYPE_SPACE;
        }
        return data.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case TYPE_SORT:
            // App and category cells share the layout. onBindViewHolder tells them apart by the
            // model's type.
            case TYPE_APP:
                return new CellViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false));
            case TYPE_TITLE:
                return new TitleViewHolder(context);
            case TYPE_RECOMMEND:
                return new RecommendViewHolder(context);
            default:
                // The spacer row is full width and 12 dp high, and it is never bound with data.
                View space = new View(context);
                space.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtil.convertDIP2PX(12)));
                // RecyclerView.ViewHolder is abstract, so the spacer needs an empty anonymous
                // subclass.
                return new RecyclerView.ViewHolder(space) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SortMoreViewModel model = data.get(position);
        if (holder instanceof CellViewHolder) {
            CellViewHolder cell = (CellViewHolder) holder;
            if (model.getType() == TYPE_APP) {
                bindApp(cell, model.getApp());
            } else {
                bindSort(cell, model.getSortViewModel());
            }
        } else if (holder instanceof TitleViewHolder) {
            TitleModel title = model.getTitle();
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            titleHolder.tvTitle.setText(title == null ? null : title.getTitle());
            // Tips that are null or empty hide the tip view rather than leaving a blank gap.
            boolean hasTips = title != null && title.getTips() != null && !title.getTips().isEmpty();
            titleHolder.tvTips.setText(hasTips ? title.getTips() : null);
            titleHolder.tvTips.setVisibility(hasTips ? View.VISIBLE : View.GONE);
        } else if (holder instanceof RecommendViewHolder) {
            bindRecommend((RecommendViewHolder) holder, model.getSortViewModels());
        }
    }

    private void bindApp(CellViewHolder cell, AppModel app) {
        if (app == null) {
            return;
        }
        cell.tvSort.setText(app.getTitle());
        // getImg is a drawable resource id. A missing or non-positive id clears the icon, so a
        // recycled cell shows no icon from an earlier bind.
        if (app.getImg() != null && app.getImg() > 0) {
            cell.ivSort.setImageResource(app.getImg());
        } else {
            cell.ivSort.setImageDrawable(null);
        }
        cell.itemView.setOnClickListener(v -> {
            // Tips are cleared before the listener runs, on every app click.
            clearAppTips();
            if (onSortClickListener != null) {
                onSortClickListener.onAppClick(app);
            }
        });
    }

    private void clearAppTips() {
        // Once getMoreIsTips is true this method does nothing, so the titles are scanned only on
        // the first app click.
        if (SharedPreferencesUtil.getMoreIsTips()) {
            return;
        }
        SharedPreferencesUtil.saveMoreIsTips();
        for (int i = 0; i < data.size(); i++) {
            TitleModel title = data.get(i).getTitle();
            // Only rows whose title still has tips are redrawn.
            if (title != null && title.getTips() != null) {
                title.setTips(null);
                notifyItemChanged(i);
            }
        }
    }

    private void bindSort(CellViewHolder cell, SortViewModel sort) {
        if (sort == null) {
            return;
        }
        cell.tvSort.setText(sort.getTitle());
        // Icons load as center-cropped circles, with the round placeholder shown while loading and
        // on failure.
        imageRequest.load(sort.getIcon())
                .centerCrop()
                .circle()
                .placeholder(R.drawable.bg_round_placeholder)
                .error(R.drawable.bg_round_placeholder)
                .into(cell.ivSort);
        cell.itemView.setOnClickListener(v -> {
            if (onSortClickListener != null) {
                onSortClickListener.onSortClick(sort);
            }
        });
    }

    private void bindRecommend(RecommendViewHolder holder, List<SortViewModel> recommends) {
        // Recycled holders still hold the previous tags, so those are removed before rebuilding. A
        // null list leaves the row empty.
        holder.flowLayout.removeAllViews();
        if (recommends == null) {
            return;
        }
        Context context = holder.itemView.getContext();
        int padH = DisplayUtil.convertDIP2PX(12);
        int padV = DisplayUtil.convertDIP2PX(6);
        for (int i = 0; i < recommends.size(); i++) {
            SortViewModel sort = recommends.get(i);
            TextView tag = new TextView(context);
            // A null entry still gets an empty, clickable tag, which keeps tag positions equal to
            // list indices.
            tag.setText(sort == null ? null : sort.getTitle());
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tag.setTextColor(context.getResources().getColor(R.color.color_777777));
            tag.setSingleLine(true);
            tag.setPadding(padH, padV, padH, padV);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#F2F2F2"));
            background.setCornerRadius(DisplayUtil.convertDIP2PX(14));
            tag.setBackground(background);
            // The index is copied into a final local for the click lambda, and onTagClick receives
            // it.
            final int index = i;
            tag.setOnClickListener(v -> {
                if (onSortClickListener != null) {
                    onSortClickListener.onTagClick(index);
                }
            });
            holder.flowLayout.addView(tag, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public interface OnSortClickListener {
        void onAppClick(AppModel appModel);

        void onSortClick(SortViewModel sortViewModel);

        /**
         * index into the recommend list
         */
        void onTagClick(int positionTag);
    }

    static class CellViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivSort;
        final TextView tvSort;

        CellViewHolder(View itemView) {
            super(itemView);
            ivSort = itemView.findViewById(R.id.iv_sort);
            tvSort = itemView.findViewById(R.id.tv_sort);
        }
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTips;

        TitleViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER_VERTICAL);
            int pad = DisplayUtil.convertDIP2PX(15);
            // 15 dp of padding on the left, top and right, and 8 dp below.
            root.setPadding(pad, pad, pad, DisplayUtil.convertDIP2PX(8));
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tvTitle = new TextView(context);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setTextColor(Color.BLACK);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(tvTitle);
            tvTips = new TextView(context);
            tvTips.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tvTips.setTextColor(context.getResources().getColor(R.color.color_FF9600));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = DisplayUtil.convertDIP2PX(8);
            root.addView(tvTips, params);
        }
    }

    static class RecommendViewHolder extends RecyclerView.ViewHolder {
        final FlowLayout flowLayout;

        RecommendViewHolder(Context context) {
            super(new FlowLayout(context));
            flowLayout = (FlowLayout) itemView;
            // No line limit, so every tag is shown however many lines they need.
            flowLayout.setMaxLines(Integer.MAX_VALUE);
            flowLayout.setLayoutMode(FlowLayout.MODE_LEFT);
            int pad = DisplayUtil.convertDIP2PX(15);
            flowLayout.setPadding(pad, 0, pad, pad);
            flowLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
