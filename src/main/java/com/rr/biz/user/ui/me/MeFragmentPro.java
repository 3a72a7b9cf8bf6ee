package com.rr.biz.user.ui.me;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.user.R;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.ui.me.presenter.MePresenter;
import com.rr.biz.user.ui.me.view.MeView;
import com.rr.biz.user.ui.me.viewmodel.MineViewModel;
import com.rr.core.image.ImageLoader;

import java.util.List;

@Route(path = "/user/ui/mepro")
public class MeFragmentPro extends BaseMVPFragment<MePresenter> implements MeView {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_mail)
    TextView tvUserMail;

    /**
     * 获取用户信息
     */
    private void request() {
        getPresenter().getUserInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_pro;
    }

    @Override
    public String getPageName() {
        return "MeFragment";
    }

    @Override
    public void hasMessage(boolean hasMessage) {

    }

    @Override
    public void hideHead() {

    }

    // 不使用自动埋点
    @Override
    public boolean isAutomaticBurying() {
        return false;
    }

    @OnClick(R.id.view_about)
    void onAboutClick() {
        getPresenter().onAboutClick();
    }

    @OnClick(R.id.view_feedback)
    void onFeedback() {
        getPresenter().onFeedClick();
    }

    @OnClick(R.id.history_container)
    void onHistoryClick() {
        getPresenter().onHistoryClick();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (isUserVisibleHint) {
            onPageEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUserVisibleHint) {
            onPageStart();
            request();
        }
    }

    @OnClick(R.id.view_setting)
    void onSettingClick() {
        getPresenter().onSettingClick();
    }

    @OnClick(R.id.view_share)
    void onShareClick() {
        getPresenter().onShareClick();
    }

    @Override
    public void runAnimation() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            onPageStart();
            request();
        } else {
            onPageEnd();
        }
    }

    @Override
    public void updateLoginStatus(UserModel user) {
        tvUserName.setText(user.getName());
        tvUserMail.setText(user.getEmail());
        ImageLoader.with(this).load(user.getPicture()).placeholder(R.color.color_000000_alpha00).notInitBefore().oldPlaceholder(true).diskCacheStrategy(2).small().circle().into(ivAvatar);
    }

    @Override
    public void updateUI(List<MineViewModel> list) {

    }
}
