/*
 * Shows the share targets, as ResolveInfo entries, in a vertical RecyclerView and passes a tapped
 * entry to the presenter's share call. The presenter calls back updateUI once its view model holds
 * the list; that reveals the share panel and fills the adapter. Tapping the background closes the
 * activity.
 */
package com.rr.biz.setting.ui;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPActivity;
import com.rr.biz.setting.R;
import com.rr.biz.setting.R2;
import com.rr.biz.setting.ui.adapter.ShareAdapter;
import com.rr.biz.setting.ui.presenter.SharePresenter;
import com.rr.biz.setting.ui.view.ShareView;

/**
 * Registered under this route path, so other modules can open it by path instead of by class.
 */
@Route(path = "/setting/ui/share")
public class ShareActivity extends BaseMVPActivity<SharePresenter> implements ShareView {

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.view_share)
    FrameLayout viewShare;
    ShareAdapter shareAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void setViews(Bundle savedInstanceState) {
        super.setViews(savedInstanceState);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here, so setViews has to run before updateUI, or shareAdapter is
        // still null there.
        shareAdapter = new ShareAdapter();
        recyclerview.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener((holder, position) -> {
            // The bound model is cast to ResolveInfo, so every item fed to the adapter in updateUI
            // must be one.
            getPresenter().share((ResolveInfo) holder.getBindModel());
        });

    }

    @Override
    public void updateUI() {
        // The panel becomes visible only here, once there is data to show.
        viewShare.setVisibility(View.VISIBLE);
        shareAdapter.setData(getPresenter().getShareViewModel().getResolveInfos());
    }

    @OnClick(R2.id.view_share_bg)
    void onShareBg() {
        finish();
    }

    @OnClick(R2.id.view_share_content)
    void onShareContent() {

    }
}
