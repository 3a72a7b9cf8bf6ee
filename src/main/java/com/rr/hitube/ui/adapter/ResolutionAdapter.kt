/*
 * Lists SnapDownloadBean entries, each row showing a thumbnail, a name, a duration and a tappable
 * resolution label. Deleting a row removes the bean through AddDownloadListViewHolder and from the
 * adapter's own list, and tells OnResolutionListener once that list is empty. Tapping the
 * resolution label opens a DownloadResolutionDialog. Picking an option logs an event, stores the
 * new resolution on the bean, refreshes the label and passes the bean to
 * SnapDownloadManager.update.
 */
package com.rr.hitube.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.rr.biz.common.util.BuriedPointUtil
import com.rr.biz.common.util.MapParams
import com.rr.biz.local.bean.SnapDownloadBean
import com.rr.biz.local.manager.SnapDownloadManager
import com.rr.core.image.ImageRequest
import com.rr.core.widget.adapter.RecyclerViewAdapter
import com.rr.core.widget.adapter.ViewHolder
import com.rr.hitube.R
import com.rr.hitube.ui.BottomDialog
import com.rr.hitube.ui.DownloadResolutionDialog
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder
import com.rr.hitube.util.DownloadUtil

class ResolutionAdapter(private val requestManager: ImageRequest.RequestManager, private val onResolutionListener: OnResolutionListener)
    : RecyclerViewAdapter<SnapDownloadBean, ResolutionAdapter.ResolutionViewHolder>() {

    override fun onCreateNewViewHolder(parent: ViewGroup, viewType: Int):ResolutionViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_resolution, parent, false)
        return ResolutionViewHolder(itemView)
    }

    /**
     * The removal is announced before the backing list shrinks. notifyItemRangeChanged rebinds the
     * rows from position onward, and that matters because each row's delete lambda captured its
     * position at bind time. Its count, datas.size-1, is read before removeAt, so it equals the
     * size after removal.
     */
    private fun deleteItem(position: Int, data:SnapDownloadBean){
        if (datas == null || datas.isEmpty()){
            return
        }
        AddDownloadListViewHolder.removeDownloadBean(data)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, datas.size - 1)
        datas.removeAt(position)
        if (datas.size == 0){
            onResolutionListener.deleteCallback()
        }
    }

    override fun onBindViewHolder(holder: ResolutionViewHolder, data: SnapDownloadBean, position: Int) {
        requestManager.load(data.thumbnail).centerCrop().corner(4).into(holder.ivImg)
        holder.tvName?.text = data.name
        holder.tvTime?.text = data.durationString
        // The position used here is the one from the last bind, so correct deletes depend on the
        // rebinding done in deleteItem.
        holder.ivDelete?.setOnClickListener {
            BuriedPointUtil.onEvent("sp12c2")
            deleteItem(position,data)
        }
        holder.tvResolution?.text = DownloadUtil.getDownloadResolution(data.resolution)
        holder.tvResolution?.setOnClickListener {
            DownloadResolutionDialog(it.context, data.resolution,object :BottomDialog.OnBottomDialogClickListener<Int>{
                override fun getItemContent(t: Int): String {
                    return DownloadUtil.getDownloadResolution(t)
                }

                override fun onItem(t: Int) {
                    // Maps the chosen code to the label sent with the event: 1 is 480p, 2 is 360p,
                    // 3 is 1080p, and any other value is 720p.
                    val type = when (t) {
                        1 -> "480p"
                        2 -> "360p"
                        3 -> "1080p"
                        else -> "720p"
                    }
                    BuriedPointUtil.onEvent("sp12c4",MapParams.MapBuilder().buildParams("type",type).build())
                    data.resolution = t
                    holder.tvResolution?.text = DownloadUtil.getDownloadResolution(t)
                    // Hands the bean, now carrying the new resolution, to SnapDownloadManager so
                    // its copy matches the label just shown.
                    SnapDownloadManager.getInstance().update(data)
                }

            }).show()
        }
    }


    class ResolutionViewHolder(view: View) : ViewHolder(view) {

        @BindView(R.id.iv_img)
        @JvmField
        var ivImg: ImageView? = null

        @BindView(R.id.iv_delete)
        @JvmField
        var ivDelete: ImageView? = null

        @BindView(R.id.tv_time)
        @JvmField
        var tvTime: TextView? = null

        @BindView(R.id.tv_name)
        @JvmField
        var tvName: TextView? = null

        @BindView(R.id.tv_resolution)
        @JvmField
        var tvResolution: TextView? = null


        init {
            ButterKnife.bind(this, view)
        }

    }

    /**
     * Called once a deletion leaves the adapter's list empty.
     */
    interface OnResolutionListener{
        fun deleteCallback()
    }
}
