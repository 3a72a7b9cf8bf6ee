/*
 * Confirmation page with a single OK button that calls finish. setViews puts the user-feedback
 * title on the title bar when one exists. It reuses AboutFragment.NonePresenter, so it has no
 * presenter logic of its own.
 */
package com.rr.biz.setting.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.widget.SimpleTitleBarListener;
import com.rr.biz.setting.R;
import com.rr.biz.setting.ui.view.AboutView;
import com.rr.core.widget.titlebar.ITitleBar;

public class FeedbackResultFragment extends BaseMVPFragment<AboutFragment.NonePresenter> implements AboutView {
    @Override
    protected int getLayoutId() {
        return R.layout.feed_back_success_layout;
    }

    @OnClick(R.id.ok)
    public void onClick() {
        finish();
    }

    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        ITitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitleText(getString(R.string.user_feedback));
            titleBar.setTitleBarListener(new SimpleTitleBarListener());
        }
    }
}
