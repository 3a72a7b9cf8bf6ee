/*
 * Backs a tabbed pager. onViewCreated makes sure a TabIndicatorRepository exists and then calls
 * getTitles. Subclasses fill the repository in getTitles and tell the view to updateTabs. getItem
 * builds the page fragment that the view's pager adapter asks for at each position.
 */
package com.rr.biz.common.ui.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.rr.biz.common.ui.repository.TabIndicatorRepository;
import com.rr.biz.common.ui.view.TabIndicatorView;
import com.rr.core.inject.annotation.Repository;

/**
 * Presenter of a tabbed pager: getTitles fills the repository and calls updateTabs, getItem
 * builds the page of a tab.
 */
public abstract class TabIndicatorPresenter<VIEW extends TabIndicatorView> extends BasePagePresenter<VIEW> {
    @Repository
    private TabIndicatorRepository tabIndicatorRepository;

    public TabIndicatorPresenter(VIEW view) {
        super(view);
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        if (tabIndicatorRepository == null) {
            tabIndicatorRepository = new TabIndicatorRepository();
        }
        // Runs after the repository is ensured, so getTitles can always write into it.
        getTitles();
    }

    public abstract Fragment getItem(int position);

    protected abstract void getTitles();

    public TabIndicatorRepository getTabIndicatorRepository() {
        return tabIndicatorRepository;
    }
}
