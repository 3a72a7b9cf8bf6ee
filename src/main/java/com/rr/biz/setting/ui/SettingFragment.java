/*
 * Shows the settings list and two text actions, passes every user action to SettingPresenter, and
 * lets the presenter push rows back. setViews builds the RecyclerView with a SettingAdapter. The
 * presenter adds rows through updata and redraws one row through updateList, while row taps hand
 * the row's bound SettingViewModel and position to the presenter.
 */
package com.rr.biz.setting.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.widget.SimpleTitleBarListener;
import com.rr.biz.setting.ui.adapter.SettingAdapter;
import com.rr.biz.setting.ui.presenter.SettingPresenter;
import com.rr.biz.setting.ui.view.SettingView;
import com.rr.biz.setting.ui.viewmodel.SettingViewModel;
import com.rr.hitube.R;

import java.util.List;

@Route(path = "/setting/ui/setting")
public class SettingFragment extends BaseMVPFragment<SettingPresenter>  implements SettingView {
    @BindView(com.rr.biz.setting.R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.rr.biz.setting.R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(com.rr.biz.setting.R.id.tv_sign_out)
    TextView tvSignOut;

    SettingAdapter settingAdapter;

    @Override
    protected int getLayoutId() {
        return com.rr.biz.setting.R.layout.fragment_setting;
    }

    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        // The title bar may be absent, so it is set up only when getTitleBar returns one.
        if (null != getTitleBar()) {
            getTitleBar().setTitleText(getText(com.rr.biz.setting.R.string.text_user_setting));
            //设置事件
            getTitleBar().setTitleBarListener(new SimpleTitleBarListener());
        }

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        settingAdapter = new SettingAdapter();
        // Change animations are turned off next, so updateList's notifyItemChanged redraws a row
        // in place instead of cross-fading it; that cast relies on the default animator being a
        // SimpleItemAnimator.
        recyclerview.setAdapter(settingAdapter);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);

        settingAdapter.setOnItemClickListener((holder, position) -> {
            // The cast assumes every row is bound to a SettingViewModel.
            SettingViewModel settingExtViewModel = (SettingViewModel) holder.getBindModel();
            getPresenter().onItemClick(settingExtViewModel, position);
        });

    }

    @Override
    public void updata(List<SettingViewModel> list) {
        // Rows go to the adapter created in setViews, so this must not run before setViews.
        settingAdapter.addData(list);
    }

    @Override
    public void updateList(int position) {
        settingAdapter.notifyItemChanged(position);
    }

    @OnClick(com.rr.biz.setting.R.id.tv_agreement)
    void onAgreementClick() {
        getPresenter().onAgreementClick();
    }

    @OnClick(com.rr.biz.setting.R.id.tv_sign_out)
    void onSignOutClick(){
        getPresenter().onSignOutClick();
    }
}
