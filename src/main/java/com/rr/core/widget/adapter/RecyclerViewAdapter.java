package com.rr.core.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rr.core.widget.viewholder.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of models. Subclasses create holders and bind one model at a
 * time; the bound model is kept in the holder, and a click on an item view reaches the
 * {@link OnItemClickListener} unless the subclass sets its own click listener on it.
 */
public abstract class RecyclerViewAdapter<T, VH extends ViewHolder> extends RecyclerView.Adapter<VH>
        implements ListAdapter<T> {

    protected List<T> datas;
    private OnItemClickListener onItemClickListener;

    public abstract VH onCreateNewViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, T data, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final VH holder = onCreateNewViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(holder, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T data = getItem(position);
        holder.setBindModel(data);
        onBindViewHolder(holder, data, position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * The model at the position, or null when out of range.
     */
    public T getItem(int position) {
        if (datas == null || position < 0 || position >= datas.size()) {
            return null;
        }
        return datas.get(position);
    }

    /**
     * Shows the given list (kept, not copied) and redraws.
     */
    @Override
    public void setData(List<T> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    /**
     * Appends to the shown list and redraws the new rows.
     */
    @Override
    public void addData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (datas == null) {
            datas = new ArrayList<>();
        }
        int start = datas.size();
        datas.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public List<T> getData() {
        return datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder, int position);
    }
}
