/*
 * Shows the home video feed in a two-column grid with pull-to-refresh and load-more, fed by
 * JsInjectPresenter. A refresh first waits, through V8Util.waitJsDownloaded, for a script
 * download, then asks the presenter for page info when logged out or for parameters when logged
 * in; load-more goes straight to presenter.loadMore. The presenter answers through the
 * JsInjectView callbacks, which append or replace adapter data and close the refresh or load-more
 * indicators. Item, category and more-categories clicks report a tracking event and open the
 * detail, category list or category overview pages.
 */
package com.rr.hitube.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.MapParams;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.V8Util;
import com.rr.biz.common.widget.BallPulseFooter;
import com.rr.biz.common.widget.CommonRefreshHeader;
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.download.R;
import com.rr.core.image.ImageLoader;
import com.rr.core.image.ImageRequest;
import com.rr.core.uiframe.view.EmptyDisplayView;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.SortViewModel;
import com.rr.hitube.ui.adapter.HomeAdapter;
import com.rr.hitube.ui.adapter.HomeCustomDivider;
import com.rr.hitube.ui.detail.DetailFragment;
import com.rr.hitube.ui.home.presenter.JsInjectPresenter;
import com.rr.hitube.ui.home.view.JsInjectView;
import com.rr.hitube.ui.main.MainActivity;
import com.rr.hitube.ui.sort.SortListFragment;
import com.rr.hitube.ui.sort.SortMoreFragment;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;
import com.rr.hitube.utils.LoginUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/home/ui/jsinject")
public class JsInjectFragment extends BaseMVPFragment<JsInjectPresenter> implements JsInjectView {
    /**
     * Created in initJsView; callbacks such as updateDownload assume setViews has already run.
     */
    private HomeAdapter homeAdapter;
    ImageRequest.RequestManager imageRequest;
    @BindView(com.rr.hitube.R.id.listview)
    RecyclerView homeListview;
    @BindView(com.rr.biz.web.R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyDisplayLayout emptyDisplayLayout;

    @Override
    public EmptyDisplayView getEmptyDisplayView() {
        return emptyDisplayLayout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return com.rr.hitube.R.layout.web_view_layout;
    }

    @Override
    public String getPageName() {
        // Reports under the name HomeFragment, not under this class's name.
        return "HomeFragment";
    }

    @Override
    public boolean isAutomaticBurying() {
        // Page start and end are reported by hand from onResume, onPause and setUserVisibleHint
        // instead.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment marked visible ends its page on pause, so a hidden tab does not call
        // onPageEnd.
        if (isUserVisibleHint) {
            onPageEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUserVisibleHint) {
            onPageStart();
        }

        if (homeAdapter != null) {
            // Passes the current list to hasDownloadBeans, then rebinds every row so they reflect
            // whatever that call updated.
            List<DetailModel.RelatedVideosBean> data = homeAdapter.getData();
            AddDownloadListViewHolder.Companion.hasDownloadBeans(data);
            homeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onPageStart();
        } else {
            onPageEnd();
        }
    }

    @Override
    protected void setViews(@Nullable View parent, @Nullable Bundle savedInstanceState) {
        super.setViews(parent, savedInstanceState);
        ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        initJsView();
        //首次展示
        getPresenter().showCache();
    }

    public void initJsView() {
        imageRequest = ImageLoader.with(mContext);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        homeListview.setLayoutManager(gridLayoutManager);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setRefreshHeader(new CommonRefreshHeader(mContext));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mContext));
        refreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setOnLoadmoreListener(loadMoreListener);
        homeAdapter = new HomeAdapter(imageRequest);
        homeAdapter.setHomeClickListener(homeClickListener);
        homeListview.addItemDecoration(new HomeCustomDivider());
        homeListview.setAdapter(homeAdapter);
        // With two spans, types 1 to 4 take a whole row and every other type takes half; for
        // example a type 0 item returns 1, so two such items share a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // these item types take the full row
                switch (homeAdapter.getItemViewType(position)) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        // Starts a refresh immediately, which runs refreshListener; retry on the empty view does
        // the same.
        refreshLayout.autoRefresh();
        emptyDisplayLayout.setOnRetryListener(() -> refreshLayout.autoRefresh());
    }

    /**
     * Both listeners run once the script download finishes; as fields, the same instance is passed
     * on every refresh.
     */
    V8Util.JsDowloadListener jsDowloadListener1 = () -> {
        getPresenter().getPageInfo();
    };

    V8Util.JsDowloadListener jsDowloadListener2 = () -> {
        getPresenter().loadParams();
    };

    private OnRefreshListener refreshListener = refreshLayout -> {
        // Set on every refresh, logged in or not, before the script wait begins.
        homeAdapter.setNeedClearData(true);
        if (!LoginUtil.isLogin()) {
            // Logged-out users first have the current YouTube desktop cookie saved, then page info
            // is fetched; logged-in users load parameters instead.
            SharedPreferencesUtil.saveYoutubeCookie(CookieManager.getInstance().getCookie("https://www.youtube.com/?app=desktop"));
            V8Util.waitJsDownloaded(jsDowloadListener1);
        } else {
            V8Util.waitJsDownloaded(jsDowloadListener2);
        }
    };

    private OnLoadmoreListener loadMoreListener = refreshLayout -> {
        getPresenter().loadMore();
    };


    private HomeAdapter.HomeClickListener homeClickListener = new HomeAdapter.HomeClickListener() {
        @Override
        public void createTranslationAnimation(boolean startTrue) {
            // Animates only when the host exists, is not finishing and is a MainActivity;
            // otherwise the call is dropped.
            if (getAttachActivity() != null && !getAttachActivity().isFinishing() && getAttachActivity() instanceof MainActivity) {
                ((MainActivity) getAttachActivity()).createTranslationAnimation(startTrue);
            }
        }

        @Override
        public void onItemClick(DetailModel.RelatedVideosBean relatedVideosBean, int position) {
            JsInjectFragment.this.getPresenter().onEvent("click1002");
            DetailFragment.goPage(JsInjectFragment.this, relatedVideosBean);
        }

        @Override
        public void onSortClick(SortViewModel sortViewModel) {
            // Reports the category's channel id as the type parameter before opening the category
            // list.
            BuriedPointUtil.onEvent("click11096", MapParams.createParams(
                    new MapParams.MapBuilder()
                            .buildParams("type", sortViewModel.getChannelId())
            ));
            SortListFragment.goPage(JsInjectFragment.this, sortViewModel);
        }

        @Override
        public void onSortClick(String url, String title) {
            JsInjectFragment.this.getPresenter().onEvent("click11099");
            // Builds a category model from the clicked url and title, with the url stored as the
            // channel id.
            SortViewModel sortViewModel = new SortViewModel();
            sortViewModel.setTitle(title);
            sortViewModel.setChannelId(url);
            SortListFragment.goPage(JsInjectFragment.this, sortViewModel);
        }

        @Override
        public void onSortMoreClick(List<SortViewModel> list) {
            JsInjectFragment.this.getPresenter().onEvent("click11095");
            // The more page is opened with the presenter's home repository rather than the clicked
            // list.
            SortMoreFragment.goPage(JsInjectFragment.this, JsInjectFragment.this.getPresenter().getHomeRepository());
        }
    };

    public interface TabHostHideCallback {

        void hideTabView();

        void showTabView();
    }

    @Override
    public void updateRefresh() {
        // refreshLayout is null after the view binding is cleared, so late presenter callbacks
        // become no-ops.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void updateMoreLoad(List<DetailModel.RelatedVideosBean> relatedVideos) {
        if (refreshLayout == null) {
            return;
        }
        // Replaces the adapter's list with setData, unlike updateData, which appends.
        homeAdapter.setData(relatedVideos);
    }

    @Override
    public void updateDownload() {
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateData(List<DetailModel.RelatedVideosBean> relatedVideos) {
        if (refreshLayout == null) {
            return;
        }
        // A null list ends paging: load-more closes with no more data and the refresh indicator is
        // left as it is.
        if (relatedVideos == null) {
            refreshLayout.finishLoadmoreWithNoMoreData();
        } else {
            // A non-null list is appended and both indicators are closed, since this answers both
            // a refresh and a load-more.
            homeAdapter.addData(relatedVideos);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void updateLogin() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void updateSignOut() {
        // Unlike updateLogin, sign-out calls removeSort on the adapter before the refresh.
        homeAdapter.removeSort();
        refreshLayout.autoRefresh();
    }

    @Override
    public boolean isHaveData() {
        // Returns true when there is no adapter, its list is null or the list is empty; an adapter
        // holding three items gives false.
        return homeAdapter == null || homeAdapter.getData() == null || homeAdapter.getData().size() == 0;
    }
}
