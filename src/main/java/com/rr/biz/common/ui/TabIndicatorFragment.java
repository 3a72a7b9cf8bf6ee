/*
 * Shows a ViewPager of tab pages and, when the layout has one, a MagicIndicator row of titles. Tab
 * count, titles and pages all come from the presenter. The indicator's CommonNavigatorAdapter
 * reads its count from the same TabPagerAdapter, so the two stay in step. updateTabs is the single
 * refresh point: it rebuilds the pages, then the titles, then the title-bar text. Subclasses
 * supply the presenter and may restyle the titles by overriding getPagerTitleView.
 */
package com.rr.biz.common.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rr.biz.common.R;
import com.rr.biz.common.ui.presenter.TabIndicatorPresenter;
import com.rr.biz.common.ui.repository.TabIndicatorRepository;
import com.rr.biz.common.ui.view.TabIndicatorView;
import com.rr.biz.common.ui.viewmodel.TabItemViewModel;
import com.rr.core.utils.DisplayUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tabbed pager: the layout needs viewpager (ViewPager) and may have tabLayout (MagicIndicator).
 * Tabs come from the presenter's TabIndicatorRepository.
 */
public abstract class TabIndicatorFragment extends BaseMVPFragment<TabIndicatorPresenter> implements TabIndicatorView {

    protected ViewPager viewpager;
    protected MagicIndicator indicator;
    protected TabPagerAdapter adapter;
    /**
     * Null when the layout has no tabLayout; updateTabs checks for that before notifying.
     */
    private CommonNavigatorAdapter navigatorAdapter;

    @Override
    protected abstract TabIndicatorPresenter onCreatePresenter();

    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        viewpager = view.findViewById(R.id.viewpager);
        indicator = view.findViewById(R.id.tabLayout);
        adapter = new TabPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        if (indicator != null) {
            CommonNavigator navigator = new CommonNavigator(getContext());
            navigator.setAdjustMode(getAdjustMode());
            navigatorAdapter = new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The tab count is the pager's count, so tabs and pages come from the same
                    // repository.
                    return adapter.getCount();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int index) {
                    return getPagerTitleView(context, index);
                }
            };
            navigator.setAdapter(navigatorAdapter);
            indicator.setNavigator(navigator);
            // The binding moves the indicator's selection as pages are swiped.
            ViewPagerHelper.bind(indicator, viewpager);
        }
    }

    /**
     * Title of one tab; a tap selects that page.
     */
    public IPagerTitleView getPagerTitleView(Context context, final int index) {
        TabTitleView titleView = new TabTitleView(context);
        // getPageTitle returns "" past the end of the titles, so the tab is then blank and no
        // exception is thrown.
        titleView.setText(adapter.getPageTitle(index));
        titleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
        return titleView;
    }

    /**
     * True spreads the tabs evenly over the indicator's width.
     */
    public boolean getAdjustMode() {
        // Default false: each tab keeps the width of its own text.
        return false;
    }

    @Override
    public void updateTabs() {
        // POSITION_NONE in the pager adapter makes this call drop and rebuild every page.
        adapter.notifyDataSetChanged();
        if (navigatorAdapter != null) navigatorAdapter.notifyDataSetChanged();
        updateTitleText();
    }

    @Override
    public void updateTitleText() {
        TabIndicatorRepository repository = getPresenter().getTabIndicatorRepository();
        // The title is set only when the host gives a title bar and the repository has title text.
        // Otherwise the current title is left alone.
        if (getTitleBar() != null && repository != null && repository.getTitleText() != null) {
            getTitleBar().setTitleText(repository.getTitleText());
        }
    }

    /**
     * FragmentStatePagerAdapter over the presenter's tabs, kept as a nested class so it can reach
     * getPresenter().
     */
    public class TabPagerAdapter extends FragmentStatePagerAdapter {
        private Fragment currentFragment;

        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The presenter creates the fragment for each position the pager asks for.
            return getPresenter().getItem(position);
        }

        @Override
        public int getCount() {
            TabIndicatorRepository repository = getPresenter().getTabIndicatorRepository();
            // 0 until the presenter has a repository, which gives an empty pager.
            return repository == null ? 0 : repository.getCount();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            TabIndicatorRepository repository = getPresenter().getTabIndicatorRepository();
            // Example: with 3 titles, position 3 returns "" instead of reading past the end.
            if (repository == null || repository.getTitles() == null || position >= repository.getTitles().size()) {
                return "";
            }
            TabItemViewModel item = repository.getTitles().get(position);
            return item.getTitle();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every old page as gone, so notifyDataSetChanged replaces them with fresh
            // fragments and no stale page is left showing.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The pager passes in the page it now shows. Keeping it gives getCurrentFragment the
            // visible tab.
            currentFragment = (Fragment) object;
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }
    }

    /**
     * Default tab title: grey, black and bold when selected.
     */
    static class TabTitleView extends TextView implements IPagerTitleView {
        TabTitleView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // 10dp of horizontal padding, converted to pixels for this screen.
            int padding = DisplayUtil.convertDIP2PX(10);
            setPadding(padding, 0, padding, 0);
            setTextSize(15);
            // Every tab starts in the unselected style; the indicator calls onSelected for the
            // current one.
            onDeselected(0, 0);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            setTextColor(0xFF222222);
            setTypeface(Typeface.DEFAULT_BOLD);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            setTextColor(0xFF999999);
            setTypeface(Typeface.DEFAULT);
        }

        /**
         * No change during a swipe. Colour and weight switch only on select and deselect.
         */
        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        }
    }
}
