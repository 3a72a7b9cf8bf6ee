/*
 * Hosts the tabbed home screen on a ViewPager supplied by TabIndicatorFragment, with a header that
 * switches between a reward countdown with search box and a plain app name with search icon.
 * HomePresenter, created in onCreatePresenter, drives the header through showCountdown and
 * showReceivePrize and handles reward clicks. Visibility changes of this fragment are forwarded to
 * whichever child page is current, so only that page records its start and end. Swiping to
 * positions 1 and 2 reports tracking events, and either search view opens the search screen.
 */
package com.rr.hitube.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.ui.CommonActivity;
import com.rr.biz.common.ui.TabIndicatorFragment;
import com.rr.biz.common.ui.presenter.TabIndicatorPresenter;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.hitube.R;
import com.rr.hitube.ui.home.presenter.HomePresenter;
import com.rr.hitube.ui.home.view.HomeView;
import com.rr.hitube.ui.search.SearchFragment;

@Route(path = "/home/ui/home")
public class HomeFragment extends TabIndicatorFragment implements HomeView {
    @BindView(R.id.tv_hour_reward)
    TextView tvHourReward;
    @BindView(R.id.iv_hour_reward)
    ImageView ivHourReward;
    @BindView(R.id.tv_app_name)
    View tvAppName;
    @BindView(R.id.view_hour_reward)
    View viewHourReward;
    @BindView(R.id.et_container)
    View etContainer;
    @BindView(R.id.iv_search)
    View ivSearch;

    /**
     * Set in onCreatePresenter and kept as the concrete type so click handlers can call
     * HomePresenter methods without casting getPresenter().
     */
    HomePresenter homePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public boolean isAutomaticBurying() {
        return false;
    }

    @Override
    protected TabIndicatorPresenter onCreatePresenter() {
        homePresenter = new HomePresenter(this);
        return homePresenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isUserVisibleHint){
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isUserVisibleHint){
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the page currently shown receives onPageStart or onPageEnd; a current page that is
        // null or not a BaseMVPFragment gets nothing.
        Fragment fragment = adapter.getCurrentFragment();
        BaseMVPFragment currentFragment = null;
        if (fragment instanceof BaseMVPFragment) {
            currentFragment =  (BaseMVPFragment) fragment;
        }
        if (isVisibleToUser) {
            if (currentFragment != null) {
                currentFragment.onPageStart();
            }
        } else {
            if (currentFragment != null) {
                currentFragment.onPageEnd();
            }
        }
    }

    @Override
    protected void setViews(View parent, @Nullable Bundle savedInstanceState) {
        super.setViews(parent, savedInstanceState);
        initVersion();
        // Keeps up to three pages on each side of the current one alive, so swiping between tabs
        // does not rebuild their fragments.
        viewpager.setOffscreenPageLimit(3);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 and positions above 2 report nothing.
                if (position == 1) {
                    getPresenter().onEvent("v125tab1c1");
                }
                if (position == 2) {
                    getPresenter().onEvent("sp11c1");
                }
            }
        });
    }

    @Override
    public void showCountdown(String formatTime) {
        // The presenter passes the already formatted remaining time; this only swaps the icon and
        // the text.
        ivHourReward.setImageResource(R.drawable.ic_bounty_time);
        tvHourReward.setText(formatTime);
    }

    @Override
    public void showReceivePrize() {
        // Once the countdown ends, the same view shows the gold icon and the receive label, and a
        // click then goes to HomePresenter.onRewardClick.
        ivHourReward.setImageResource(R.drawable.ic_bounty_gold);
        tvHourReward.setText(getString(R.string.text_receive));
    }

    @OnClick(R.id.view_hour_reward)
    void onRewardClick() {
        homePresenter.onRewardClick();
    }

    @OnClick({R.id.et_container, R.id.iv_search})
    public void tick() {
        BuriedPointUtil.onEvent("click10001");
        // A negative request code means no result is delivered back, so this behaves like a plain
        // start of the search screen.
        startActivityForResult(CommonActivity.createIntent(mContext, SearchFragment.class.getName(), null), -1);
    }

    @Override
    public void initVersion() {
        // The two branches are exact opposites: the gold build shows the reward view and search
        // box, the other shows the app name and search icon.
        if (VersionManagementUtil.isGoldVersion) {
            viewHourReward.setVisibility(View.VISIBLE);
            etContainer.setVisibility(View.VISIBLE);
            tvAppName.setVisibility(View.GONE);
            ivSearch.setVisibility(View.GONE);
        } else {
            viewHourReward.setVisibility(View.GONE);
            etContainer.setVisibility(View.GONE);
            tvAppName.setVisibility(View.VISIBLE);
            ivSearch.setVisibility(View.VISIBLE);
        }
    }
}
