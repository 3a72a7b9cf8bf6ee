/*
 * Builds the fragment for each bottom-tab tag and manages those fragments through the
 * FragmentSwitchTabAdapter base. Five fixed tags map to a home fragment or to router-built pages.
 * The five deploy tags map by position to the TabModel list passed to setTabTabModel, so that list
 * must be set before those tabs are created. Any tag that yields no fragment gets the router's
 * empty page. On memory pressure, tagged fragments other than the current one are removed, and a
 * repeat click on a tab refreshes it if it is a BaseMVPFragment.
 */
package com.rr.hitube.ui.adapter;

import android.content.ComponentCallbacks2;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.rr.biz.common.model.TabModel;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.util.AppAddressUtils;
import com.rr.core.router.Router;
import com.rr.hitube.ui.home.HomeFragment;

import java.util.List;

public class MainFragmentAdapter extends FragmentSwitchTabAdapter {


    public static final String TAB_HOME = "home";
    public static final String TAB_GOLD = "gold";
    public static final String TAB_DOWNLOAD = "download";
    public static final String TAB_USER_PRO = "user_pro";
    public static final String TAB_USER = "user";
    public static final String TAB_DEPLOY_0 = "deploy0";
    public static final String TAB_DEPLOY_1 = "deploy1";
    public static final String TAB_DEPLOY_2 = "deploy2";
    public static final String TAB_DEPLOY_3 = "deploy3";
    public static final String TAB_DEPLOY_4 = "deploy4";

    /**
     * Tab configuration where entry i backs tag deploy i; it stays null until setTabTabModel runs.
     */
    List<TabModel> tabModels;
    /**
     * Stored and returned as given; nothing in this class reads it.
     */
    private String secondaryTab;
    /**
     * onTrimMemory scans tags in this order, and all ten tags are listed even when fewer deploy
     * entries exist.
     */
    private static final String[] TAB_TAGS = {TAB_HOME, TAB_GOLD, TAB_DOWNLOAD, TAB_USER_PRO, TAB_USER,
            TAB_DEPLOY_0, TAB_DEPLOY_1, TAB_DEPLOY_2,TAB_DEPLOY_3,TAB_DEPLOY_4};

    public MainFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected Fragment createFragment(String tag) {
        Fragment fragment = null;
        switch (tag) {
            case TAB_HOME:
                fragment = new HomeFragment();
                break;
            case TAB_GOLD:
                fragment = (Fragment) Router.getInstance().buildObj("/gold/ui/gold").getObj();
                break;
            case TAB_USER_PRO:
                fragment = (Fragment) Router.getInstance().buildObj("/user/ui/mepro").getObj();
                break;
            case TAB_USER:
                fragment = (Fragment) Router.getInstance().buildObj("/user/ui/me").getObj();
                break;
            case TAB_DOWNLOAD:
                fragment = (Fragment) Router.getInstance().buildObj("/setting/ui/downloadhome").getObj();
                break;
            // Each deploy tag checks the list size first: with two models, deploy0 and deploy1 get
            // page fragments, while deploy2 to deploy4 stay null and fall through to the empty
            // page.
            case TAB_DEPLOY_0:
                if (tabModels != null && tabModels.size() > 0) {
                    fragment = getFragement(tabModels.get(0));
                }
                break;
            case TAB_DEPLOY_1:
                if (tabModels != null && tabModels.size() > 1) {
                    fragment = getFragement(tabModels.get(1));
                }
                break;
            case TAB_DEPLOY_2:
                if (tabModels != null && tabModels.size() > 2) {
                    fragment = getFragement(tabModels.get(2));
                }
                break;
            case TAB_DEPLOY_3:
                if (tabModels != null && tabModels.size() > 3) {
                    fragment = getFragement(tabModels.get(3));
                }
                break;
            case TAB_DEPLOY_4:
                if (tabModels != null && tabModels.size() > 4) {
                    fragment = getFragement(tabModels.get(4));
                }
                break;
            default:
                break;
        }
        // Covers unknown tags, missing models, and router or URL lookups that return null, so
        // callers get a fragment instead of null whenever the empty-page route resolves.
        if (fragment == null) {
            fragment = (Fragment) Router.getInstance().buildObj("/common/ui/empty_page").getObj();
        }
        return fragment;
    }

    /**
     * Prefixes the model's page URL with the thorjump scheme and resolves it through
     * AppAddressUtils; a null result is replaced by the empty page in createFragment.
     */
    private Fragment getFragement(TabModel model) {
        return AppAddressUtils.getFragment("thorjump://" + model.getPageUrl());
    }

    public String getSecondaryTab() {
        return secondaryTab;
    }

    public String[] getTabTags() {
        return TAB_TAGS;
    }

    public void setSecondaryTab(String secondaryTab) {
        this.secondaryTab = secondaryTab;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Levels below TRIM_MEMORY_UI_HIDDEN mean the UI is still visible, so nothing is dropped.
        if (level < ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            return;
        }
        try {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            boolean can = false;
            // Every tag except getmCurrentTag is removed in a single transaction, which keeps the
            // visible tab intact.
            for (String tag : getTabTags()) {
                if (!tag.equals(getmCurrentTag())) {
                    Fragment fragment = getFragmentManager().findFragmentByTag(tag);
                    if (fragment != null) {
                        ft.remove(fragment);
                        can = true;
                    }
                }
            }
            // Avoids committing a transaction that holds no removals.
            if (!can) {
                return;
            }
            // commitNowAllowingStateLoss lets the removal run even after the activity state has
            // been saved, which a plain commit would reject.
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
        }
    }


    @Override
    protected void repeatTagClick(Fragment fragment) {
        if (fragment instanceof BaseMVPFragment) {
            ((BaseMVPFragment) fragment).doRefresh();
        }
    }


    public void setTabTabModel(List<TabModel> tabModels) {
        this.tabModels = tabModels;

    }


}
