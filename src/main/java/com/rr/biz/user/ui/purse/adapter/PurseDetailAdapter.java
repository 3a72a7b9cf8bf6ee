/*
 * Picks one of two row layouts per item and binds PurseDetailViewModel fields into it.
 * getItemViewType and onCreateNewViewHolder must agree on TYPE_TAIL, so that onBindViewHolder
 * looks up tv_time and tv_content only in ordinary rows.
 */
package com.rr.biz.user.ui.purse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rr.biz.user.R;
import com.rr.biz.user.ui.purse.viewmodel.PurseDetailViewModel;
import com.rr.core.widget.adapter.RecyclerViewAdapter;
import com.rr.core.widget.adapter.ViewHolder;

/**
 * Ledger rows: name, time and the signed amount (minus amounts in the dark colour). A tail row
 * shows only its tip text.
 */
public class PurseDetailAdapter extends RecyclerViewAdapter<PurseDetailViewModel, ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_TAIL = 1;

    public PurseDetailAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        PurseDetailViewModel item = getItem(position);
        // A null item falls back to the ordinary row layout.
        return item != null && item.isTail ? TYPE_TAIL : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateNewViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TAIL ? R.layout.item_purse_tail : R.layout.item_purse_detail;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, PurseDetailViewModel data, int position) {
        ((TextView) holder.getView(R.id.tv_name)).setText(data.name);
        // Tail rows are bound with the name only, so the tail layout needs just a tv_name view.
        if (data.isTail) {
            return;
        }
        ((TextView) holder.getView(R.id.tv_time)).setText(data.time);
        TextView content = holder.getView(R.id.tv_content);
        content.setText(data.content);
        // The colour is set on every bind because holders are reused; without this, a recycled
        // minus row would keep its dark colour.
        content.setTextColor(holder.itemView.getResources()
                .getColor(data.isMinus ? R.color.color_222222 : R.color.color_FF9600));
    }
}
