/*
 * About screen, reached through ARouter. It sets the title bar, opens the feedback page or the
 * user-agreement web page when their rows are tapped, and shows the version name. It also counts
 * rapid taps on the skin label, and once ten quick taps build up it saves the skin status through
 * VersionManagementUtil. Its presenter is the empty NonePresenter, used here for the page starter
 * and for event reporting.
 */
package com.rr.biz.setting.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.ChannelUtil;
import com.rr.biz.common.util.GoPageUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.common.widget.SimpleTitleBarListener;
import com.rr.biz.setting.ui.view.AboutView;
import com.rr.core.widget.titlebar.ITitleBar;
import com.rr.hitube.R;

@Route(path = "/setting/ui/about")
public class AboutFragment extends BaseMVPFragment<AboutFragment.NonePresenter> implements AboutView {


    @BindView(R.id.rl_user_agreement)
    RelativeLayout rlUserAgreement;
    @BindView(R.id.rl_user_feedback)
    RelativeLayout rlUserFeedback;
    @BindView(R.id.version_code_tv)
    TextView versionCodeTv;


    @Override
    protected int getLayoutId() {
        return R.layout.about_fragment_layout;
    }


    /**
     * skin counts consecutive quick taps, and lastTime holds the previous tap time in
     * milliseconds. Both last only as long as this fragment instance.
     */
    private int skin;
    private long lastTime;

    @OnClick(R.id.tv_skin)
    void onSkin(){
        //10次连续点击(每次间隔不超过1秒)后保存皮肤状态
        if (System.currentTimeMillis() - lastTime > 1000) {
            // lastTime starts at 0, so the first tap always resets the count. Taps 0, 800 and 2000
            // ms apart from the first count 1, 2, then reset to 1.
            skin = 0;
        }
        skin++;
        lastTime = System.currentTimeMillis();
        // The counter is not reset after saving, so each further quick tap past ten saves again.
        if (skin >= 10) {
            VersionManagementUtil.saveSkinStatus();
        }
    }



    @Override
    @SuppressLint("SetTextI18n")
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        ITitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitleText(getString(R.string.about_us));
            titleBar.setTitleBarListener(new SimpleTitleBarListener());
        }
        rlUserFeedback.setOnClickListener(v -> {
            TitleBarActivity.goPage(AboutFragment.this, FeedbackFragment.class);
            getPresenter().onEvent("v125tab1c9");
        });
        rlUserAgreement.setOnClickListener(v -> {
            GoPageUtil.goPageWebView(getPresenter().getStarter(), "user-agreement",
                    getString(R.string.user_agreement), false);
        });
        versionCodeTv.setText(String.format(getString(R.string.version_code_string), ChannelUtil.getVersionName()));
    }

    /**
     * Presenter that adds nothing to BasePagePresenter; FeedbackResultFragment reuses it too.
     */
    public static class NonePresenter extends BasePagePresenter<AboutView> {
        public NonePresenter(AboutView view) {
            super(view);
        }
    }
}
