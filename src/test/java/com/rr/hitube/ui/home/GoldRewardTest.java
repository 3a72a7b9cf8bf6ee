/*
 * Tests the gold version's rewards: the new-user reward dialog, the hourly reward button on the
 * home page, and the reward and coin popups over a playing video. Each test resets static state,
 * turns the gold flag on, and opens the main page through MainActivityTest. The helpers idle the
 * main looper and then read Robolectric's records of shown dialogs and popup windows. Dialog text
 * is compared as one flattened string. Login always goes through MainActivityTest.signIn, which
 * reads the login intent that the last tapped control started.
 */
package com.rr.hitube.ui.home;

import android.app.Dialog;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.widget.PopupWindow;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rr.biz.common.event.EventController;
import com.rr.biz.common.event.PollingEvent;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;
import com.rr.hitube.layout.RewardPopupwindow;
import com.rr.hitube.ui.detail.DetailActivity;
import com.rr.hitube.ui.dialog.NewRewardDialog;
import com.rr.hitube.ui.main.MainActivity;
import com.rr.hitube.ui.main.MainActivityTest;
import com.rr.hitube.ui.search.SearchFragment;

import org.junit.Before;
import org.junit.Test;
import com.rr.biz.user.ui.login.LoginFragment;
import com.rr.core.router.NavigatorRouterMeta;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gold version: the new-user reward dialog and the hourly reward on the home page. */
public class GoldRewardTest extends AppTestBase {

    /**
     * Order matters: reset clears isGoldVersion, so setGoldVersion must come after it.
     */
    @Before
    public void goldVersion() throws Exception {
        MainActivityTest.reset();
        VersionManagementUtil.setGoldVersion(true);
    }

    /**
     * Depth-first walk that joins every TextView's text, each followed by "|"; a layout holding
     * TextViews "A" and "B" gives "A|B|", and a view that is neither a TextView nor a ViewGroup
     * gives "".
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static NewRewardDialog rewardDialog() {
        // Idling runs posted show() calls first; returns the first NewRewardDialog still showing,
        // or null.
        ShadowLooper.idleMainLooper();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof NewRewardDialog && d.isShowing()) return (NewRewardDialog) d;
        return null;
    }

    static String shownTexts() {
        ShadowLooper.idleMainLooper();
        StringBuilder sb = new StringBuilder();
        // Reads every dialog in Robolectric's shown list rather than only the latest, so a tip
        // dialog is found even if another dialog was shown after it.
        for (Dialog d : ShadowDialog.getShownDialogs()) sb.append(texts(d.getWindow().getDecorView()));
        return sb.toString();
    }

    /** Logged out: the reward dialog; receiving signs in and a new account's welfare gold is announced. */
    @Test
    public void newUserRewardDialogSignsInAndAnnouncesGold() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        Dialog reward = rewardDialog();
        assertTrue(reward != null);
        // Receive dismisses the dialog and starts the login page, which signIn then completes.
        MainActivityTest.tap(reward.findViewById(R.id.btn_receive));
        assertTrue(!reward.isShowing());
        MainActivityTest.signIn(main, "reward-dialog-user");
        assertTrue(shownTexts().contains(main.getString(R.string.reward_success_tip)));

    }

    /** Hourly reward on the home page: claimable while no countdown runs; a logged-out tap asks for login. */
    @Test
    public void hourlyRewardAsksLoggedOutUserToSignIn() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        // Closes the new-user dialog so that it does not cover the home page.
        MainActivityTest.tap(rewardDialog().findViewById(R.id.close));
        HomeFragment home = HomeTest.home(main);
        View button = home.getView().findViewById(R.id.view_hour_reward);
        TextView time = home.getView().findViewById(R.id.tv_hour_reward);
        assertEquals(View.VISIBLE, button.getVisibility());
        // In the gold version the search icon is hidden and the search box container is the entry,
        // tapped at its screen position.
        assertEquals(View.GONE, home.getView().findViewById(R.id.iv_search).getVisibility());
        tapOnScreen(home.getView().findViewById(R.id.et_container));
        assertEquals(SearchFragment.class.getName(),
                shadowOf(main).getNextStartedActivity().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        // A polling event makes the button refresh; with no countdown running, its label reads
        // text_receive.
        EventController.postEvent(new PollingEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.text_receive), time.getText().toString());
        // Logged out, the tap opens the login page instead of claiming the reward.
        MainActivityTest.tap(button);
        assertEquals(LoginFragment.class.getName(),
                shadowOf(main).getNextStartedActivity().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
    }

    /** Signed in: a claim starts the countdown; polled to zero in the same server hour the stand-in refuses; an hour on, it pays. */
    @Test
    public void hourlyRewardClaimCountsDownAndWaitsForTheNextHour() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        MainActivityTest.tap(rewardDialog().findViewById(R.id.close));
        View button = HomeTest.home(main).getView().findViewById(R.id.view_hour_reward);
        TextView time = HomeTest.home(main).getView().findViewById(R.id.tv_hour_reward);
        String receive = main.getString(R.string.text_receive);
        // The first tap, made while logged out, starts login, which signIn consumes; only the
        // second tap claims the reward.
        MainActivityTest.tap(button);
        MainActivityTest.signIn(main, "hour-reward-user");
        MainActivityTest.tap(button);
        // A successful claim turns the label into an mm:ss countdown, and a dialog announcing 30
        // coins appears among the shown dialogs.
        waitFor(() -> time.getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(shownTexts().contains(main.getString(R.string.home_get_gold_coins, 30)));
        // A tap during the countdown shows the failure tip.
        MainActivityTest.tap(button);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(main.getString(R.string.reward_fail_tip)));
        while (!receive.equals(time.getText().toString())) EventController.postEvent(new PollingEvent());
        // The poll loop above ran the countdown to text_receive within the same server hour, so
        // the server refuses this claim with the 3001 error toast, and the next poll shows the
        // countdown again.
        MainActivityTest.tap(button);
        waitFor(() -> main.getString(R.string.exchange_error_3001).equals(ShadowToast.getTextOfLatestToast()));
        EventController.postEvent(new PollingEvent());
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
        // Moves the server's clock one hour forward so the next claim falls in a new hour; the
        // loop that follows polls until the label reads text_receive again.
        com.rr.biz.gold.GoldPages.advanceServerClock(3600_000L);
        while (!receive.equals(time.getText().toString())) EventController.postEvent(new PollingEvent());
        MainActivityTest.tap(button);
        // A paid claim restarts the countdown, so the label leaves text_receive.
        waitFor(() -> !receive.equals(time.getText().toString()));
    }

    /** The feed's n-th video opened as the app opens it, its player given a surface (the media: the stand-in's, faked by Robolectric). */
    static DetailActivity playFeedVideo(MainActivity main, int n) throws Exception {
        // Counts only type 0 items, so the feed must hold more than n videos, not just more than n
        // rows.
        waitFor(() -> HomeTest.videos(HomeTest.feedAdapter(main)) > n);
        RecyclerView list = HomeTest.feed(main).getView().findViewById(R.id.listview);
        HomeTest.layOut(list);
        int at = -1;
        // Finds the adapter position of the n-th video, counting from 0 and skipping other rows;
        // for example, types 4, 1, 0, 0 with n = 1 end at at = 3. The child at that index is the
        // same row because layOut lays the list out from the top, 20000 px tall.
        for (int seen = -1; seen < n; ) if (HomeTest.feedAdapter(main).getData().get(++at).getType() == 0) seen++;
        list.getChildAt(at).performClick();
        // on screen, the page has the window focus
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().windowFocusChanged(true).get();
        ViewGroup player = a.findViewById(R.id.video_player);
        // The player adds its TextureView asynchronously; the test then hands it a surface, as the
        // display would, so playback can start.
        waitFor(() -> player.getChildAt(0) instanceof TextureView);
        ((TextureView) player.getChildAt(0)).getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 640, 360);
        return a;
    }

    static PopupWindow popupWith(int id) throws Exception {
        waitFor(() -> {
            // Robolectric keeps only the latest popup window, so the wait also requires it to be
            // showing and to contain the wanted view.
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return w != null && w.isShowing() && w.getContentView().findViewById(id) != null;
        });
        // Re-reads the latest popup once the wait has passed.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A playing video: logged out, the reward popup leads to login; signed in, the next video shows the coins popup, whose tap explains it. */
    @Test
    public void videoShowsRewardThenCoinsPopup() throws Exception {
        // The static flag that gates the reward popup is set before any video opens.
        RewardPopupwindow.isCanShow = true;
        // An active Wi-Fi network, plus a media provider that prepares any source at once, reports
        // its first frame at offset 0 and gives a 200 000 ms duration, lets the faked MediaPlayer
        // play whatever the page sets.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(200_000, 0);
            info.scheduleInfoAtOffset(0, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return info;
        });
        MainActivity main = MainActivityTest.openMain();
        MainActivityTest.tap(rewardDialog().findViewById(R.id.close));
        DetailActivity first = playFeedVideo(main, 0);
        PopupWindow reward = popupWith(R.id.reward_img);
        // Logged out, a tap on the popup image closes it and starts login from the video page, so
        // signIn reads from first.
        MainActivityTest.tap(reward.getContentView().findViewById(R.id.reward_img));
        assertTrue(!reward.isShowing());
        MainActivityTest.signIn(first, "popup-user");

        // The second video, now signed in, shows the coin progress popup; tapping it opens a
        // dialog with an ok button.
        playFeedVideo(main, 1);
        PopupWindow coins = popupWith(R.id.progress_circle);
        MainActivityTest.tap(coins.getContentView().findViewById(R.id.progress_circle));
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
    }
}
