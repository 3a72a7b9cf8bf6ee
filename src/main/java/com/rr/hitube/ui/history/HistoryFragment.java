/*
 * Shows history items as a two-column grid and pages through them with the load-more footer of
 * SmartRefreshLayout. The fragment only renders: HistoryPresenter fetches data and calls back
 * setHistoryData for the first page and loadMoreHistoryData for each later page. Download taps go
 * to the presenter and may play a fly-in animation. A download-list bar is inflated lazily and
 * follows the shared count of beans kept by the AddDownloadListViewHolder companion. setViews runs
 * initView first, because the item-click listener needs the adapter that initView creates.
 */
package com.rr.hitube.ui.history;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.widget.BallPulseFooter;
import com.rr.biz.common.widget.SimpleTitleBarListener;
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.download.R;
import com.rr.core.uiframe.view.EmptyDisplayView;
import com.rr.core.widget.titlebar.ITitleBar;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.ui.adapter.CommonAdapter;
import com.rr.hitube.ui.adapter.CustomViewDivider;
import com.rr.hitube.ui.collection.CollectionListFragment;
import com.rr.hitube.ui.detail.DetailFragment;
import com.rr.hitube.ui.history.presenter.HistoryPresenter;
import com.rr.hitube.ui.history.view.HistoryView;
import com.rr.hitube.ui.main.MainActivity;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.util.List;

@Route(path = "/me/ui/history")
public class HistoryFragment extends BaseMVPFragment<HistoryPresenter> implements HistoryView {
    @BindView(com.rr.hitube.R.id.back_img)
    ImageView backImg;
    @BindView(com.rr.hitube.R.id.history_listview)
    RecyclerView historyListview;
    @BindView(com.rr.biz.web.R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private CommonAdapter adapter;
    /**
     * Set in onAttach and read by initView, so the views can only be set up once the fragment is
     * attached.
     */
    private Context context;
    @BindView(R.id.emptyLayout)
    EmptyDisplayLayout emptyLayout;
    /**
     * Null until changeToView inflates vsAddList, so every use must either go through changeToView
     * or check for null first.
     */
    AddDownloadListViewHolder addDownloadListViewHolder;
    @BindView(com.rr.hitube.R.id.vsAddList)
    ViewStub vsAddList;

    private void initView() {
        adapter = new CommonAdapter(context);
        historyListview.setLayoutManager(new GridLayoutManager(context, 2));
        historyListview.addItemDecoration(new CustomViewDivider());
        historyListview.setAdapter(adapter);
        adapter.setCommonClickListener(new CommonAdapter.CommonClickListener() {
            @Override
            public void onDownloadClick(DetailModel.RelatedVideosBean data, boolean isAdd) {
                // The presenter hears every download click, but the animation plays only when
                // isAdd is true; a cancel instead refreshes the bar below.
                if(isAdd) {
                    createTranslationAnimation();
                }
                getPresenter().onDownloadClick(data);
            }

            @Override
            public void cancelDownloadClick() {
                updateDownloadList();
            }
        });

        // No refresh listener is set, so pulling down reloads nothing; only the load-more listener
        // asks the presenter for the next page.
        refreshLayout.setRefreshHeader(new FalsifyHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(context));
        refreshLayout.setOnLoadmoreListener(refreshlayout -> {
            getPresenter().loadMore();
        });

        ITitleBar titleBar = getTitleBar();
        // getTitleBar may return null, in which case the title and listener are simply not set.
        if(titleBar!=null){
            titleBar.setTitleText(getText(com.rr.hitube.R.string.history_title));
            titleBar.setTitleBarListener(new SimpleTitleBarListener());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return com.rr.hitube.R.layout.history_layout;
    }

    @Override
    protected void setViews(View contentView, @Nullable Bundle savedInstanceState) {
        super.setViews(contentView, savedInstanceState);
        initView();
        // Ignores taps when the adapter is null or the position has no item. Beans whose element
        // type is "playlist" open CollectionListFragment with the playlist id and title; every
        // other bean opens DetailFragment with the whole bean.
        adapter.setOnItemClickListener((holder, position) -> {
            if (adapter == null) return;
            if(adapter.getItem(position)==null) return;
            DetailModel.RelatedVideosBean relatedVideosBean = adapter.getItem(position);
            if ("playlist".equals(relatedVideosBean.getElementType())) {
                CollectionListFragment.Companion.goPage(this, relatedVideosBean.getPlaylistId(), relatedVideosBean.getTitle());
            } else {
                DetailFragment.goPage(this, relatedVideosBean);
            }
        });
        // Retry restarts the first-page fetch, and the presenter disposes any pending request
        // before it does.
        emptyLayout.setOnRetryListener(() -> {
            getPresenter().getHistory();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null if the views have not been set up yet. Otherwise its items are
        // passed to hasDownloadBeans and then every row is redrawn, so changes made on another
        // screen show up on return.
        if(adapter!=null) {
            AddDownloadListViewHolder.Companion.hasDownloadBeans(adapter.data);
            adapter.notifyDataSetChanged();
        }
        updateDownloadList();
    }

    public void updateDownloadList(){
        // A positive shared count inflates the bar if needed and refreshes its number. A zero
        // count hides the bar only when it was inflated, since a stub that was never inflated
        // shows nothing.
        if(AddDownloadListViewHolder.Companion.getDownloadBeansSize()>0){
            changeToView();
            addDownloadListViewHolder.updateNum();
        }else {
            if(addDownloadListViewHolder!=null){
                addDownloadListViewHolder.hide();
            }
        }
    }

    // Inflates the download-list stub on first use
    private void changeToView() {
        if(addDownloadListViewHolder==null){
            addDownloadListViewHolder = AddDownloadListViewHolder.Companion.createdViewHolder(vsAddList.inflate());
        }
    }

    @Override
    public void setHistoryData(List<DetailModel.RelatedVideosBean> data) {
        // Null comes from the presenter's no-data path; it turns off load-more and leaves the
        // current items in place.
        if (data == null) {
            refreshLayout.setEnableLoadmore(false);
            return;
        }
        adapter.setData(data);
    }

    @Override
    public void loadMoreHistoryData(List<DetailModel.RelatedVideosBean> data) {
        // Null means the presenter found no continuation or got an error page, so the footer
        // switches to its no-more-data state.
        if(data==null){
            refreshLayout.finishLoadmoreWithNoMoreData();
        }
        adapter.addBottom(data);
        refreshLayout.finishLoadmore();
    }

    @Override
    public EmptyDisplayView getEmptyDisplayView() {
        return emptyLayout;
    }

    public void createTranslationAnimation(){
        // A MainActivity host runs the animation itself; any other host gets the local bar
        // inflated and animated.
        if(getAttachActivity()instanceof MainActivity){
            ((MainActivity)getAttachActivity()).createTranslationAnimation();
        }else {
            changeToView();
            addDownloadListViewHolder.createTranslationAnimation();
        }
    }
}
