/*
 * Shows one playlist's videos in a two-column grid inside a title-bar activity, filled by
 * CollectionListPresenter, which calls getCollectionList with the parsed result. Tapping an item
 * opens DetailFragment. A download click plays an animation when the item is added, then reports
 * the click to the presenter. The add-to-download-list bar comes from a ViewStub and is inflated
 * at most once, the first time AddDownloadListViewHolder reports a positive count. That check runs
 * in setViews, onResume and on cancel clicks. goPage puts the playlist id and title into the
 * arguments, and the presenter reads them back in onViewCreated.
 */
package com.rr.hitube.ui.collection

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewStub

import com.rr.biz.common.ui.BaseMVPFragment
import com.rr.biz.common.ui.TitleBarActivity
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout
import com.rr.core.appcontext.Starter
import com.rr.core.uiframe.view.EmptyDisplayView
import com.rr.hitube.R
import com.rr.hitube.model.DetailModel
import com.rr.hitube.model.YouTubeViewModel
import com.rr.hitube.ui.adapter.CommonAdapter
import com.rr.hitube.ui.adapter.CustomViewDivider
import com.rr.hitube.ui.collection.presenter.CollectionListPresenter
import com.rr.hitube.ui.collection.view.CollectionListView
import com.rr.hitube.ui.detail.DetailFragment
import com.rr.hitube.ui.main.MainActivity
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.FalsifyHeader

class CollectionListFragment : BaseMVPFragment<CollectionListPresenter>(), CollectionListView {

    /**
     * Created in initView, so it is null until setViews runs and the ?. calls before then do
     * nothing.
     */
    var adapter: CommonAdapter? = null

    internal var addDownloadListViewHolder: AddDownloadListViewHolder? = null

    /**
     * A ViewStub leaves the hierarchy once inflated, so a second inflate would find no stub; the
     * null check makes later calls reuse the first holder.
     */
    private fun changeToView() {
        if (addDownloadListViewHolder == null) {
            val vs: ViewStub = requireView().findViewById(R.id.vs_add_list)
            val view: View = vs.inflate()
            addDownloadListViewHolder = AddDownloadListViewHolder.createdViewHolder(view)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sort
    }

    /**
     * A null model or null list is passed on as null to setData.
     */
    override fun getCollectionList(data: YouTubeViewModel?) {
        adapter?.setData(data?.data)
    }

    override fun getEmptyDisplayView(): EmptyDisplayView {
        return requireView().findViewById<EmptyDisplayLayout>(R.id.emptyLayout)
    }

    override fun updateTitle(title: String?) {
        titleBar.setTitleText(title)
    }

    /**
     * When the count is zero here, the stub stays uninflated until a later updateDownloadList sees
     * a positive count.
     */
    override fun setViews(v: View?, savedInstanceState: Bundle?) {
        super.setViews(v, savedInstanceState)
        initView()
        if (AddDownloadListViewHolder.getDownloadBeansSize() > 0) {
            changeToView()
            addDownloadListViewHolder?.updateNum()
        }
    }

    /**
     * Uses requireView, so it must run after the fragment's view exists, as it does from setViews.
     */
    fun initView() {
        adapter = CommonAdapter(context)
        requireView().findViewById<RecyclerView>(R.id.history_listview).layoutManager = GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.history_listview).addItemDecoration(CustomViewDivider())
        requireView().findViewById<RecyclerView>(R.id.history_listview).adapter = adapter
        // Load-more is off, so a playlist is only ever shown as one loaded list.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadmore(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setRefreshHeader(FalsifyHeader(context))
        adapter?.setOnItemClickListener(object : CommonAdapter.OnItemClickListener {
            override fun onItemClick(holder: CommonAdapter.BaseViewHolder<Any>?, pos: Int) {
                // The item at the clicked position is passed as is; a null adapter passes null.
                DetailFragment.goPage(this@CollectionListFragment, adapter?.getItem(pos))
            }
        })
        adapter?.setCommonClickListener(object : CommonAdapter.CommonClickListener {
            override fun onDownloadClick(relatedVideosBean: DetailModel.RelatedVideosBean?, isAddDownloadList: Boolean) {
                // The animation runs only when the item is being added, but the presenter is
                // notified on every download click.
                if (isAddDownloadList) {
                    createTranslationAnimation()
                }
                presenter?.onDownloadClick()
            }

            override fun cancelDownloadClick() {
                updateDownloadList()
            }
        })
        requireView().findViewById<EmptyDisplayLayout>(R.id.emptyLayout).setOnRetryListener(object : EmptyDisplayView.OnRetryListener {
            override fun onRetry() {
                // Retry reloads through the presenter, which cancels any request still running.
                presenter?.getCollectionList()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // On each return to the screen, re-runs hasDownloadBeans over the current items and
        // redraws every row, then syncs the bar.
        adapter?.let {
            AddDownloadListViewHolder.hasDownloadBeans(it.data)
            it.notifyDataSetChanged()
        }
        updateDownloadList()
    }

    fun updateDownloadList() {
        if (AddDownloadListViewHolder.getDownloadBeansSize() > 0) {
            changeToView()
            addDownloadListViewHolder?.updateNum()
        } else {
            addDownloadListViewHolder?.hide()
        }
    }

    fun createTranslationAnimation() {
        // Inside MainActivity the activity plays the animation; in any other host, such as the
        // TitleBarActivity opened by goPage, the fragment inflates its own bar and animates that.
        if (attachActivity is MainActivity) {
            (attachActivity as MainActivity).createTranslationAnimation()
        } else {
            changeToView()
            addDownloadListViewHolder?.createTranslationAnimation()
        }
    }

    companion object {
        fun goPage(starter: Starter, playListId: String?, title: String?) {
            val bundle = Bundle()
            // These keys must match the ones CollectionListPresenter.onViewCreated reads.
            bundle.putString("key_param_id", playListId)
            bundle.putString("key_param_title", title)
            val intent = TitleBarActivity.createIntent(starter, CollectionListFragment::class.java)
            intent.putExtras(bundle)
            starter.startActivity(intent)
        }
    }
}
