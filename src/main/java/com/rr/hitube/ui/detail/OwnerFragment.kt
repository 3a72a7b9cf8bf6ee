/*
 * Shows one owner's videos in a two-column grid. The owner goes in the bundle under "owner", and
 * the page opens for result with request code 20. The presenter pushes data in through
 * uiNotifyChange, which replaces the list, and uiAddVideos, which appends to it. The item listener
 * opens details, reports subscriptions back to the caller and drives the download-list bar. That
 * bar's holder is inflated lazily by changeToView and resynced in onResume.
 */
package com.rr.hitube.ui.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.View

import com.rr.biz.common.ui.BaseMVPFragment
import com.rr.biz.common.ui.CommonActivity
import com.rr.biz.common.util.StatusBarUtil
import com.rr.core.appcontext.Starter
import com.rr.core.uiframe.view.EmptyDisplayView
import com.rr.hitube.R
import com.rr.hitube.model.DetailModel
import com.rr.hitube.model.Owner
import com.rr.hitube.model.OwnerResult
import com.rr.hitube.ui.adapter.HomeCustomDivider
import com.rr.hitube.ui.adapter.OwnerAdapter
import com.rr.hitube.ui.detail.presenter.OwnerPresenter
import com.rr.hitube.ui.detail.view.OwnerView
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder
import com.scwang.smartrefresh.layout.footer.FalsifyFooter
import com.scwang.smartrefresh.layout.header.FalsifyHeader
import kotlinx.android.synthetic.main.owner_fragment_layout.*

class OwnerFragment : BaseMVPFragment<OwnerPresenter>(), OwnerView {

    companion object {
        fun goPage(starter: Starter, owner: Owner) {
            val bundle = Bundle()
            val intent = CommonActivity.createIntent(starter, OwnerFragment::class.java)
            bundle.putParcelable("owner", owner)
            intent.putExtras(bundle)
            // Request code 20 lets the starting screen pick out the RESULT_OK intent set in
            // onSunscriber.
            starter.startActivityForResult(intent, 20)
        }
    }

    // Stays null until initView runs, so every later use goes through a safe call.
    var adapter: OwnerAdapter? = null
    // Stays null until changeToView first inflates the stub.
    internal var addDownloadListViewHolder: AddDownloadListViewHolder? = null

    override fun getLayoutId(): Int = R.layout.owner_fragment_layout

    private fun initView() {
        StatusBarUtil.setFullStatusBar((context as? Activity)?.window, systemBarTintManager)
        // With load-more off and Falsify header and footer, the refresh layout never triggers
        // loading; paging reaches the adapter only through uiAddVideos.
        this@OwnerFragment.refresh_layout.setEnableLoadmore(false)
        this@OwnerFragment.refresh_layout.refreshHeader = FalsifyHeader(context)
        this@OwnerFragment.refresh_layout.refreshFooter = FalsifyFooter(context)
        adapter = OwnerAdapter(context, itemListener)
        val layoutManager = GridLayoutManager(context, 2)
        owner_list.layoutManager = layoutManager
        owner_list.addItemDecoration(HomeCustomDivider())
        owner_list.adapter = adapter

        // view types 1, 2 and 3 take the whole row, all others one column
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A null type, which happens only if adapter is null, falls back to one column.
                // For example, type 4 gives 1 and type 1 gives 2.
                val type = adapter?.getItemViewType(position)
                return if (type == 2 || type == 3) {
                    2
                } else if (type == null) {
                    1
                } else {
                    if (type == 1) 2 else 1
                }
            }
        }

    }

    override fun setViews(view: View?, savedInstanceState: Bundle?) {
        super.setViews(view, savedInstanceState)
        initView()
        emptyLayout.setOnRetryListener(object : EmptyDisplayView.OnRetryListener {
            override fun onRetry() {
                // Retry from the empty view asks the presenter to load the owner info again.
                presenter.getOwnerInfo()
            }

        })
    }

    // Replaces the adapter data, while uiAddVideos appends to it.
    override fun uiNotifyChange(ownerResult: OwnerResult?) {
        adapter?.setData(ownerResult)
    }

    override fun getEmptyDisplayView(): EmptyDisplayView = emptyLayout

    private val itemListener: OwnerAdapter.OnItemClickListener = object : OwnerAdapter.OnItemClickListener {
        override fun onItemClick(video: DetailModel.RelatedVideosBean?) {
            DetailFragment.goPage(this@OwnerFragment, video)
        }

        override fun onSunscriber(name: String) {
            // The result is set before the presenter call, so the caller learns of the
            // subscription even if the page is closed right after.
            val intent = Intent()
            intent.putExtra("subscriber", name)
            (context as Activity).setResult(Activity.RESULT_OK, intent)
            presenter.onSubscriber(name)
        }

        override fun createTranslationAnimation(isAnimation: Boolean) {
            // Makes sure the holder exists before either the animation or the count update.
            changeToView()
            if (isAnimation) {
                addDownloadListViewHolder?.createTranslationAnimation()
            } else {
                addDownloadListViewHolder?.updateNum()
            }
        }

    }


    override fun onResume() {
        super.onResume()
        // Rechecks the shown videos against the download list and redraws, since downloads may
        // have changed while the page was away.
        adapter?.let {
            AddDownloadListViewHolder.hasDownloadBeans(it.data?.videos)
            it.notifyDataSetChanged()
        }
        if (AddDownloadListViewHolder.getDownloadBeansSize() > 0) {
            changeToView()
            addDownloadListViewHolder?.updateNum()
        } else {
            // Does nothing if the holder was never inflated.
            addDownloadListViewHolder?.hide()
        }
    }


    override fun uiAddVideos(videos: List<DetailModel.RelatedVideosBean>) {
        adapter?.addData(videos)
    }


    private fun changeToView() {
        if (addDownloadListViewHolder == null) {
            // The stub can be inflated only once, so the null check keeps this to a single
            // inflation.
            addDownloadListViewHolder = AddDownloadListViewHolder.createdViewHolder(vs_add_list.inflate())
        }
    }

}
