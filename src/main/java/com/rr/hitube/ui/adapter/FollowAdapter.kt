/*
 * Binds Owner records into follow-list rows that show a name, a subscriber count, a circular
 * avatar and a follow toggle whose selected state mirrors the subscribed flag. Row and toggle taps
 * go to an OnFollowClickListener registered through either setter. The toggle first checks the
 * network and logs an event. It then either asks for confirmation before unsubscribing or
 * subscribes at once. The adapter flips the Owner's flag and the toggle itself after calling the
 * listener, so the listener sees the Owner before the change.
 */
package com.rr.hitube.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.rr.biz.common.util.BuriedPointUtil
import com.rr.biz.common.util.DialogParam
import com.rr.biz.common.util.NetworkUtils
import com.rr.biz.common.util.StringUtil
import com.rr.biz.common.util.ToastUtil
import com.rr.core.image.ImageRequest
import com.rr.core.widget.adapter.RecyclerViewAdapter
import com.rr.core.widget.adapter.ViewHolder
import com.rr.hitube.R
import com.rr.hitube.model.Owner

class FollowAdapter(private val requestManager: ImageRequest.RequestManager
) : RecyclerViewAdapter<Owner, FollowAdapter.FollowViewHolder>() {

    /**
     * Shared by all rows and read when a tap happens, so a listener set after binding still
     * receives clicks.
     */
    private var followClickListener: OnFollowClickListener? = null
    fun setFollowClickListener(followClickListener: OnFollowClickListener?) {
        this.followClickListener = followClickListener
    }
    fun setOnFollowClickListener(followClickListener: OnFollowClickListener) {
        this.followClickListener = followClickListener
    }

    fun getFollowClickListener()= followClickListener

    override fun onCreateNewViewHolder(parent: ViewGroup, viewType: Int): FollowViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_follow, parent, false)
        return FollowViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: FollowViewHolder?, data: Owner?, position: Int) {
        holder?.tvTitle?.setText(data?.authorName)
        holder?.tvSubscriberCount?.setText(data?.subscriberCount)
        // Throws if data or its subscribed flag is null, so every bound Owner needs a non-null
        // subscribed value.
        holder?.viewFollow?.isSelected = data?.subscribed!!

        requestManager.load(data?.avatar)
                .placeholder(R.color.color_000000_alpha00)
                .diskCacheStrategy(2)
                .small()
                .circle()
                .into(holder?.ivAvatar)
        holder?.itemView?.setOnClickListener {
            getFollowClickListener()?.onItemClick(data!!)
        }

        holder?.viewFollow?.setOnClickListener {
            if (!NetworkUtils.isNetworkAvailable(it.context)) {
                ToastUtil.showToast(R.string.error_no_network)
                return@setOnClickListener
            }



            BuriedPointUtil.onEvent("sp11c3")
            // For an owner who is already subscribed, only the dialog's confirm listener
            // unsubscribes. Dismissing the dialog any other way leaves both the flag and the
            // toggle unchanged.
            if (data!!.subscribed==true){
                DialogParam.createBuilder(it.context)
                        .setName(String.format(StringUtil.getString(R.string.unsubscribe_text), data.authorName))
                        .setConfirmLabel(StringUtil.getString(R.string.text_yes))
                        .setCancelLabel(StringUtil.getString(R.string.text_no)).setConfirmListener(View.OnClickListener {
                            getFollowClickListener()?.onUnSubscribedClick(data!!)
                            data.subscribed = false
                            holder?.viewFollow?.isSelected = data.subscribed!!
                        }).show()
            }else{
                // Subscribing needs no confirmation, and the flag and toggle change even when no
                // listener is registered.
                getFollowClickListener()?.onSubscribedClick(data!!)
                data.subscribed = true
                holder?.viewFollow?.isSelected = data.subscribed!!
            }

        }
    }

    /**
     * Each callback receives the Owner whose subscribed flag has not yet been flipped.
     */
    interface OnFollowClickListener {
        fun onUnSubscribedClick(fol: Owner)
        fun onSubscribedClick(fol: Owner)
        fun onItemClick(fol: Owner)
    }


    class FollowViewHolder(view: View) : ViewHolder(view) {
       var tvTitle: TextView? = getView(R.id.tv_title)
       var ivAvatar: ImageView? = getView(R.id.iv_avatar)
       var tvSubscriberCount: TextView? = getView(R.id.tv_subscriber_count)
       var viewFollow: View? = getView(R.id.view_follow)
    }

}
