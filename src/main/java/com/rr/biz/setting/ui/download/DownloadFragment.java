/*
 * Shows the download list as an MVP view. DownloadPresenter owns the data and actions, while this
 * fragment renders the repository's items, refreshes single rows and swaps in empty states. Row
 * taps go through DownloadAdapter's listener to the matching presenter methods. Page statistics
 * start when the fragment becomes visible, or resumes while visible, and end on the reverse; each
 * end first resets the adapter's UI through onBlankClick.
 */
package com.rr.biz.setting.ui.download;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.ui.helper.LanguageChangeHelper;
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.biz.setting.R;
import com.rr.biz.setting.ui.adapter.DownloadAdapter;
import com.rr.biz.setting.ui.download.presenter.DownloadPresenter;
import com.rr.biz.setting.ui.view.DownloadView;
import com.rr.core.image.ImageLoader;
import com.rr.core.image.ImageRequest;
import com.rr.core.uiframe.view.EmptyDisplayView;

@Route(path = "/setting/ui/download")
public class DownloadFragment extends BaseMVPFragment<DownloadPresenter> implements DownloadView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in setViews; onBlankClick guards for null, but updateMainList expects setViews to
     * have run.
     */
    DownloadAdapter downloadAdapter;
    ImageRequest.RequestManager imageRequest;

    @BindView(R.id.empty_layout)
    EmptyDisplayLayout emptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download;
    }


    @Override
    protected void setViews(View rootView, @Nullable Bundle savedInstanceState) {
        super.setViews(rootView, savedInstanceState);
        // Tied to this fragment and handed to the adapter for loading row images.
        imageRequest = ImageLoader.with(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row callback only forwards its bean to the presenter; onGoTips maps to onGoClick.
        downloadAdapter = new DownloadAdapter(imageRequest, new DownloadAdapter.DownloadClickListener() {
            @Override
            public void onPalyerClick(DownloadBean bean) {
                getPresenter().onPalyerClick(bean);
            }

            @Override
            public void onTipsClick(DownloadBean bean) {
                getPresenter().onTipsClick(bean);
            }

            @Override
            public void onDeleteClick(DownloadBean bean) {
                getPresenter().onDeleteClick(bean);
            }

            @Override
            public void onResumeClick(DownloadBean bean) {
                getPresenter().onResumeClick(bean);
            }

            @Override
            public void onPauseClick(DownloadBean bean) {
                getPresenter().onPauseClick(bean);
            }

            @Override
            public void onGoTips() {
                getPresenter().onGoClick();
            }
        });
        // After the adapter is attached, change animations are turned off so repeated per-row
        // refreshes from updateDownloadText redraw in place without the default crossfade.
        recyclerview.setAdapter(downloadAdapter);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding runs onBlankClick before onPageEnd, the same order onPause uses.
        if(isVisibleToUser){
            onPageStart();
        }else{
            onBlankClick();
            onPageEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle events count only while this page is the visible tab, so a hidden tab's resume
        // or pause neither starts nor ends statistics.
        if(isUserVisibleHint){
            onPageStart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(isUserVisibleHint){
            onBlankClick();
            onPageEnd();
        }
    }

    @Override
    public void updateDownloadText(int postion) {
        // The view may already be gone when the presenter reports progress.
        if (recyclerview == null) {
            return;
        }
        // Only a row currently laid out at that position is refreshed; if it is off screen or not
        // a DownloadViewHolder, nothing happens.
        RecyclerView.ViewHolder vHolder = recyclerview.findViewHolderForAdapterPosition(postion);
        if (vHolder != null && vHolder instanceof DownloadAdapter.DownloadViewHolder) {
            DownloadAdapter.DownloadViewHolder vh = (DownloadAdapter.DownloadViewHolder) vHolder;
            downloadAdapter.updateItemDate(vh, postion);
        }
    }


    @Override
    public boolean isAutomaticBurying() {
        return false;
    }


    @Override
    public void updateMainList() {
        downloadAdapter.setData(getPresenter().getDownloadRepository().getItemDatas());
    }

    /**
     * Type 0 shows the empty-list image for the current language; any other type shows the
     * repository's tips text. In both cases the retry action calls the presenter's onGoClick.
     */
    @Override
    public void updateEmpty(int type) {
        View view = null;
        switch (type) {
            case 0:
                view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_download, null, false);
                ((ImageView) view.findViewById(R.id.iv_content)).setImageResource(getLanguage());
                break;
            default:
                view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_download_type, null, false);
                ((TextView)view.findViewById(R.id.tv_reload)).setText(getPresenter().getDownloadRepository().getTips());
                break;
        }
        if (view != null) {
            emptyLayout.setEmptyView(view);
        }
        emptyLayout.setOnRetryListener(() -> getPresenter().onGoClick());

    }

    /**
     * Also reached from taps on the list and the empty layout, and from hiding or pausing the
     * page.
     */
    @OnClick(R.id.tv_go)
    void onBlankClick() {
        if (downloadAdapter != null) {
            downloadAdapter.updateUI();
        }
    }

    @OnClick(R.id.recyclerview)
    void onRecyclerviewClick() {
        onBlankClick();
    }

    @OnClick(R.id.empty_layout)
    void onEmptyLayout() {
        onBlankClick();
    }

    /**
     * Picks the empty-state image for the current locale code; "en" and any unrecognised code fall
     * through to the English image.
     */
    public int getLanguage() {
        switch (LanguageChangeHelper.getLanguage()) {
            case "zh_CN":
                return R.mipmap.img_download_zhongwen;
            case "zh_TW":
                return R.mipmap.img_download_fanti;
            case "ms_MY":
                return R.mipmap.img_download_malaiyu;
            default:
                return R.mipmap.img_download_yingwen;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view; setViews creates a new one if the view is rebuilt.
        imageRequest = null;
    }

    @Override
    public void noList() {
        // Guarded because this can be called when the view is not present.
        if (emptyLayout != null) {
            emptyLayout.showEmpty();
        }
    }

    @Override
    public EmptyDisplayView getEmptyDisplayView() {
        return emptyLayout;
    }
}
