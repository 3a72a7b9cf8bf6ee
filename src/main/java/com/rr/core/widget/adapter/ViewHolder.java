package com.rr.core.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import butterknife.ButterKnife;

/**
 * RecyclerView holder that binds its ButterKnife views and remembers the model bound to it.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private Object bindModel;

    public ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The item view's descendant with the id, looked up once; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (T) view;
    }

    /**
     * The model last bound to this holder by {@link RecyclerViewAdapter}.
     */
    public Object getBindModel() {
        return bindModel;
    }

    void setBindModel(Object bindModel) {
        this.bindModel = bindModel;
    }
}
