/*
 * Shows a two-column grid of related videos for one sort entry, with load-more paging, an
 * empty-state retry, a web-page fallback and a bar that counts videos queued for download. goPage
 * opens it inside a TitleBarActivity, passing either a parcelable SortViewModel or an id and title
 * as extras. The presenter loads the data and calls back showSortList, loadMoreData or
 * showWebLayout. onAttach must run before setViews, because initView builds the adapter and layout
 * pieces from the stored context. The item click listener is attached only after initView has
 * created the adapter.
 */
package com.rr.hitube.ui.sort;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.widget.BallPulseFooter;
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.download.R;
import com.rr.biz.web.widget.ThorWebView;
import com.rr.core.appcontext.Starter;
import com.rr.core.uiframe.view.EmptyDisplayView;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.SortViewModel;
import com.rr.hitube.ui.adapter.CommonAdapter;
import com.rr.hitube.ui.adapter.CustomViewDivider;
import com.rr.hitube.ui.collection.CollectionListFragment;
import com.rr.hitube.ui.detail.DetailFragment;
import com.rr.hitube.ui.main.MainActivity;
import com.rr.hitube.ui.sort.presenter.SortListPresenter;
import com.rr.hitube.ui.sort.view.SortListView;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.util.List;

public class SortListFragment extends BaseMVPFragment<SortListPresenter> implements SortListView {

    @BindView(com.rr.hitube.R.id.listview)
    RecyclerView listview;
    @BindView(com.rr.biz.web.R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyDisplayLayout emptyLayout;
    @BindView(com.rr.hitube.R.id.vs_web)
    ViewStub viewStub;
    @BindView(com.rr.hitube.R.id.vs_add_list)
    ViewStub vsAddList;

    /**
     * Set in onAttach. initView uses it to build the adapter, the layout manager and the refresh
     * header and footer.
     */
    private Context context;

    private CommonAdapter adapter;

    /**
     * Null until showWebLayout first inflates the vs_web stub. Once it is non-null, later
     * showWebLayout calls do nothing.
     */
    ThorWebView webResult;

    /**
     * Created lazily by changeToView from the vs_add_list stub. Null means the download bar has
     * never been shown on this screen.
     */
    AddDownloadListViewHolder addDownloadListViewHolder;

    /**
     * Puts the whole model under key_param_data and starts the title-bar host activity for this
     * fragment through the starter.
     */
    public static void goPage(Starter starter, SortViewModel sortViewModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_param_data", sortViewModel);
        Intent intent = TitleBarActivity.createIntent(starter, SortListFragment.class);
        intent.putExtras(bundle);
        starter.startActivity(intent);
    }

    /**
     * Works like the model variant but passes only an id and a title, under key_param_id and
     * key_param_title.
     */
    public static void goPage(Starter starter, String id, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("key_param_id", id);
        bundle.putString("key_param_title", title);
        Intent intent = TitleBarActivity.createIntent(starter, SortListFragment.class);
        intent.putExtras(bundle);
        starter.startActivity(intent);
    }

    @Override
    protected void setViews(View parent, @Nullable Bundle savedInstanceState) {
        super.setViews(parent, savedInstanceState);
        initView();
        // Items whose element type is exactly "playlist" open a collection list by playlist id and
        // title. Any other type, including null, opens the detail page with the whole bean.
        adapter.setOnItemClickListener((viewHolder, position) -> {
            if (adapter == null) {
                return;
            }
            if (adapter.getItem(position) == null) {
                return;
            }
            DetailModel.RelatedVideosBean relatedVideosBean = adapter.getItem(position);
            if ("playlist".equals(relatedVideosBean.getElementType())) {
                CollectionListFragment.Companion.goPage(this, relatedVideosBean.getPlaylistId(), relatedVideosBean.getTitle());
            } else {
                DetailFragment.goPage(this, relatedVideosBean);
            }
        });
        // Retry re-runs the presenter's initial getSort load rather than a load-more.
        emptyLayout.setOnRetryListener(() ->
                ((SortListPresenter) getPresenter()).getSort()
        );
    }

    private void initView() {
        adapter = new CommonAdapter(context);
        // The grid has two spans per row and no span lookup, so every item takes one column.
        listview.setLayoutManager(new GridLayoutManager(context, 2));
        listview.addItemDecoration(new CustomViewDivider());
        listview.setAdapter(adapter);
        // Cancelling a download only resyncs the bar count. Starting a download may first play the
        // fly-to-bar animation, and then hands the bean to the presenter.
        adapter.setCommonClickListener(new CommonAdapter.CommonClickListener() {
            @Override
            public void cancelDownloadClick() {
                updateDownloadList();
            }

            @Override
            public void onDownloadClick(DetailModel.RelatedVideosBean relatedVideosBean, boolean needCreateAnim) {
                if (needCreateAnim) {
                    createTranslationAnimation();
                }
                getPresenter().onDownloadClick(relatedVideosBean);
            }
        });

        // Only load-more is wired to the presenter. No refresh listener is set, so the fake header
        // gives the pull-down gesture but starts no reload.
        refreshLayout.setRefreshHeader(new FalsifyHeader(context));
        refreshLayout.setRefreshFooter(new BallPulseFooter(context));
        refreshLayout.setOnLoadmoreListener((refreshLayout) -> {
            ((SortListPresenter) SortListFragment.this.getPresenter()).loadMore();
        });
    }

    /**
     * Inflates the stub at most once. The null check matters because ViewStub.inflate throws if
     * called again after the stub has replaced itself.
     */
    private void changeToView() {
        if (addDownloadListViewHolder == null) {
            addDownloadListViewHolder = AddDownloadListViewHolder.Companion.createdViewHolder(vsAddList.inflate());
        }
    }

    /**
     * Under MainActivity the activity plays its own animation. Under any other host the fragment
     * creates its own bar if needed and animates that instead.
     */
    public void createTranslationAnimation() {
        //判断当前Activity是否为MainActivity
        if (getAttachActivity() instanceof MainActivity) {
            ((MainActivity) getAttachActivity()).createTranslationAnimation();
        } else {
            //执行当前fragment动画移动效果
            changeToView();
            addDownloadListViewHolder.createTranslationAnimation();
        }
    }

    @Override
    protected int getLayoutId() {
        return com.rr.hitube.R.layout.fragment_sort;
    }

    @Override
    public EmptyDisplayView getEmptyDisplayView() {
        return emptyLayout;
    }

    @Override
    public boolean isNoData() {
        // Reads the adapter's data list directly and treats both null and zero items as empty.
        return adapter.data == null || adapter.data.size() == 0;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen. The adapter check skips the row refresh if initView
        // has not run yet, but the download bar is synced either way.
        super.onResume();
        //界面显示的时候去更新数据
        if (adapter != null) {
            AddDownloadListViewHolder.Companion.hasDownloadBeans(adapter.data);
            adapter.notifyDataSetChanged();
        }
        updateDownloadList();
    }

    @Override
    public void showSortList(List<DetailModel.RelatedVideosBean> data) {
        // A null first page only turns off load-more and leaves whatever the grid already holds.
        // An empty but non-null list still replaces the data.
        if (data == null) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            adapter.setData(data);
        }
    }

    @Override
    public void loadMoreData(List<DetailModel.RelatedVideosBean> data) {
        // A null page marks paging as finished for good. In every case finishLoadmore then ends
        // the footer's loading state.
        if (data == null) {
            refreshLayout.finishLoadmoreWithNoMoreData();
        }
        adapter.addBottom(data);
        refreshLayout.finishLoadmore();
    }

    @Override
    public void showWebLayout(String url) {
        // Only the first call has any effect: it hides the list, inflates the web view from its
        // stub and loads the URL. Any URL passed in later calls is ignored.
        if (webResult == null) {
            refreshLayout.setVisibility(View.GONE);
            webResult = (ThorWebView) viewStub.inflate();
            webResult.setVisibility(View.VISIBLE);
            webResult.loadUrl(url);
        }
    }

    /**
     * With at least one queued download bean, the bar is created on first need and its count is
     * updated. With none, an existing bar is hidden, and a bar that was never created stays
     * absent.
     */
    public void updateDownloadList() {
        //更新添加列表至下载列表的内容
        if (AddDownloadListViewHolder.Companion.getDownloadBeansSize() > 0) {
            //判断是首次加载
            changeToView();
            addDownloadListViewHolder.updateNum();
        } else {
            if (addDownloadListViewHolder != null) {
                addDownloadListViewHolder.hide();
            }
        }
    }

}
