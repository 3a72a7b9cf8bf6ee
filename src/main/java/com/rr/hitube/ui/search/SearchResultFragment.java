/*
 * Shows search results for one keyword as a paged list, and switches to a web page when the
 * presenter reports no data. setViews builds the list through initLayout and routes item taps to a
 * playlist, video or owner page. The presenter pushes results back through setSearchData,
 * addMoreData, showWebLayout and showTitle. The position of the last opened owner is kept in index
 * so that onActivityResult can update that row's follow state. Download clicks drive an animation
 * and a download-count bar, handled either by MainActivity or by a view holder inflated lazily
 * from a ViewStub.
 */
package com.rr.hitube.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;

import butterknife.BindView;

import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.MapParams;
import com.rr.biz.common.widget.BallPulseFooter;
import com.rr.biz.common.widget.SimpleTitleBarListener;
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.download.R;
import com.rr.biz.web.DefaultWebViewClient;
import com.rr.biz.web.widget.ThorWebView;
import com.rr.core.uiframe.view.EmptyDisplayView;
import com.rr.core.widget.titlebar.ITitleBar;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.ui.adapter.CommonAdapter;
import com.rr.hitube.ui.collection.CollectionListFragment;
import com.rr.hitube.ui.detail.DetailFragment;
import com.rr.hitube.ui.detail.OwnerFragment;
import com.rr.hitube.ui.main.MainActivity;
import com.rr.hitube.ui.search.presenter.SearchResultPresenter;
import com.rr.hitube.ui.search.view.SearchResultView;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.util.List;

public class SearchResultFragment extends BaseMVPFragment<SearchResultPresenter> implements SearchResultView {

    /**
     * Created in initLayout, so it is null until setViews has run; onResume checks for that.
     */
    private CommonAdapter commonAdapter;
    @BindView(com.rr.biz.web.R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.rr.hitube.R.id.search_listview)
    RecyclerView searchListview;
    @BindView(R.id.emptyLayout)
    EmptyDisplayLayout emptyLayout;
    @BindView(com.rr.hitube.R.id.web_search)
    ThorWebView webResult;
    @BindView(com.rr.hitube.R.id.vs_add_list)
    ViewStub vsAddList;
    /**
     * Built at most once, by changeToView, because a ViewStub can only be inflated once.
     */
    AddDownloadListViewHolder addDownloadListViewHolder;

    @Override
    protected int getLayoutId() {
        return com.rr.hitube.R.layout.search_result_layput;
    }

    /**
     * Must run after the views are bound and before the rest of setViews, which dereferences
     * commonAdapter.
     */
    public void initLayout() {
        refreshLayout.setRefreshHeader(new FalsifyHeader(mContext));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext));
        commonAdapter = new CommonAdapter(mContext, false);
        commonAdapter.setCommonClickListener(new CommonAdapter.CommonClickListener() {
            @Override
            public void onDownloadClick(DetailModel.RelatedVideosBean item, boolean isAddDownload) {
                // The animation plays only when the click adds a download, but the presenter is
                // told either way.
                if (isAddDownload) createTranslationAnimation();
                getPresenter().onDownloadClick(item);
            }

            @Override
            public void cancelDownloadClick() {
                // Refreshes the download bar so that it shows the new count, or hides it once the
                // count reaches zero.
                updateDownloadList();
            }

        });
        searchListview.setLayoutManager(new LinearLayoutManager(mContext));
        searchListview.setAdapter(commonAdapter);
        // Reaching the list's end asks the presenter for the next page; the presenter answers
        // through addMoreData, which ends the footer's loading state.
        refreshLayout.setOnLoadmoreListener(refreshLayout -> getPresenter().loadMore());
    }

    @Override
    protected void setViews(View contentView, @Nullable Bundle savedInstanceData) {
        super.setViews(contentView, savedInstanceData);
        initLayout();
        // The same empty layout serves both the list and the web view.
        webResult.setEmptyLayout(emptyLayout);
        webResult.setWebViewClient(new DefaultWebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
        });
        commonAdapter.setOnItemClickListener((holder, position) -> {
            if (commonAdapter == null) {
                return;
            }
            if (commonAdapter.getItem(position) == null) {
                return;
            }
            DetailModel.RelatedVideosBean relatedVideosBean = commonAdapter.getItem(position);
            // The element type picks the destination; any type other than these three is ignored.
            if ("playlist".equals(relatedVideosBean.getElementType())) {
                BuriedPointUtil.onEvent("sp10c1", new MapParams.MapBuilder().buildParams("page", "SearchResultFragment").build());
                CollectionListFragment.Companion.goPage(this, relatedVideosBean.getPlaylistId(), relatedVideosBean.getName());
            } else if ("video".equals(relatedVideosBean.getElementType())) {
                DetailFragment.goPage(this, relatedVideosBean);
            } else if ("owner".equals(relatedVideosBean.getElementType())) {
                BuriedPointUtil.onEvent("sp11c6");
                // Stores the tapped row for onActivityResult; for example, tapping an owner at
                // position 3 sets index to 3, so a returned "subscribeEndpoint" marks row 3 as
                // followed.
                index = position;
                OwnerFragment.Companion.goPage(this, relatedVideosBean.getOwner());
            }
        });
        commonAdapter.setOnSubscriberClickListener((subscriber, owner) -> getPresenter().onSubscriber(subscriber, owner));
        // Retry reruns the search with the keyword the presenter already holds.
        emptyLayout.setOnRetryListener(this::search);
    }

    /**
     * -1 means that no owner page has been opened from this list.
     */
    int index = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 20 is handled.
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            String subscriber = data.getStringExtra("subscriber");
            // The row's view is null when the row has scrolled off screen, and in that case
            // neither the view nor the item model is updated.
            View view = searchListview.getLayoutManager().findViewByPosition(index);
            if (view != null) {
                // The follow button is selected only when the value equals "subscribeEndpoint";
                // any other value deselects it.
                view.findViewById(com.rr.hitube.R.id.follow_tv).setSelected(subscriber.equals("subscribeEndpoint"));
                commonAdapter.getItem(index).getOwner().setSubscribed(subscriber.equals("subscribeEndpoint"));
            }
        }
    }


    public void search() {
        getPresenter().search();
    }

    @Override
    public EmptyDisplayView getEmptyDisplayView() {
        // Sets the no-results text each time, before the layout is handed out.
        emptyLayout.setNoContentTextId(com.rr.hitube.R.string.no_search_result);
        return emptyLayout;
    }

    @Override
    public void addMoreData(List<DetailModel.RelatedVideosBean> relatedVideos) {
        // A null list means there are no further pages; the presenter sends it when its
        // continuation tokens are missing, and the footer then shows no more data.
        if (relatedVideos == null) {
            refreshLayout.finishLoadmoreWithNoMoreData();
            return;
        }
        commonAdapter.addBottom(relatedVideos);
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setSearchData(List<DetailModel.RelatedVideosBean> searchData) {
        // Replaces the whole list rather than appending to it.
        commonAdapter.setData(searchData);
    }

    @Override
    public void showWebLayout(String url) {
        // Hides the list so that only the web page is visible.
        refreshLayout.setVisibility(View.GONE);
        webResult.setVisibility(View.VISIBLE);
        webResult.loadUrl(url);
    }

    @Override
    public void showTitle(String title) {
        ITitleBar iTitleBar = getTitleBar();
        if (iTitleBar != null) {
            iTitleBar.setTitleText(title);
            iTitleBar.setTitleBarListener(new SimpleTitleBarListener());
        }
    }

    private void changeToView() {
        if (addDownloadListViewHolder == null) {
            addDownloadListViewHolder = AddDownloadListViewHolder.Companion.createdViewHolder(vsAddList.inflate());
        }
    }

    @Override
    public void createTranslationAnimation() {
        // Inside MainActivity the activity plays the animation; anywhere else the fragment uses
        // its own inflated bar.
        if (getAttachActivity() instanceof MainActivity) {
            ((MainActivity) getAttachActivity()).createTranslationAnimation();
        } else {
            changeToView();
            addDownloadListViewHolder.createTranslationAnimation();
        }

    }

    public void updateDownloadList() {
        // A positive count inflates the bar if needed and updates its number; a zero count only
        // hides a bar that already exists and never inflates one.
        if (AddDownloadListViewHolder.Companion.getDownloadBeansSize() > 0) {
            changeToView();
            addDownloadListViewHolder.updateNum();
        } else {
            if (addDownloadListViewHolder != null) addDownloadListViewHolder.hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (commonAdapter != null) {
            // Refreshes the download markers for the current items and then redraws the list,
            // since downloads may have changed while the fragment was paused.
            AddDownloadListViewHolder.Companion.hasDownloadBeans(commonAdapter.data);
            commonAdapter.notifyDataSetChanged();
        }
        updateDownloadList();
    }
}
