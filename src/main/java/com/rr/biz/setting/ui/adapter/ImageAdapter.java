/*
 * Holds a list of image paths plus a TYPE_ADD placeholder and shows them as RecyclerView items.
 * The placeholder renders with its image and close icon hidden, and tapping it reports isAdd as
 * true. addBottom appends a path and moves the placeholder to the end. It drops the placeholder
 * once three paths are held, and remove brings it back when the count falls below three. Each
 * change sends a matching notify call, so only the affected positions are redrawn.
 */
package com.rr.biz.setting.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mob.tools.gui.AsyncImageView;
import com.rr.core.utils.ListUtils;
import com.rr.biz.setting.R;
import com.rr.core.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private Context context;

    /**
     * Placeholder entry. Equality with this value is what marks the add slot, so no real path may
     * equal it.
     */
    public static final String TYPE_ADD = "imageAdd";

    private OnItemClickListener onItemClickListener;

    /**
     * getData returns this list itself, not a copy.
     */
    public List<String> mData;

    public ImageAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // The list starts with the placeholder alone, so the first item shown is the add slot.
        mData.add(TYPE_ADD);
    }

    /**
     * Called from a close icon. For example, [a, b, c] with b removed gives index 1; the size is
     * then 2 with no placeholder, so the list becomes [a, c, TYPE_ADD] and position 2 is inserted.
     */
    private void remove(String item) {
        if (TextUtils.isEmpty(item)) {
            return;
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // The index is read before removal, so notifyItemRemoved gets the item's old position.
        int index = mData.indexOf(item);
        mData.remove(item);
        notifyItemRemoved(index);
        if (mData.size() < 3) {
            if (!mData.contains(TYPE_ADD)) {
                mData.add(TYPE_ADD);
                notifyItemInserted(mData.size() - 1);
            }
        }
    }

    public void addBottom(String item) {
        if (TextUtils.isEmpty(item)) {
            return;
        }
        if (mData == null) {
            mData = new ArrayList<>();
        }
        // Example: [a, TYPE_ADD] plus b removes position 1; the size is 1, so the list becomes [a,
        // b, TYPE_ADD], inserted as two items from position 1. From [a, b, TYPE_ADD], adding c
        // leaves size 2 after removal, so the list becomes [a, b, c] with no placeholder.
        int index = mData.indexOf(TYPE_ADD);
        mData.remove(TYPE_ADD);
        notifyItemRemoved(index);
        if (mData.size() < 2) {
            mData.add(item);
            mData.add(TYPE_ADD);
            notifyItemRangeInserted(mData.size() - 2, 2);
        } else {
            mData.add(item);
            notifyItemInserted(mData.size() - 1);
        }
    }

    /**
     * Counts only real paths, so [a, TYPE_ADD] gives 1, unlike getItemCount.
     */
    public int getCount() {
        int count = 0;
        if (mData != null) {
            for (String str : mData) {
                if (!TYPE_ADD.equals(str)) {
                    count++;
                }
            }
        }
        return count;
    }

    public List<String> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder imageViewHolder, int index) {
        if (ListUtils.isEmpty(mData)) {
            return;
        }
        imageViewHolder.bindData(mData.get(index));
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View root = LayoutInflater.from(context).inflate(R.layout.feedback_image_item, viewGroup, false);
        return new ImageViewHolder(root);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        AsyncImageView bgImg;
        ImageView closeImg;

        ImageViewHolder(View view) {
            super(view);
            bgImg = view.findViewById(R.id.bg_img);
            closeImg = view.findViewById(R.id.close_img);
        }

        /**
         * An empty item is skipped entirely and gets no listeners.
         */
        private void bindData(String item) {
            if (TextUtils.isEmpty(item)) {
                return;
            }
            if (TYPE_ADD.equals(item)) {
                closeImg.setVisibility(View.GONE);
                bgImg.setVisibility(View.GONE);
            } else {
                closeImg.setVisibility(View.VISIBLE);
                bgImg.setVisibility(View.VISIBLE);
                ImageLoader.with(context).load(item).corner(4).centerCrop().into(bgImg);
            }
            // The click listeners are set again on each bind, so they refer to this holder's
            // current item.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // Reports true for the placeholder and false for a real image.
                    onItemClickListener.onItemClick(TYPE_ADD.equals(item));
                }

            });
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // remove updates the list and its positions. refreshCount then lets the owner
                    // read the new getCount.
                    remove(item);
                    if(onItemClickListener != null){
                        onItemClickListener.refreshCount();
                    }
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(boolean isAdd);

        void refreshCount();
    }
}
