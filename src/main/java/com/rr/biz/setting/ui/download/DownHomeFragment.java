/*
 * Hosts the download tab pages and a storage bar showing how much device storage is used out of
 * the total reported by DownHomePresenter. The fragment creates that presenter for its
 * TabIndicatorFragment base and refreshes the bar when a page is selected or the fragment becomes
 * visible. It logs a tracking event for pages 1 to 3 and forwards page start and end statistics to
 * the current child page.
 */
package com.rr.biz.setting.ui.download;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.ui.TabIndicatorFragment;
import com.rr.biz.common.ui.presenter.TabIndicatorPresenter;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.setting.ui.download.presenter.DownHomePresenter;
import com.rr.biz.setting.ui.download.view.DownHomeView;
import com.rr.hitube.R;

@Route(path = "/setting/ui/downloadhome")
public class DownHomeFragment extends TabIndicatorFragment implements DownHomeView{

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.tv_storage_size)
    TextView tvStorageSize;
    /**
     * Set in onCreatePresenter, so showUI must not run before the base has created the presenter.
     */
    DownHomePresenter downHomePresenter;
    public DownHomePresenter getDownHomePresenter() {
        return downHomePresenter;
    }

    @Override
    protected TabIndicatorPresenter onCreatePresenter() {
        downHomePresenter = new DownHomePresenter(this);
        return downHomePresenter;
    }

    /**
     * Returns false; page start and end are instead forwarded to the current child in
     * setUserVisibleHint.
     */
    @Override
    public boolean isAutomaticBurying() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return com.rr.biz.setting.R.layout.fragment_download_home;
    }


    @Override
    protected void setViews(View rootView, @Nullable Bundle savedInstanceState) {
        super.setViews(rootView, savedInstanceState);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showUI();
                // Page 0 logs no event; pages 1, 2 and 3 each log their own event id.
                switch (position){
                    case 1:
                        BuriedPointUtil.onEvent("sp8tab3c5");
                        break;
                    case 2:
                        BuriedPointUtil.onEvent("sp8tab3c6");
                        break;
                    case 3:
                        BuriedPointUtil.onEvent("sp8tab3c7");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        BaseMVPFragment fragment = null;
        Fragment mCurrentFrgment =  adapter.getCurrentFragment();
        if(mCurrentFrgment!=null&&mCurrentFrgment instanceof BaseMVPFragment){
            fragment = (BaseMVPFragment) mCurrentFrgment;
        }
        if (isVisibleToUser) {
            // Visibility can change before the presenter exists, so the bar is refreshed only once
            // it does.
            if(getDownHomePresenter()!=null){
                showUI();
            }
            //统计页面
            if (fragment!= null) fragment.onPageStart();
        } else {
            //统计页面
            if (fragment!= null)fragment.onPageEnd();
        }
    }

    @Override
    public void showUI() {
        // t is used bytes, total storage minus available internal memory; pro is the used share in
        // percent and nPro the free share. For example, 64 GB total with 16 GB free gives t of 48
        // GB, pro 75 and nPro 25, so the 10 to 30 drawable is chosen.
        long t = getDownHomePresenter().getStorageSize()-StringUtil.getAvailableInternalMemorySize();
        int pro = (int) ((t*100)/getDownHomePresenter().getStorageSize());
        int nPro = 100-pro;
        // Free space above 30% takes download_progress30, below 10% takes download_progress10, and
        // 10 to 30 inclusive takes download_progress10_30.
        if(nPro>30){
            progress.setProgressDrawable(mContext.getResources().getDrawable(com.rr.biz.setting.R.drawable.download_progress30));
        }else if(nPro<10){
            progress.setProgressDrawable(mContext.getResources().getDrawable(com.rr.biz.setting.R.drawable.download_progress10));
        }else{
            progress.setProgressDrawable(mContext.getResources().getDrawable(com.rr.biz.setting.R.drawable.download_progress10_30));
        }
        progress.setProgress(pro);
        tvStorageSize.setText(StringUtil.conversionSize(t)+" / "+StringUtil.conversionSize(getDownHomePresenter().getStorageSize()));
    }
}
