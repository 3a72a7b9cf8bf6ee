/*
 * Shows a video detail screen: a player, a list whose first row is the detail header followed by
 * related videos, and floating coin and reward popups. loadDetailPage resets the player, shows the
 * cover image and asks the presenter for the video's detail. The presenter answers through
 * updateDetailData, which hides the cover, fills the adapter, and then either prompts for login or
 * hands the watch URL to the player. The adapter, list, player and layout view call back into
 * anonymous listeners that share nowState, coinsPopup, rewardPopup and the tab host callback.
 * initPullLayout, run from setViews, must come first, because it creates the adapter and wires
 * those listeners.
 */
package com.rr.hitube.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.DialogParam;
import com.rr.biz.common.util.MapParams;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.core.appcontext.Starter;
import com.rr.core.router.Router;
import com.rr.core.uiframe.BaseActivity;
import com.rr.hitube.R;
import com.rr.hitube.layout.CoinsProgressPopuwindow;
import com.rr.hitube.layout.DetailLayoutView;
import com.rr.hitube.layout.RewardPopupwindow;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.Owner;
import com.rr.hitube.player.PlayerUIHelper;
import com.rr.hitube.player.RRVideoPlayer;
import com.rr.hitube.ui.adapter.DetailPageAdapter;
import com.rr.hitube.ui.detail.presenter.DetailPresenter;
import com.rr.hitube.ui.detail.view.DetailView;
import com.rr.hitube.ui.home.JsInjectFragment;
import com.rr.hitube.ui.main.MainActivity;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;
import com.rr.hitube.util.DownloadUtil;
import com.rr.hitube.utils.CommonUtil;
import com.rr.hitube.utils.LoginUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

import java.util.List;

public class DetailFragment extends BaseMVPFragment<DetailPresenter>
        implements DetailView {
    /**
     * Request code passed to the login route in updateDetailData; when that flow returns,
     * onActivityResult fetches the detail again for the current video.
     */
    public static final int LOGIN_REQUIRED_CODE = 19;
    /**
     * Checked in onActivityResult together with RESULT_OK to read the "subscriber" extra and
     * update the follow button.
     */
    public static final int SUBSCRIBER_REQUIRED_CODE = 20;
    @BindView(R.id.detail_listview)
    ListView detailList;
    @BindView(R.id.refresh_layout_detail_layout)
    SmartRefreshLayout refreshLayoutDetailLayout;
    @BindView(R.id.youtube_view)
    DetailLayoutView youtubeView;
    @BindView(R.id.video_player)
    RRVideoPlayer videoPlayer;
    @BindView(R.id.video_cover_img)
    ImageView coverImg;

    @BindView(R.id.vs_add_list)
    ViewStub vsAddList;

    /**
     * Built lazily by changeToView from the vsAddList stub, and null until a download needs it.
     */
    AddDownloadListViewHolder addDownloadListViewHolder;
    private DetailModel detailModel;
    private Context mContext;
    private DetailPageAdapter detailPageAdapter;
    /**
     * The video last passed to loadDetailPage. onActivityResult fetches again by its id, and
     * updateDetailData writes the resolved source URL into it.
     */
    private DetailModel.RelatedVideosBean videosBean;
    //0：最大化，-1:不显示，1：最小化
    private int nowState = -1;
    /**
     * Adapter callbacks. Like and dislike each send one of three rating strings, and the boolean
     * passed after it tells the presenter which button was pressed.
     */
    private DetailPageAdapter.DetailAdapterClickCallBack
            detailAdapterClickCallBack = new DetailPageAdapter.DetailAdapterClickCallBack() {
        @Override
        public void likeClick(String videoId, boolean isLike) {
            // For example, turning like on sends "LIKE" and turning it off sends "INDIFFERENT".
            getPresenter().likeOrDisLike(isLike ? "LIKE" : "INDIFFERENT", true);
            getPresenter().onEvent("click1107");
        }

        @Override
        public void disLikeClick(String videoId, boolean isDislike) {
            getPresenter().likeOrDisLike(isDislike ? "DISLIKE" : "INDIFFERENT", false);
            getPresenter().onEvent("click1108");
        }

        @Override
        public void onDownloadClick(DetailModel.RelatedVideosBean item) {
            DetailFragment.this.createTranslationAnimation();
        }

        // Logs the click, then sends logged-out users to login and otherwise starts a download. No
        // request code is passed here, so onActivityResult will not fetch the detail again.
        @Override
        public void onDownloadClick(DetailModel item) {
            BuriedPointUtil.onEvent("click1109", new MapParams.MapBuilder()
                    .buildParams("type2", videoPlayer.videosBean.isLimit() ? "Adult" : "normal").build());
            if (!LoginUtil.isLogin()) {
                Router.getInstance().buildNavigation("/user/ui/login")
                        .setStarter(((Starter) mContext))
                        .withInt("activity_type", 0).navigation();
                return;
            }
            // isDownload may defer the decision to its callback, which then starts the download
            // with the flag it receives. When isDownload returns true, the download starts at once
            // with false.
            if(DownloadUtil.INSTANCE.isDownload(getAttachActivity(), item.getVideoId(),
                    ok -> DownloadUtil.INSTANCE.downloadYouTube(item, 1, ok))) {
                DownloadUtil.INSTANCE.downloadYouTube(item, 1, false);
            }
        }

        @Override
        public void onOwnerClick(Owner owner) {
            OwnerFragment.Companion.goPage(DetailFragment.this, owner);
        }

        @Override
        public void onSubscriber(String params) {
            getPresenter().onSubscriber(params);
        }

        @Override
        public void cancelDownloadClick() {
            updateDownloadList();
        }
    };
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // The lookup runs before the position check, so getItem is also called for the header
            // row.
            DetailModel.RelatedVideosBean item = detailPageAdapter.getItem(position);
            // the first row is the detail header, not a related video
            if (position != 0) {
                if (item == null) {
                    return;
                }
                loadDetailPage(item);
            }
        }
    };
    /**
     * Player events: auto-advance to the next video, pausing and resuming the coin popup, and
     * state queries from the player.
     */
    private RRVideoPlayer.AutoPlayNextVideoListener autoPlayNextVideoListener = new RRVideoPlayer.AutoPlayNextVideoListener() {

        @Override
        public void playNext() {
            // Auto-play takes the adapter's first related video. If there is none, playback stops
            // there.
            DetailModel.RelatedVideosBean firstItem = detailPageAdapter.getFirstItem();
            if (firstItem == null) {
                return;
            }
            DetailFragment.this.loadDetailPage(firstItem);
            getPresenter().onEvent("click1105");
        }

        @Override
        public void vlogEnd(String goldText) {
            if (coinsPopup != null) {
                coinsPopup.showGoldText(goldText);
            }
        }

        @Override
        public void startedPlay(boolean downloadTaskRunning) {
            // The popups exist only in the gold version; in any other version nothing below runs.
            if (!VersionManagementUtil.isGoldVersion) {
                return;
            }
            // The reward popup is created once, and only for logged-out users. It is shown 30 ms
            // later, and skipped if the fragment has detached by then.
            if (rewardPopup == null && !LoginUtil.isLogin()) {
                rewardPopup = new RewardPopupwindow(mContext);
                youtubeView.postDelayed(() -> {
                    if (getActivity() != null) {
                        rewardPopup.show(youtubeView);
                    }
                }, 30L);
            }
            // downloadTaskRunning becomes showCoinCount's isRelateShow, so the coin popup appears
            // only when it is true.
            DetailFragment.this.showCoinCount(downloadTaskRunning);
        }

        @Override
        public void onPause() {
            if (coinsPopup != null) {
                coinsPopup.pause();
            }
        }

        @Override
        public void onResume() {
            if (coinsPopup != null) {
                coinsPopup.resume(youtubeView);
            }
        }

        @Override
        public void onEnd() {
            if (coinsPopup != null) {
                coinsPopup.pause();
            }
        }

        @Override
        public int getStatus() {
            return nowState;
        }

        @Override
        public List<DetailModel.PlayerFormats> getPlayFormats() {
            // Stays null until the first updateDetailData, so the player gets null until then.
            if (detailModel == null) {
                return null;
            }
            return detailModel.getPlayerFormats();
        }
    };
    /**
     * Reacts to the layout view's size changes. Maximizing hides the tab bar and shows the popups
     * again, minimizing does the reverse, and hiding resets the player.
     */
    private DetailLayoutView.Callback callback = new DetailLayoutView.Callback() {

        @Override
        public void goMax() {
            nowState = 0;
            if (tabHostHideCallback != null) {
                tabHostHideCallback.hideTabView();
            }
            if (rewardPopup != null) {
                rewardPopup.show(youtubeView);
            }
            if (coinsPopup != null) {
                coinsPopup.resume(youtubeView);
            }
        }

        @Override
        public void goMin() {
            nowState = 1;
            if (tabHostHideCallback != null) {
                tabHostHideCallback.showTabView();
            }
            videoPlayer.hideUiHelper();
            if (rewardPopup != null) {
                rewardPopup.dismiss();
            }
            if (coinsPopup != null) {
                coinsPopup.dissmiss();
            }
        }

        @Override
        public void onVideoClick() {
            videoPlayer.showUiHelper();
        }

        @Override
        public void onVideoViewHide() {
            // Back to -1, so getStatus reports the view as not shown.
            nowState = -1;
            videoPlayer.hideView(false);
            videoPlayer.reset();
        }
    };

    /**
     * A ViewStub can be inflated only once, so the holder is cached and later calls reuse it.
     */
    private void changeToView() {
        if (addDownloadListViewHolder == null) {
            addDownloadListViewHolder = AddDownloadListViewHolder.Companion.createdViewHolder(vsAddList.inflate());
        }
    }

    /**
     * Starts DetailActivity with the bean parcelled under "videoBean". CLEAR_TOP reuses an
     * existing instance in the task instead of stacking another one.
     */
    public static void goPage(Starter context, DetailModel.RelatedVideosBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("videoBean", bean);
        Intent intent = new Intent(context.getAttatchContext(), DetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void createTranslationAnimation() {
        // Inside MainActivity the host runs the animation; in any other activity this fragment's
        // own add-list holder runs it.
        if (getAttachActivity() instanceof MainActivity) {
            ((MainActivity) getAttachActivity()).createTranslationAnimation();
            return;
        }
        changeToView();
        addDownloadListViewHolder.createTranslationAnimation();
    }

    public void destroyVideo() {
        if (videoPlayer != null) {
            videoPlayer.onDestroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.detail_view_layout;
    }

    /**
     * Uses every bound view, so it must run after binding; setViews calls it.
     */
    public void initPullLayout() {
        refreshLayoutDetailLayout.setEnableRefresh(true);
        refreshLayoutDetailLayout.setRefreshHeader(new FalsifyHeader(mContext));
        refreshLayoutDetailLayout.setEnableLoadmore(false);
        detailPageAdapter = new DetailPageAdapter(mContext, detailAdapterClickCallBack);
        detailList.setAdapter(detailPageAdapter);
        detailList.setOnItemClickListener(onItemClickListener);
        videoPlayer.setAutoPlayNextVideoListener(autoPlayNextVideoListener);
        youtubeView.setCallback(callback);
    }

    @Override
    public void loadDetailPage(DetailModel.RelatedVideosBean videosBean) {
        // The player is reset and hidden and the cover is shown before fetching, so the previous
        // video stays out of sight while the new detail loads.
        youtubeView.setVisibility(View.VISIBLE);
        if (tabHostHideCallback != null) {
            tabHostHideCallback.hideTabView();
        }
        this.videosBean = videosBean;
        videoPlayer.reset();
        videoPlayer.hideView(true);
        videoPlayer.setVideoInfo(videosBean);
        coverImg.setVisibility(View.VISIBLE);
        // The result comes back through updateDetailData.
        getPresenter().getVideoDetail(videosBean.getVideoId());
        BuriedPointUtil.onEvent("v125tab1c6",
                MapParams.createParams(new MapParams.MapBuilder()
                        .buildParams("type", videosBean.isLiveContent() ? "live" : "video")
                        .buildParams("type2", videosBean.isLimit() ? "Adult" : "normal")));
        // Coin progress starts over for each new video.
        if (coinsPopup != null) {
            coinsPopup.dissmiss();
            coinsPopup.reset();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the login flow, fetch the detail again for the current video. Any other result
        // only resumes the player.
        if (requestCode == LOGIN_REQUIRED_CODE) {
            if (videosBean != null) {
                videoPlayer.onResume();
                getPresenter().getVideoDetail(videosBean.getVideoId());
            }
        } else {
            videoPlayer.onResume();
        }
        // Needs data carrying a "subscriber" extra and an already loaded detailModel. Child 0 of
        // the list is the header row that holds the follow button.
        if (requestCode == SUBSCRIBER_REQUIRED_CODE && resultCode == Activity.RESULT_OK) {
            String subscriber = data.getStringExtra("subscriber");
            // The follow button is selected only when the extra equals "subscribeEndpoint"; any
            // other value deselects it.
            detailList.getChildAt(0).findViewById(R.id.follow_tv).setSelected(subscriber.equals("subscribeEndpoint"));
            detailModel.getOwner().setSubscribed(subscriber.equals("subscribeEndpoint"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public boolean onBackPressed() {
        // In landscape, back returns the player to half screen and consumes the event instead of
        // leaving the page.
        if (CommonUtil.isLandscape(mContext)) {
            videoPlayer.infoListener.halfScreen();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Releases the player and closes both popups before the views go away. Playback speed is a
        // static field in PlayerUIHelper, so it is set back to normal for the next page.
        if (videoPlayer != null) {
            videoPlayer.reset();
            videoPlayer.onDestroy();
        }
        if (coinsPopup != null) {
            coinsPopup.dissmiss();
        }
        if (rewardPopup != null) {
            rewardPopup.dismiss();
        }
        PlayerUIHelper.currentSpeed = PlayerUIHelper.NORMAL_SPEED;
        // clear FLAG_FULLSCREEN
        ((BaseActivity) mContext).getWindow().clearFlags(1024);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onPause();
        }
    }

    @Override
    public void onResume() {
        // Checks again which related videos are in the download list, redraws the list, then shows
        // or hides the add-list bar.
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.resumePauseBeforePrepared();
        }
        if (detailPageAdapter != null && detailPageAdapter.data != null) {
            AddDownloadListViewHolder.Companion.hasDownloadBeans(detailPageAdapter.data.getRelatedVideos());
            detailPageAdapter.notifyDataSetChanged();
        }
        updateDownloadList();
    }

    public void setTabHostHideCallback(JsInjectFragment.TabHostHideCallback tabHostHideCallback) {
        this.tabHostHideCallback = tabHostHideCallback;
    }

    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        initPullLayout();
    }

    /**
     * Shows the coin progress popup only for logged-in users, while the activity is not finishing,
     * and when isRelateShow is true. The popup is created once and reused, but it is not shown
     * when isLastOneToady returns true. When its animation ends, the player sends its video log.
     */
    public void showCoinCount(boolean isRelateShow) {
        if (!((Activity) mContext).isFinishing()) {
            if (!isRelateShow) {
                return;
            }
            if (LoginUtil.isLogin()) {
                if (coinsPopup == null) {
                    coinsPopup = new CoinsProgressPopuwindow(mContext);
                }
                if (SharedPreferencesUtil.isLastOneToady()) {
                    return;
                }
                coinsPopup.setAnimationListener(() -> videoPlayer.sendVideoLog());
                coinsPopup.reset();
                coinsPopup.show(youtubeView);
                coinsPopup.start();
            }
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The coin popup is created in showCoinCount and the reward popup in startedPlay. Both outlive
     * video changes and are dismissed in onDestroyView.
     */
    private CoinsProgressPopuwindow coinsPopup;
    private RewardPopupwindow rewardPopup;

    @Override
    public void updateDetailData(DetailModel detailModel) {
        // Ignores results that arrive after the context or views are gone, and ignores null
        // details.
        if (mContext != null && coverImg != null) {
            if (detailModel == null) {
                return;
            }
            this.detailModel = detailModel;
            coverImg.setVisibility(View.GONE);
            detailPageAdapter.setData(detailModel);
            // Scrolls back to the header row for the new video.
            detailList.setSelection(0);
            // For logged-out users, a login-required video stops here with a dialog. Cancel
            // finishes the activity, and login opens the login route with LOGIN_REQUIRED_CODE so
            // the page reloads afterwards. The player gets no watch URL in this case.
            if ("LOGIN_REQUIRED".equals(detailModel.getPlayabilityStatus()) && !LoginUtil.isLogin()) {
                DialogParam.createBuilder(mContext).setContent(getString(R.string.limit_content_tips))
                        .setCancelLabel(getString(R.string.cancel))
                        .setCancelListener(view -> ((Activity) mContext).finish())
                        .setConfirmLabel(getString(R.string.login)).setConfirmLabelTextColor(R.color.color_FF9600)
                        .setConfirmListener(view -> Router.getInstance().buildNavigation("/user/ui/login")
                                .setStarter(this).withInt("activity_type", 0).setRequestCode(LOGIN_REQUIRED_CODE)
                                .navigation()).show();
                return;
            }
            videoPlayer.setWatchUrl(detailModel.getWatchTimeUrl());
            // videosBean is the one set by loadDetailPage, so a page load must come before this.
            videosBean.setUrl(detailModel.getSrc());
            String[] keywords = detailModel.getKeywords();
            if (keywords == null) {
                return;
            }
            // Sends one analytics event per keyword.
            for (String keyword : keywords) {
                BuriedPointUtil.onEvent("v125tab1c8",
                        MapParams.createParams(new MapParams.MapBuilder().buildParams("label", keyword)));
            }
        }
    }

    /**
     * Optional. When set, the tab bar is hidden while the detail is maximized and shown again when
     * it is minimized.
     */
    private JsInjectFragment.TabHostHideCallback tabHostHideCallback;

    /**
     * Inflates and updates the add-list bar when at least one download bean is queued. Otherwise
     * it hides the bar, if the bar was ever created.
     */
    public void updateDownloadList() {
        if (AddDownloadListViewHolder.Companion.getDownloadBeansSize() > 0) {
            changeToView();
            addDownloadListViewHolder.updateNum();
            return;
        }
        if (addDownloadListViewHolder != null) {
            addDownloadListViewHolder.hide();
        }
    }
}
