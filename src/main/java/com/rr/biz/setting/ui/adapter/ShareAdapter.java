/*
 * Lists share targets as ResolveInfo rows inflated from item_share, showing each target's icon and
 * label resolved through the app's PackageManager.
 */
package com.rr.biz.setting.ui.adapter;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rr.biz.setting.R;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.widget.adapter.RecyclerViewAdapter;
import com.rr.core.widget.adapter.ViewHolder;

public class ShareAdapter extends RecyclerViewAdapter<ResolveInfo, ViewHolder> {

    /**
     * Taken from the application context once at construction and reused for every icon and label
     * lookup.
     */
    PackageManager pManager;

    public  ShareAdapter(){
        pManager = AppContextProvider.getInstance().getContext().getPackageManager();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ResolveInfo resolveInfo, int position) {
        // Only the first row shows the placeholder; visibility is set on every bind, so a recycled
        // holder that leaves position 0 hides it again.
        holder.getView(R.id.view_placeholder).setVisibility(position==0?View.VISIBLE:View.GONE);
        // An icon load that throws is ignored, and the label below is still set.
        try {
            holder.getView(R.id.iv_img).setBackground(resolveInfo.loadIcon(pManager));
        }catch (Exception e){

        }
        ((TextView)holder.getView(R.id.tv_name)).setText(resolveInfo.loadLabel(pManager).toString());
    }

    @Override
    public ViewHolder onCreateNewViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false);
        return new ViewHolder(view);
    }
}
