/*
 * Lets the user choose a download resolution for the videos held in
 * AddDownloadListViewHolder.downloadBeans, and then starts their download. The four sharpness
 * buttons map to integer codes (0 is 720p, 1 is 480p, 2 is 360p, 3 is 1080p), which go to the
 * presenter through updateDate. ResolutionPresenter.resolution decides which button is highlighted
 * when the views are set up. Refresh and load-more are both disabled, and the adapter's rows are
 * set directly from that shared collection. The screen opens and closes with mirrored vertical
 * slide animations.
 */
package com.rr.hitube.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.rr.biz.common.ui.RecyclerLoaderFragment
import com.rr.biz.common.ui.TitleBarActivity
import com.rr.biz.common.util.BuriedPointUtil
import com.rr.biz.common.util.MapParams
import com.rr.biz.local.bean.SnapDownloadBean
import com.rr.core.appcontext.Starter
import com.rr.core.image.ImageLoader
import com.rr.core.widget.viewholder.ListAdapter
import com.rr.hitube.R
import com.rr.hitube.ui.adapter.ResolutionAdapter
import com.rr.hitube.ui.presenter.ResolutionPresenter
import com.rr.hitube.ui.view.ResolutionView
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder
import com.rr.hitube.util.DownloadUtil

class ResolutionFragment : RecyclerLoaderFragment<ResolutionPresenter, SnapDownloadBean>(), ResolutionView {

    companion object {
        /**
         * Opens this fragment inside a TitleBarActivity that slides in from the bottom; finish
         * plays the reverse animations.
         */
        fun goPage(starter: Starter) {
            starter.startActivity(TitleBarActivity.createIntent(starter, ResolutionFragment::class.java))
            starter.transitionAnim(R.anim.anim_slide_in_from_bottom, R.anim.anim_slide_out_from_top)
        }
    }

    /**
     * The cast assumes mContext is an Activity, and the transition is set right after finishing so
     * that it replaces the default exit animation.
     */
    override fun finish() {
        super.finish()
        (mContext as Activity).overridePendingTransition(R.anim.anim_slide_in_from_top, R.anim.anim_slide_out_from_bottom)
    }

    /**
     * The four sharpness views, looked up on the first onSharpnessClick and kept for toggling the
     * selection later.
     */
    var views: List<View>? = null


    var resolutionAdapter: ResolutionAdapter? = null

    override fun isShouldRefresh(): Boolean {
        return false
    }

    override fun isShouldLoadMore(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_resolution
    }

    override fun onCreateAdapter(): ListAdapter<SnapDownloadBean> {
        val manager = ImageLoader.with(this)
        resolutionAdapter = ResolutionAdapter(manager, object : ResolutionAdapter.OnResolutionListener {
            // Whenever the adapter calls deleteCallback, this screen closes.
            override fun deleteCallback() {
                finish()
            }
        })
        return resolutionAdapter!!
    }

    /**
     * Each button passes a resolution code rather than its position on screen: 360p is 2, 480p is
     * 1, 720p is 0 and 1080p is 3.
     */
    @OnClick(R.id.tv_sharpness360)
    fun onSharpness360Click() {
        onSharpnessClick(requireView().findViewById(R.id.tv_sharpness360), 2)
    }

    @OnClick(R.id.tv_sharpness480)
    fun onSharpness480Click() {
        onSharpnessClick(requireView().findViewById(R.id.tv_sharpness480), 1)
    }

    @OnClick(R.id.tv_sharpness720)
    fun onSharpness720Click() {
        onSharpnessClick(requireView().findViewById(R.id.tv_sharpness720), 0)
    }

    @OnClick(R.id.tv_sharpness1080)
    fun onSharpness1080Click() {
        onSharpnessClick(requireView().findViewById(R.id.tv_sharpness1080), 3)
    }

    @OnClick(R.id.tv_download)
    fun onDownloadClick() {
        BuriedPointUtil.onEvent("sp12c3")
        if (mContext != null) {
            // The callback receives isPause and starts the same shared list with that flag before
            // closing the screen.
            val download = DownloadUtil.isDownload(mContext as Activity, null, object : DownloadUtil.DownloadDialogCallBack {
                override fun onClick(isPause: Boolean) {
                    DownloadUtil.downloadYouTubeList(AddDownloadListViewHolder.downloadBeans, isPause)
                    finish()
                }
            })
            // The list is downloaded and the screen closed here only when isDownload returns true;
            // otherwise it stays open while the callback is still pending.
            if (download) {
                DownloadUtil.downloadYouTubeList(AddDownloadListViewHolder.downloadBeans, false)
                finish()
            }
        }
    }

    // select == -1 only marks the view, without reporting or updating the resolution
    private fun onSharpnessClick(view: View, select: Int) {
        if (views == null) {
            views = listOf(
                    requireView().findViewById(R.id.tv_sharpness360),
                    requireView().findViewById(R.id.tv_sharpness480),
                    requireView().findViewById(R.id.tv_sharpness720),
                    requireView().findViewById(R.id.tv_sharpness1080)
            )
        }
        views?.forEach {
            // Comparing by identity marks only the tapped view as selected and clears the other
            // three.
            it.isSelected = (view === it)
        }
        if (select != -1) {
            // Code 0 and any unknown code fall back to the 720p label; for example, select 3 logs
            // type 1080p.
            val type = when (select) {
                1 -> {
                    "480p"
                }
                2 -> {
                    "360p"
                }
                3 -> {
                    "1080p"
                }
                else -> {
                    "720p"
                }
            }
            BuriedPointUtil.onEvent("sp12c1", MapParams.MapBuilder().buildParams("type", type).build())
            // The presenter gets the numeric code, not the label text.
            presenter.updateDate(select)
        }
        // Rebinds all rows after every call, including the initial call with -1.
        resolutionAdapter?.notifyDataSetChanged()
    }

    override fun setViews(view: View?, savedInstanceState: Bundle?) {
        super.setViews(view, savedInstanceState)
        titleBar?.setTitleText(getString(R.string.download_title_video))
        // Rows come straight from the shared downloadBeans list.
        resolutionAdapter?.setData(AddDownloadListViewHolder.downloadBeans)
        // Uses the same code mapping as onSharpnessClick, turned back into a view id; for example,
        // resolution 2 highlights the 360p button.
        val selectedView = when (ResolutionPresenter.resolution) {
            1 -> {
                R.id.tv_sharpness480
            }
            2 -> {
                R.id.tv_sharpness360
            }
            3 -> {
                R.id.tv_sharpness1080
            }
            else -> {
                R.id.tv_sharpness720
            }
        }
        // Passing -1 highlights the stored choice without logging an event or calling updateDate
        // again.
        onSharpnessClick(requireView().findViewById(selectedView), -1)
    }
}
