/*
 * Feeds a RecyclerView for one owner's page. Row 0 is always the owner header, and every later row
 * shows data.videos at its position minus one. When the video list is null or empty, a second row
 * shows the empty-content view instead. getItemViewType takes the row kind from each video's own
 * type field, onCreateViewHolder maps that kind to a holder, and onBindViewHolder fills the holder
 * and routes clicks to the OnItemClickListener. The subscribe state and each video's isAddDownload
 * flag are written back into data, so a recycled row that is bound again shows what the user
 * toggled.
 */
package com.rr.hitube.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.rr.biz.common.util.BuriedPointUtil
import com.rr.biz.common.util.DialogParam
import com.rr.biz.common.util.NetworkUtils
import com.rr.biz.common.util.StringUtil
import com.rr.biz.common.util.ToastUtil
import com.rr.biz.user.widget.ExpandTextView
import com.rr.core.utils.DisplayUtil
import com.rr.hitube.R
import com.rr.hitube.model.DetailModel
import com.rr.hitube.model.Owner
import com.rr.hitube.model.OwnerResult
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder
import com.rr.hitube.ui.widget.AsyncImageView
import com.rr.hitube.utils.LoginUtil
import com.rr.hitube.util.DownloadUtil

class OwnerAdapter(context: Context?, onItemClickListener: OnItemClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var inflater: LayoutInflater? = LayoutInflater.from(context)
    /**
     * Every use goes through ?.run, so a null listener only drops the callbacks; analytics events
     * and download-flag changes still happen.
     */
    private var onItemListener: OnItemClickListener? = onItemClickListener
    /**
     * Assigning data directly does not notify the RecyclerView, while setData triggers a full
     * refresh.
     */
    var data: OwnerResult? = null

    /**
     * COMMON_TYPE and TITLE_TYPE are also the values expected in each video's type field, because
     * getItemViewType returns that field unchanged.
     */
    companion object {
        const val COMMON_TYPE = 0           //普通内容item,视频
        const val TITLE_TYPE = 1            //标头
        const val TOP_TYPE = 2              //顶部信息item
        const val NULL_CONTENT = 3          //空内容
    }

    /**
     * onItemClick receives the tapped video, and onSunscriber receives "subscribeEndpoint" or
     * "unsubscribeEndpoint". createTranslationAnimation receives true after a video joins the
     * download list and false after it leaves.
     */
    interface OnItemClickListener {
        fun onItemClick(video: DetailModel.RelatedVideosBean?)
        fun onSunscriber(name: String)
        fun createTranslationAnimation(add: Boolean)
    }

    internal fun setData(ownerResult: OwnerResult?) {
        this.data = ownerResult
        notifyDataSetChanged()
    }

    /**
     * 追加数据
     */
    internal fun addData(videos: List<DetailModel.RelatedVideosBean>) {
        // The old size is read before appending, because that count plus the header row is the
        // position handed to notifyItemRangeInserted for the new rows.
        val dataCount = if (data != null && data?.videos != null) data?.videos?.size else null
        (data?.videos as? MutableList<DetailModel.RelatedVideosBean>)?.addAll(videos)
        // When there is no video list, dataCount stays null and no insertion is notified.
        dataCount?.let { notifyItemRangeInserted(it + 1, videos.size) }
    }

    /**
     * Finds the video with a probe bean that carries only videoId, so whether it matches depends
     * on how RelatedVideosBean defines equality. A matching row has its download flag cleared and
     * is redrawn at index plus one, because the header occupies position 0.
     */
    fun deleteDownloadList(videoId: String?) {
        val videos = data?.videos ?: return
        val detailModel = DetailModel.RelatedVideosBean().apply { this.videoId = videoId }
        data ?: return
        val index = videos.indexOf(detailModel)
        if (index != -1) {
            videos[index].isAddDownload = false
            notifyItemChanged(index + 1)
        }
    }

    /**
     * For example, null data gives 0 rows, a null or empty list gives 2 (the header plus the empty
     * view), and 5 videos give 6.
     */
    override fun getItemCount(): Int = data?.let {
        if (it.videos.isNullOrEmpty()) 2 else it.videos!!.size + 1
    } ?: 0

    /**
     * For example, with videos of types [1, 0, 0], position 1 returns TITLE_TYPE and positions 2
     * and 3 return COMMON_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return TOP_TYPE
        return data?.let {
            it.videos?.run {
                if (isEmpty()) NULL_CONTENT else get(position - 1).type
            } ?: NULL_CONTENT
        } ?: 0
    }

    /**
     * Clears the download flag on every video, then rebinds all rows so the holders read the
     * cleared flags again.
     */
    fun hideDownloadList() {
        data?.videos?.forEach {
            it.isAddDownload = false
        }
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OwnerTopViewHolder) {
            if (position == 0) {
                holder.bindData(data?.ownerInfo)
                holder.itemView.apply {
                    // The listener is attached again on every bind of the header and captures this
                    // itemView.
                    findViewById<ImageView>(R.id.img_subscriber).setOnClickListener {
                        LoginUtil.onClickByLogin({
                            // Without a network the tap only shows a toast, with no analytics
                            // event, no callback and no change of state.
                            if (!NetworkUtils.isNetworkAvailable(context)) {
                                ToastUtil.showToast(R.string.error_no_network)
                                return@onClickByLogin
                            }
                            BuriedPointUtil.onEvent("sp11c8")
                            onItemListener?.run {
                                // A selected subscribe icon means "subscribed". From that state,
                                // unsubscribing waits for confirmation in a dialog that names the
                                // author.
                                if (findViewById<ImageView>(R.id.img_subscriber).isSelected) {
                                    val str = String.format(StringUtil.getString(R.string.unsubscribe_text), data?.ownerInfo?.authorName)
                                    DialogParam.createBuilder(it.context)
                                            .setName(str)
                                            .setConfirmLabel(StringUtil.getString(R.string.text_yes))
                                            .setCancelLabel(StringUtil.getString(R.string.text_no))
                                            .setConfirmListener {
                                                // Only on confirm: the callback fires, the icon
                                                // flips, and the new state is copied into
                                                // ownerInfo.subscribed so the next bindData restores
                                                // it.
                                                onSunscriber("unsubscribeEndpoint")
                                                findViewById<ImageView>(R.id.img_subscriber).isSelected = !findViewById<ImageView>(R.id.img_subscriber).isSelected
                                                data?.ownerInfo?.subscribed = findViewById<ImageView>(R.id.img_subscriber).isSelected
                                            }
                                            .show()
                                } else {
                                    // Subscribing needs no confirmation, so the callback fires and
                                    // the state flips at once.
                                    onSunscriber("subscribeEndpoint")
                                    findViewById<ImageView>(R.id.img_subscriber).isSelected = !findViewById<ImageView>(R.id.img_subscriber).isSelected
                                    data?.ownerInfo?.subscribed = findViewById<ImageView>(R.id.img_subscriber).isSelected
                                }
                            }
                        }, context)
                    }
                }

            }
        } else if (holder is CommonAdapter.CommonViewHolder) {
            // Position minus one skips the header row. The author name on every video row comes
            // from the owner, not from the video.
            val detailModel = data?.videos?.get(position - 1)?.apply {
                holder.bindData(this)
            }
            holder.authorName.text = data?.ownerInfo?.authorName
            holder.itemView.setOnClickListener {
                onItemListener?.run {
                    BuriedPointUtil.onEvent("sp11c9")
                    onItemClick(detailModel)
                }
            }
            holder.ivDownload.setOnClickListener {
                BuriedPointUtil.onEvent("sp11c10")
                detailModel?.let {
                    var isCreateAnim = false
                    // Removing a video that is already in the download list clears its flag and
                    // icon, then requests the animation with false.
                    if (it.isAddDownload) {
                        AddDownloadListViewHolder.removeDownloadBean(it.videoId)
                        isCreateAnim = false
                        it.isAddDownload = false
                        holder.ivDownload.isSelected = false
                        onItemListener?.run {
                            createTranslationAnimation(isCreateAnim)
                        }
                    } else if (DownloadUtil.addDownloadList(it)) {
                        isCreateAnim = true
                        it.isAddDownload = true
                        holder.ivDownload.isSelected = true
                        onItemListener?.run {
                            createTranslationAnimation(isCreateAnim)
                        }
                    }
                }
            }
        } else if (holder is HomeAdapter.HeadViewModelViewHolder) {
            // Title rows show the video's title and hide the sort icon.
            holder.tvName.text = data?.videos?.get(position - 1)?.title
            holder.ivSort.visibility = View.GONE
        } else if (holder is OwnerEmptyContentViewHolder) {
            // The empty row needs the owner info so it can show the forbidden state.
            holder.bindData(data?.ownerInfo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any other view type gets the empty-content layout, including NULL_CONTENT and any
            // unknown type read from a video.
            COMMON_TYPE -> CommonAdapter.CommonViewHolder(inflater?.inflate(R.layout.detail_common_item, parent, false))
            TITLE_TYPE -> HomeAdapter.HeadViewModelViewHolder(inflater?.inflate(R.layout.item_home_head, parent, false))
            TOP_TYPE -> OwnerTopViewHolder(inflater?.inflate(R.layout.owner_top_item, parent, false))
            else -> OwnerEmptyContentViewHolder(inflater?.inflate(R.layout.owner_null_content_layout, parent, false))
        }
    }


    class OwnerTopViewHolder(view: View?) : CommonAdapter.BaseViewHolder<Owner>(view) {
        override fun bindData(t: Owner?) {
            itemView.apply {
                findViewById<AsyncImageView>(R.id.owner_avatar).setCircleImageUrl(t?.avatar, Color.parseColor("#E7E7E7"))
                findViewById<TextView>(R.id.owner_name_tv).text = t?.authorName
                // When subscribed is null, the icon keeps whatever selection the recycled view
                // already had.
                t?.subscribed?.run {
                    findViewById<ImageView>(R.id.img_subscriber).isSelected = this
                }
                findViewById<TextView>(R.id.subscribers_count_tv).text = t?.subscriberCount
                // The description block is hidden only when the description equals the empty
                // string; a null description leaves the block visible.
                findViewById<RelativeLayout>(R.id.des_layout_title).visibility = if (t?.description == "") View.GONE else View.VISIBLE
                // A selected img_expand means the description is expanded. The text is reset to
                // the grey, two-line, size-12 style only while collapsed, so a rebind does not
                // collapse an expanded description.
                if (!findViewById<ImageView>(R.id.img_expand).isSelected) {
                    findViewById<ExpandTextView>(R.id.desc_shrink).setTextColor(Color.parseColor("#FF999999"))
                    findViewById<ExpandTextView>(R.id.desc_shrink).setTextMaxLine(2)
                    findViewById<ExpandTextView>(R.id.desc_shrink).setTextLineSpacingExtra(DisplayUtil.convertDIP2PX(2f))
                    findViewById<ExpandTextView>(R.id.desc_shrink).setTextSize(12)
                    findViewById<ExpandTextView>(R.id.desc_shrink).setText(t?.description, false)
                }

                // When ExpandTextView fires its show-arrow callback, the expand icon is removed.
                findViewById<ExpandTextView>(R.id.desc_shrink).setOnShowArrowListener(object : ExpandTextView.OnShowArrowListener {
                    override fun showArrowListener() {
                        findViewById<ImageView>(R.id.img_expand).visibility = View.GONE
                    }

                })
                // switchs() toggles the text, and the icon's selection flips with it; that
                // selection is the flag the collapsed check above reads.
                findViewById<ImageView>(R.id.img_expand).setOnClickListener {
                    findViewById<ExpandTextView>(R.id.desc_shrink).switchs()
                    findViewById<ImageView>(R.id.img_expand).isSelected = !findViewById<ImageView>(R.id.img_expand).isSelected
                }
                // The back button finishes the screen. The cast needs the adapter's context to be
                // an Activity, or it throws ClassCastException.
                findViewById<ImageView>(R.id.owner_back).setOnClickListener {
                    (itemView.context as Activity).finish()
                }
            }
        }
    }

    class OwnerEmptyContentViewHolder(view: View?) : CommonAdapter.BaseViewHolder<Owner>(view) {
        @SuppressLint("SetTextI18n")
        override fun bindData(t: Owner?) {
            itemView.apply {
                // Only a true isForbidden swaps in the abnormal image and the fixed text; false or
                // null keeps the layout's own empty-state content.
                t?.isForbidden?.run {
                    if (this) {
                        findViewById<ImageView>(R.id.empty_cover_img).setImageResource(R.mipmap.img_up_abnormal)
                        findViewById<TextView>(R.id.empty_word_tv).text = "User error ~"
                    }
                }
            }
        }
    }
}
