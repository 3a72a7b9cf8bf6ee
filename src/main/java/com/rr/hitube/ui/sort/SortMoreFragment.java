/*
 * Shows the "more" page as a five-column grid of mixed rows from SortMoreAdapter, which the
 * presenter fills through update. goPage opens it in a TitleBarActivity with a parcelable
 * HomeRepository under key_param_data. Tapping an app logs an event and opens a browser page.
 * Tapping a sort entry logs its channel and opens SortListFragment. Tag taps are handed to the
 * presenter.
 */
package com.rr.hitube.ui.sort;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.MapParams;
import com.rr.core.appcontext.Starter;
import com.rr.core.image.ImageLoader;
import com.rr.core.utils.StrUtil;
import com.rr.hitube.R;
import com.rr.hitube.model.AppModel;
import com.rr.hitube.model.SortMoreViewModel;
import com.rr.hitube.model.SortViewModel;
import com.rr.hitube.ui.adapter.SortMoreAdapter;
import com.rr.hitube.ui.home.repository.HomeRepository;
import com.rr.hitube.ui.search.BrowserWebActivity;
import com.rr.hitube.ui.sort.presenter.MorePresenter;
import com.rr.hitube.ui.sort.view.MoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;

import java.util.List;

public class SortMoreFragment extends BaseMVPFragment<MorePresenter> implements MoreView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.rr.biz.web.R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    SortMoreAdapter sortMoreAdapter;

    public static void goPage(Starter starter, HomeRepository homeRepository) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_param_data", homeRepository);
        Intent intent = TitleBarActivity.createIntent(starter, SortMoreFragment.class);
        intent.putExtras(bundle);
        starter.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    protected void setViews(View parent, @Nullable Bundle savedInstanceState) {
        super.setViews(parent, savedInstanceState);
        // Each row has five spans. View types 0 and 4 take one span each, and every other type
        // spans the full width. For example, five type-0 items share one row, while a type-1 row
        // fills all five spans alone.
        GridLayoutManager layoutManager = new GridLayoutManager(parent.getContext(), 5);
        // 设置占用一个的
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (sortMoreAdapter.getItemViewType(position) == 0 ||
                        sortMoreAdapter.getItemViewType(position) == 4) ? 1 : 5;
            }
        });
        recyclerview.setLayoutManager(layoutManager);

        // The span lookup above reads sortMoreAdapter only at layout time, and the field is
        // assigned here before any layout pass.
        sortMoreAdapter = new SortMoreAdapter(ImageLoader.with(this));
        recyclerview.setAdapter(sortMoreAdapter);
        sortMoreAdapter.setOnSortClickListener(new SortMoreAdapter.OnSortClickListener() {
            @Override
            public void onAppClick(AppModel appModel) {
                // An app with empty data logs one event id and an app with data logs the other.
                // The browser page opens with that data in both cases.
                BuriedPointUtil.onEvent(StrUtil.isEmpty(appModel.getData()) ? "sp8tab1c3" : "sp8tab1c4");
                BrowserWebActivity.Companion.goPage(mContext, appModel.getData());
            }

            @Override
            public void onSortClick(SortViewModel sortViewModel) {
                // Logs the tapped entry's channel id as the "type" parameter before opening that
                // entry's list.
                BuriedPointUtil.onEvent("click11097",new MapParams.MapBuilder().buildParams("type",sortViewModel.getChannelId()).build());
                SortListFragment.goPage(SortMoreFragment.this, sortViewModel);
            }

            @Override
            public void onTagClick(int positionTag) {
                getPresenter().onTagClick(positionTag);
            }
        });
        // Refresh and overscroll drag are both turned off, and the footer is a FalsifyFooter with
        // no load-more listener, so this page does no paging.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setRefreshFooter(new FalsifyFooter(mContext));
        // The title is set only when the host provides a title bar.
        if (getTitleBar() != null) {
            getTitleBar().setTitleText(getText(R.string.text_more));
        }
    }

    @Override
    public void update(List<SortMoreViewModel> sortMoreViewModels) {
        sortMoreAdapter.setData(sortMoreViewModels);
    }

    @Override
    public void updateRecommend(List<SortViewModel> recommendList) {
        sortMoreAdapter.updateRecommend();
    }

}
