/*
 * Drives a floating download-list button whose badge shows how many download beans are queued. The
 * queue is a companion list shared by every holder, loaded lazily from SnapDownloadManager by
 * getDownloadBeansSize. Methods that dereference it with !! (update, removeDownloadBean by id)
 * need it loaded before they run. Adding changes only the in-memory list. Removing by id changes
 * both the list and the store, while removing by bean changes only the store. A click sends
 * logged-out users to login and everyone else to ResolutionFragment.
 */
package com.rr.hitube.ui.viewholder

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.rr.biz.common.util.StringUtil
import com.rr.biz.common.util.ToastUtil
import com.rr.biz.common.util.VersionManagementUtil
import com.rr.biz.common.viewholder.ViewHolder
import com.rr.biz.local.bean.SnapDownloadBean
import com.rr.biz.local.manager.SnapDownloadManager
import com.rr.core.appcontext.Starter
import com.rr.core.router.Router
import com.rr.core.utils.DisplayUtil
import com.rr.hitube.R
import com.rr.hitube.model.DetailModel
import com.rr.hitube.ui.ResolutionFragment
import com.rr.hitube.utils.LoginUtil

class AddDownloadListViewHolder(view: View) : ViewHolder(view) {
    @JvmField
    @BindView(R.id.iv_add_list)
    var ivAddList: ImageView? = null

    @JvmField
    @BindView(R.id.tv_video_num)
    var tvVideoNum: TextView? = null

    @OnClick(R.id.iv_add_list)
    fun downloadList(view: View) {
        // Logged-out users go to the login route with activity_type 0 and never reach the
        // resolution page.
        if (!LoginUtil.isLogin()) {
            Router.getInstance().buildNavigation("/user/ui/login").setStarter(view.context as Starter)
                    .withInt("activity_type", 0)
                    .navigation()
            return
        }
        ResolutionFragment.goPage(view.context as Starter)
    }

    /**
     * Refreshes the badge first, then grows and shrinks the root view over 1000 ms. For example,
     * 48dp at value 1.2 becomes 57.6dp, truncated to whole pixels, for both width and height.
     */
    fun createTranslationAnimation() {
        updateNum()
        val max = DisplayUtil.convertDIP2PX(48f).toFloat()
        val animator = ValueAnimator.ofFloat(1f,1.2f, 1f)
        val duration = 1000
        animator.duration = duration.toLong()
        animator.addUpdateListener { animation: ValueAnimator? ->
            if (animation == null || ivAddList == null) {
                return@addUpdateListener
            }
            val value = animation.animatedValue as Float
            val width = (max*value).toInt()
            // The cast expects the root view's parent to be a FrameLayout.
            val layoutParams = rootView.layoutParams as FrameLayout.LayoutParams
            layoutParams.apply {
                height=width
                this.width=width
            }
            rootView.layoutParams=layoutParams
        }
        animator.start()
    }




    fun hide(){
        rootView.visibility = View.GONE
    }
    fun updateNum() {
        // The button shows only when beans exist and isSkinClose is true; otherwise it is hidden.
        if (getDownloadBeansSize() > 0 && VersionManagementUtil.isSkinClose) {
            if (rootView.visibility != View.VISIBLE) rootView.visibility = View.VISIBLE
            tvVideoNum?.let { it.text = getDownloadBeansSize().toString() }
        } else {
            hide()
        }
    }

    companion object {
        /**
         * Null means not yet loaded from the store. An emptied list stays non-null, so it is never
         * reloaded.
         */
        var downloadBeans:MutableList<SnapDownloadBean>? =null
        fun clearDownloadBeans(){
            downloadBeans?.clear()
        }
        /**
         * Applies one resolution to every in-memory bean, then persists the whole list.
         */
        fun update(selected:Int){
            downloadBeans!!.forEach {
                it.resolution = selected
            }
            SnapDownloadManager.getInstance().updateList(downloadBeans)
        }

        fun createdViewHolder(view: View): AddDownloadListViewHolder {
            return AddDownloadListViewHolder(view)
        }

        /**
         * Only the first call queries the store. Later calls return the cached size, so later
         * store changes are not seen here.
         */
        fun getDownloadBeansSize(): Int {
            if (downloadBeans != null) {
                return downloadBeans?.size ?: 0
            }
            downloadBeans =
                    SnapDownloadManager.getInstance().queryList()?.toMutableList()
            return downloadBeans?.size ?: 0
        }

        fun addDownloadBean(snapDownloadBean: SnapDownloadBean): Boolean {
            // Capped at 99 entries. With 98 the bean goes to index 0 and the method returns true;
            // with 99 it shows a toast and returns false.
            if (getDownloadBeansSize() < 99) {
                //加至首位
                if (downloadBeans != null) {
                    downloadBeans?.add(0, snapDownloadBean)
                    return true
                }else downloadBeans = mutableListOf(snapDownloadBean)

                return true
            } else ToastUtil.showToast(StringUtil.getString(R.string.add_up_to_99))
            return false
        }

        /**
         * Deletes only from the store. The in-memory list keeps the bean, so the badge count is
         * unchanged.
         */
        fun removeDownloadBean(snapDownloadBean: SnapDownloadBean) {
            SnapDownloadManager
                .getInstance()
                .delete(snapDownloadBean)
        }

        fun removeDownloadBean(id: String) {
            for (downloadBean in downloadBeans!!) {
                if (downloadBean.downloadId == (id)) {
                    downloadBeans?.remove(downloadBean)
                    // Stopping after the first match avoids iterating a list that was just
                    // modified.
                    break
                }
            }
            SnapDownloadManager
                .getInstance()
                .deleteByKey(id)
        }

        /**
         * Flags each related video whose videoId matches a queued downloadId. For example, beans a
         * and b with videos a and c gives a=true and c=false.
         */
        fun hasDownloadBeans(itemRes: List<DetailModel.RelatedVideosBean>?) {
            if (itemRes.isNullOrEmpty()) return
            if (getDownloadBeansSize() <= 0) {
                for (video in itemRes) {
                    video.setAddDownload(false)
                }
                return
            }
            val maps: MutableMap<String, Int> = HashMap(itemRes.size + downloadBeans!!.size)
            for (downloadBean in downloadBeans!!) {
                maps[downloadBean.downloadId] = 1
            }
            for (video in itemRes) {
                video.setAddDownload(maps[video.videoId] != null)
            }
        }
    }
}
