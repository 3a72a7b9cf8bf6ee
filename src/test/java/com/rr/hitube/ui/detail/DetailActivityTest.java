package com.rr.hitube.ui.detail;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.core.network.HttpManager;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.R;
import com.rr.hitube.api.VideoApi;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.player.RRVideoPlayer;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.SiteState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailActivityTest extends DetailTestSupport {

    /** Taps the control on screen; a finger on the picture first brings back the controls that playback hid. */
    static void tapControl(RRVideoPlayer p, int id) {
        if (!p.findViewById(id).isShown()) {
            tapOnScreen(p);
            ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        }
        tapOnScreen(p.findViewById(id));
    }

    /** Detail via index.js, related videos, playback of the extracted URL, watch time reported on leaving. */
    @Test
    public void playsExtractedUrlListsRelatedAndReportsWatchTime() throws Exception {
        ActivityController<DetailActivity> c = open("vMelody0001");
        DetailActivity a = c.get();
        waitPlaying(a);
        assertEquals(playback("vMelody0001", 22), sources.get(0));
        assertEquals("Morning Rain (acoustic)", ((TextView) header(a).findViewById(R.id.title)).getText().toString());
        DetailModel.RelatedVideosBean related = (DetailModel.RelatedVideosBean) list(a).getAdapter().getItem(1);
        assertEquals("vMelody0002", related.getVideoId());

        ShadowLooper.idleMainLooper(83, TimeUnit.SECONDS);
        c.pause().stop().destroy();
        waitFor(() -> Long.valueOf(83).equals(SiteState.watchSeconds(server(), "vMelody0001")));
    }

    /** Like and subscribe in the header reach the site with the page's tokens. */
    @Test
    public void likeAndSubscribeReachTheSite() throws Exception {
        login("acc-like");
        DetailActivity a = open("vPixel00001").get();
        waitFor(() -> list(a).getAdapter().getCount() > 1);
        header(a).findViewById(R.id.like_img).performClick();
        header(a).findViewById(R.id.follow_tv).performClick();
        waitFor(() -> Integer.valueOf(1).equals(SiteState.like(server(), "vPixel00001"))
                && SiteState.subscribed(server(), "UCpixel0002"));
        assertTrue(header(a).findViewById(R.id.follow_tv).isSelected());
    }

    /** Clarity dialog lists the formats and switches the source; the speed dialog sets the speed. */
    @Test
    public void clarityAndSpeedDialogs() throws Exception {
        DetailActivity a = open("vRoads00001").get();
        waitPlaying(a);
        tapControl(player(a), R.id.clarity_img);
        Dialog d = ShadowDialog.getLatestDialog();
        LinearLayout rows = d.findViewById(R.id.container);
        assertEquals("1080p", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(0).performClick();
        waitFor(() -> player(a).getChildAt(0) instanceof android.view.TextureView
                && player(a).getChildAt(0) != null && sources.size() == 1);
        android.view.TextureView tv = (android.view.TextureView) player(a).getChildAt(0);
        tv.getSurfaceTextureListener().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(false), 640, 360);
        waitFor(() -> sources.size() == 2);
        assertEquals(playback("vRoads00001", 137), sources.get(1));

        player(a).findViewById(R.id.speed_img).performClick();
        LinearLayout speeds = ShadowDialog.getLatestDialog().findViewById(R.id.container);
        for (int i = 0; i < speeds.getChildCount(); i++) {
            if ("1.5X".contentEquals(((TextView) speeds.getChildAt(i)).getText())) speeds.getChildAt(i).performClick();
        }
        assertEquals("1.5", com.rr.hitube.player.PlayerUIHelper.currentSpeed);
    }

    /** A network error while playing leaves the spinner and shows the player's error panel. */
    @Test
    public void playbackErrorShowsTheErrorPanel() throws Exception {
        DetailActivity a = open("vRoads00001").get();
        waitPlaying(a);
        for (android.media.MediaPlayer mp : mediaPlayers) {
            if (sources.get(0).equals(shadowOf(mp).getDataSource())) {
                shadowOf(mp).invokeErrorListener(android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(player(a).findViewById(R.id.error_container).isShown());
    }

    /** Full screen moves the player into the window content in landscape; the top back button, tapped on screen, brings it back and then closes the page. */
    @Test
    public void fullScreenAndBack() throws Exception {
        DetailActivity a = open("vKitchen001").get();
        waitPlaying(a);
        RRVideoPlayer p = player(a);
        p.findViewById(R.id.iv_full_screen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertSame(a.findViewById(android.R.id.content), p.getParent());

        ShadowLooper.idleMainLooper();
        tapControl(p, R.id.fullscreen_back_img);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertSame(a.findViewById(R.id.video_player_container), p.getParent());
        assertFalse(a.isFinishing());
        ShadowLooper.idleMainLooper();
        tapControl(p, R.id.fullscreen_back_img);
        assertTrue(a.isFinishing());
    }

    /** With auto-play on, the end of a video opens the first related one. */
    @Test
    public void autoPlaysNextRelatedVideo() throws Exception {
        DetailActivity a = open("vKitchen002").get();
        waitPlaying(a);
        String next = ((DetailModel.RelatedVideosBean) list(a).getAdapter().getItem(1)).getVideoId();
        RRVideoPlayer.isAutoPlayNext = true;
        shadowOf(mediaPlayers.get(mediaPlayers.size() - 1)).invokeCompletionListener();
        waitFor(() -> next.equals(player(a).videosBean.getVideoId()) && list(a).getAdapter().getCount() > 1
                && ((TextView) header(a).findViewById(R.id.title)).getText().length() > 0
                && !"10 minute cooking: garlic noodles".contentEquals(((TextView) header(a).findViewById(R.id.title)).getText()));
    }

    /** Gold version: after 60 s of the coin timer the video log is sent; the server's daily limit (3099) is remembered. */
    @Test
    public void coinTimerReportsVideoLogUpToDailyLimit() throws Exception {
        VersionManagementUtil.setGoldVersion(true);
        login("acc-gold");
        VideoApi api = HttpManager.getInstance().getRetrofit(VideoApi.class).create(VideoApi.class);
        for (int i = 0; i < 5; i++) assertTrue(api.videoLog("vRoads00002").blockingFirst().checkStatus());
        assertFalse(SharedPreferencesUtil.isLastOneToady());

        DetailActivity a = open("vRoads00002").get();
        waitPlaying(a);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        waitFor(SharedPreferencesUtil::isLastOneToady);
    }

    /** A video that needs login asks for it; confirming opens the login page for result 19. */
    @Test
    public void loginRequiredVideoAsksForLogin() throws Exception {
        com.rr.biz.user.MyUserManager.getInstance().removeUser(); // signed out, whichever test ran before
        DetailActivity a = open("vPixel00003").get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        Intent login = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.rr.biz.user.ui.login.LoginFragment", login.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
    }

    /** Share in the header opens the share page for a video share. */
    @Test
    public void shareOpensVideoSharing() throws Exception {
        login("acc-share");
        DetailActivity a = open("vMelody0002").get();
        waitFor(() -> list(a).getAdapter().getCount() > 1);
        header(a).findViewById(R.id.share).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertNotNull(share);
        assertEquals("videoSharing", share.getStringExtra("key_param_type"));
    }

    /** With downloads unlocked, the page's download button queues the video. */
    @Test
    public void downloadButtonQueuesTheVideo() throws Exception {
        VersionManagementUtil.isSkinClose = true;
        login("acc-download");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DetailActivity a = open("vKitchen003").get();
        waitFor(() -> list(a).getAdapter().getCount() > 1);
        header(a).findViewById(R.id.view_download).performClick();
        assertNotNull(com.rr.biz.local.manager.DownloadManager.getInstance().load("vKitchen003"));
    }
}
