/*
 * Drives the download screen's tab strip. getTitles builds four tabs, stores them with their count
 * in the tab repository, and then tells the view to refresh and show. getItem later turns each
 * tab's data value into a new list fragment. The tab id travels to that fragment in its arguments,
 * where the download list presenter reads it back as its type.
 */
package com.rr.biz.setting.ui.download.presenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.rr.biz.common.ui.presenter.TabIndicatorPresenter;
import com.rr.biz.common.ui.viewmodel.TabItemViewModel;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.setting.R;
import com.rr.biz.setting.ui.download.DownloadAllFragment;
import com.rr.biz.setting.ui.download.DownloadImageFragment;
import com.rr.biz.setting.ui.download.DownloadMusicFragment;
import com.rr.biz.setting.ui.download.DownloadVideoFragment;
import com.rr.biz.setting.ui.download.view.DownHomeView;

import java.util.ArrayList;
import java.util.List;

public class DownHomePresenter extends TabIndicatorPresenter<DownHomeView> {

    public static final int TAB_TITLE_ALL = 0;
    public static final int TAB_TITLE_MUSIC = 1;
    public static final int TAB_TITLE_VIDEO = 2;
    public static final int TAB_TITLE_IMAGE = 3;
    /**
     * Read once when the presenter is built; getStorageSize returns this value without reading it
     * again.
     */
    private long storageSize = StringUtil.getInternalMemorySize();


    public DownHomePresenter(DownHomeView uiView) {
        super(uiView);
    }

    @Override
    public Fragment getItem(int position) {
        TabItemViewModel model = getTabIndicatorRepository().getTitles().get(position);
        Fragment fragment = null;
        // Tabs are added in id order, so position equals the id: position 2 holds TAB_TITLE_VIDEO
        // and yields a DownloadVideoFragment. Any id outside 0 to 2 falls to the image fragment.
        switch ((int) model.getData()) {
            case TAB_TITLE_ALL:
                fragment = new DownloadAllFragment();
                break;
            case TAB_TITLE_MUSIC:
                fragment = new DownloadMusicFragment();
                break;
            case TAB_TITLE_VIDEO:
                fragment = new DownloadVideoFragment();
                break;
            default:
                fragment = new DownloadImageFragment();
                break;
        }
        Bundle bundle = new Bundle();
        // The key "key_param_id" must match the one read in DownloadPresenter.onViewCreated.
        bundle.putInt("key_param_id", (int) model.getData());
        fragment.setArguments(bundle);
        return fragment;
    }

    public long getStorageSize(){
        return storageSize;
    }

    @Override
    protected void getTitles() {
        List<TabItemViewModel> tabItemViewModels = new ArrayList<>();
        tabItemViewModels.add(new TabItemViewModel(getString(R.string.download_title_all), TAB_TITLE_ALL));
        tabItemViewModels.add(new TabItemViewModel(getString(R.string.download_title_song), TAB_TITLE_MUSIC));
        tabItemViewModels.add(new TabItemViewModel(getString(R.string.download_title_video), TAB_TITLE_VIDEO));
        tabItemViewModels.add(new TabItemViewModel(getString(R.string.download_title_image), TAB_TITLE_IMAGE));
        getTabIndicatorRepository().setTitles(tabItemViewModels);
        getTabIndicatorRepository().setCount(tabItemViewModels.size());
        getUIView().updateTabs();
        getUIView().showUI();
    }
}
