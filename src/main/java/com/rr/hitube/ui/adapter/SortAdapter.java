/*
 * Binds sort-category cells in a RecyclerView, each showing a circular icon and a title, and
 * reports taps to an OnSortClickListener. A null item is drawn as a fixed "more" entry.
 * setImageRequest must be called before any non-null item is bound, because the image loader is
 * used here without a null check.
 */
package com.rr.hitube.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rr.core.image.ImageRequest;
import com.rr.core.widget.adapter.RecyclerViewAdapter;
import com.rr.core.widget.adapter.ViewHolder;
import com.rr.hitube.R;
import com.rr.hitube.model.SortViewModel;

public class SortAdapter extends RecyclerViewAdapter<SortViewModel,ViewHolder> {


    ImageRequest.RequestManager imageRequest;
    OnSortClickListener onSortClickListener;

    @Override
    public void onBindViewHolder(ViewHolder holder, SortViewModel bean, int position) {
        ImageView ivSort = holder.getView(R.id.iv_sort);
        TextView tvSort = holder.getView(R.id.tv_sort);
        if (bean != null) {
            tvSort.setText(bean.getTitle());
            imageRequest.load(bean.getIcon())
                    .centerCrop()
                    .circle()
                    .placeholder(R.drawable.bg_round_placeholder)
                    .error(R.drawable.bg_round_placeholder)

                    .into(ivSort);
        } else {
            // A null bean renders the built-in "more" label and icon instead of remote data.
            tvSort.setText(R.string.text_more);
            ivSort.setImageResource(R.mipmap.img_home_fenlei_more);
        }
        // The listener receives the bean as bound, which is null for the "more" entry. It is
        // checked at click time, so it can be set after binding.
        holder.itemView.setOnClickListener(v -> {
            if (onSortClickListener != null) {
                onSortClickListener.onSortClick(bean);
            }
        });
    }


    @Override
    public ViewHolder onCreateNewViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort, parent, false));
    }

    public void setImageRequest(ImageRequest.RequestManager imageRequest) {
        this.imageRequest = imageRequest;
    }

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        this.onSortClickListener = onSortClickListener;
    }

    public interface OnSortClickListener {
        void onSortClick(SortViewModel bean);
    }
}
