/*
 * Tests the main page: its bottom tabs, the route and intent that switch them, server-supplied
 * tabs, event-driven badges, the add-to-download bar, and pausing downloads on mobile data. Its
 * static helpers are shared by the other UI tests. reset puts statics back, openMain goes through
 * the splash to MainActivity, signIn completes a login page the caller has just triggered and
 * delivers its result, and tap clicks and then drains the main looper. Each step that posts work
 * idles the main looper before asserting.
 */
package com.rr.hitube.ui.main;

import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.download.DownloadDataManager;
import com.rr.biz.download.DownloadStatus;
import com.rr.biz.download.DownloadVideoManager;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.core.appcontext.AppFileStorage;
import com.rr.biz.common.event.EventController;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.util.SettingSPUtil;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.gold.ui.GoldFragment;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.ui.login.LoginFragment;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.core.router.Router;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;
import com.rr.hitube.ui.home.HomeFragment;
import com.rr.hitube.ui.home.HomeTest;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;
import com.rr.hitube.utils.LoginUtil;

import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    /** Process-wide state the app keeps in statics, back to a fresh start (logged out, no flags). */
    @Before
    public void freshProcess() throws Exception {
        reset();
    }

    /**
     * Clears the version flags, the logged-in user and the pending download list, all held in
     * statics that would otherwise carry over from an earlier test in the same process.
     */
    public static void reset() throws Exception {
        VersionManagementUtil.isSkinClose = false;
        VersionManagementUtil.isGoldVersion = false;
        MyUserManager.getInstance().removeUser();
        AddDownloadListViewHolder.Companion.setDownloadBeans(null);
        // a device's internal storage (the download tab shows its use)
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 600, 600);
        // Butter Knife's DebouncingOnClickListener keeps a static enabled flag that a click clears
        // until a posted task sets it again; forcing it to true keeps a test's first click from
        // being dropped when an earlier test left it false.
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The app's way in: splash, then (country saved) the main page. */
    public static MainActivity openMain() throws Exception {
        // The country is saved before the splash is built; the assertion below checks that the
        // splash's next page is MainActivity.
        SharedPreferencesUtil.saveCountry("MY");
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Polls until the splash starts its next activity, then builds MainActivity from that same
        // intent so that its extras pass through.
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Drains work posted during setup, such as fragment commits, so callers find the home tab
        // in place.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Signs in on the login page the activity opened, through the stand-in; returns the page's result. */
    public static Intent signIn(android.app.Activity from, String account) throws Exception {
        // Consumes the next started intent, so the caller must have just triggered the login page,
        // with nothing started after it.
        Intent login = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginFragment.class.getName(), login.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        TitleBarActivity page = Robolectric.buildActivity(TitleBarActivity.class, login).setup().get();
        ShadowLooper.idleMainLooper();
        ((LoginFragment) page.getSupportFragmentManager().getFragments().get(0)).loginSuccess(account);
        waitFor(page::isFinishing);
        assertTrue(LoginUtil.isLogin());
        Intent result = shadowOf(page).getResultIntent();
        // Robolectric does not route results between activities itself; receiveResult delivers the
        // page's code and intent to the caller as onActivityResult would.
        shadowOf(from).receiveResult(login, shadowOf(page).getResultCode(), result);
        ShadowLooper.idleMainLooper();
        return result;
    }

    public static void tap(View v) {
        v.performClick();
        // Runs whatever the click posted, such as fragment switches or dialogs, so assertions see
        // the outcome.
        ShadowLooper.idleMainLooper();
    }

    static Fragment shown(MainActivity main) {
        // The current fragment may be set by a posted transaction, hence the idle first.
        ShadowLooper.idleMainLooper();
        return main.mainFragmentAdapter.getCurrentFragment();
    }

    @Test
    public void opensOnHomeTabAndSwitchesByTap() throws Exception {
        MainActivity main = openMain();
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tv_home).isSelected());
        assertEquals(View.GONE, main.findViewById(R.id.view_gold).getVisibility()); // no Coins tab outside the gold version
        tap(main.findViewById(R.id.view_download));
        assertEquals("download", main.mainFragmentAdapter.getmCurrentTag());
        assertTrue(main.findViewById(R.id.tv_download).isSelected());
        tap(main.findViewById(R.id.tv_home));
        assertTrue(shown(main) instanceof HomeFragment);
    }

    /** Gold and me ask for login first (the tab stays); signed in from gold, gold opens, then me opens directly. */
    @Test
    public void goldAndMeAskForLoginFirst() throws Exception {
        VersionManagementUtil.setGoldVersion(true);
        MainActivity main = openMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_gold).getVisibility());
        tap(main.findViewById(R.id.tv_user));
        // Two logged-out taps: the login intent read here comes from the user tab, and signIn
        // later consumes the one the gold tap started.
        Intent meLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginFragment.class.getName(), meLogin.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        assertFalse(main.findViewById(R.id.tv_user).isSelected());
        tap(main.findViewById(R.id.view_gold));
        assertEquals("home", main.mainFragmentAdapter.getmCurrentTag());
        signIn(main, "tabs-user");
        assertTrue(shown(main) instanceof GoldFragment);
        assertTrue(main.findViewById(R.id.tv_gold).isSelected());
        tap(main.findViewById(R.id.tv_user));
        shown(main);
        assertEquals("user", main.mainFragmentAdapter.getmCurrentTag());
    }

    @Test
    public void tabRouteSwitchesTab() throws Exception {
        MainActivity main = openMain();
        Map<String, Object> params = new HashMap<>();
        params.put("context", main);
        params.put("tab", "download");
        // The tab route takes the activity as "context" and the target tag as "tab"; shown() then
        // idles so the switch applies.
        Router.getInstance().buildExecutor("/home/main/tab").putParams(params).excute();
        shown(main);
        assertEquals("download", main.mainFragmentAdapter.getmCurrentTag());

        // The "home_page" value under key_param_data returns to home through onNewIntent.
        Intent back = new Intent(main, MainActivity.class).putExtra("key_param_data", "home_page");
        main.onNewIntent(back);
        assertTrue(shown(main) instanceof HomeFragment);
        // the switches above were no taps; the user's next tap is counted
        assertFalse(ShadowLog.getLogsForTag("BuriedPointService").toString().contains("name='click3'"));
        tap(main.findViewById(R.id.view_download));
        // The "click3" event is logged under the BuriedPointService tag only once a real tap
        // happens.
        assertTrue(ShadowLog.getLogsForTag("BuriedPointService").toString().contains("name='click3'"));
    }

    @Test
    public void serverTabsWhenSkinFlagIsSet() throws Exception {
        VersionManagementUtil.isSkinClose = true;
        SettingSPUtil.saveOpenTab(true);
        MainActivity main = openMain(); // the splash runs /common/service/tabinit, saving the server's list
        // Waits until the saved tab list contains "list", then builds a second MainActivity so
        // that it starts with the server's tabs.
        waitFor(() -> SharedPreferencesUtil.getAppTab() != null && SharedPreferencesUtil.getAppTab().contains("list"));
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        ViewGroup bar = main.findViewById(R.id.view_bottom_tab);
        assertTrue(main.getPresenter().getMainRepository().isDeployTab());
        assertTrue(bar.getChildCount() > 1);
        String firstTitle = ((TextView) bar.getChildAt(0).findViewById(R.id.tv_tab)).getText().toString();
        assertEquals(main.getPresenter().getMainRepository().getTabModels().get(0).getTitle(), firstTitle);
        // Server tabs are tagged "deploy" plus their position, and the built-in tv_home view is
        // absent.
        assertEquals("deploy0", main.mainFragmentAdapter.getmCurrentTag());
        assertNull(main.findViewById(R.id.tv_home));
        // the bar leaves the pages the screen; its download tab is tapped there
        tapOnScreen(bar.getChildAt(2));
        assertEquals("deploy2", main.mainFragmentAdapter.getmCurrentTag());
        // The content area must be more than four times the bar's height, so the bar does not take
        // over the screen.
        assertTrue(main.findViewById(R.id.content).getHeight() > 4 * bar.getHeight());
    }

    /** The box badge shows only while a box is open, beside the Coins label, not over it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void eventsShowDownloadTabAndGoldDot() throws Exception {
        // The gold version shows the Coins tab and its badge; the download tab stays hidden until
        // a "skin" event.
        VersionManagementUtil.setGoldVersion(true);
        MainActivity main = openMain();
        View download = main.findViewById(R.id.view_download);
        assertEquals(View.GONE, download.getVisibility());
        EventController.postEvent(new BaseEvent("skin"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, download.getVisibility());

        View dot = main.findViewById(R.id.tv_gold_ret);
        assertEquals(View.GONE, dot.getVisibility());
        EventController.postEvent(new BaseEvent("gold/boxopen"));
        ShadowLooper.idleMainLooper();
        assertTrue(dot.isShown());
        View label = main.findViewById(R.id.tv_gold);
        // The label's text area is its bounds minus padding; native graphics and fixed screen
        // qualifiers give real measured sizes, so both widths are positive before the overlap
        // check.
        Rect text = new Rect(label.getLeft() + label.getPaddingLeft(), label.getTop() + label.getPaddingTop(),
                label.getRight() - label.getPaddingRight(), label.getBottom() - label.getPaddingBottom());
        assertTrue(text.width() > 0 && dot.getWidth() > 0);
        assertFalse(Rect.intersects(text, new Rect(dot.getLeft(), dot.getTop(), dot.getRight(), dot.getBottom())));
        // The "gold/boxotime" event hides the badge again.
        EventController.postEvent(new BaseEvent("gold/boxotime"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, dot.getVisibility());
    }

    /** A feed video's download mark puts it in the pending list; the floating bar shows the count and asks for login. */
    @Test
    public void addToDownloadBarCountsFeedVideos() throws Exception {
        VersionManagementUtil.isSkinClose = true;
        MainActivity main = openMain();
        SmartRefreshLayout pull = HomeTest.feed(main).getView().findViewById(com.rr.biz.web.R.id.refresh_layout);
        // Waits for at least two videos and an idle refresh layout so the rows do not change under
        // the clicks.
        waitFor(() -> HomeTest.videos(HomeTest.feedAdapter(main)) > 1 && pull.getState() == RefreshState.None);
        RecyclerView list = HomeTest.feed(main).getView().findViewById(R.id.listview);
        HomeTest.layOut(list);
        // No download bar exists before a video has been marked.
        assertNull(main.addDownloadListViewHolder);
        // the first two video cells (the category row and its title come first)
        int[] cells = new int[2];
        // Scans adapter positions in order and records the first two of type 0.
        for (int i = 0, n = 0; n < 2; i++) if (HomeTest.feedAdapter(main).getItemViewType(i) == 0) cells[n++] = i;
        list.getChildAt(cells[0]).findViewById(R.id.iv_download).performClick();
        list.getChildAt(cells[1]).findViewById(R.id.iv_download).performClick();
        ShadowLooper.idleMainLooper();
        View bar = main.findViewById(R.id.iv_add_list);
        assertEquals(View.VISIBLE, main.addDownloadListViewHolder.getRootView().getVisibility());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_video_num)).getText().toString());
        assertEquals(2, AddDownloadListViewHolder.Companion.getDownloadBeansSize());

        // Tapping a marked cell again removes it from the pending list, so the count drops to 1.
        list.getChildAt(cells[1]).findViewById(R.id.iv_download).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_video_num)).getText().toString());
        // Logged out, the bar's tap opens login.
        tap(bar);
        assertEquals(LoginFragment.class.getName(),
                shadowOf(main).getNextStartedActivity().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
    }

    /** Mobile data while downloads run: the receiver the main screen registers posts mobile_net and every download pauses. */
    @Test
    public void mobileNetworkPausesDownloads() throws Exception {
        openMain();
        // downloads resolve the video site's pages through the index.js the splash fetched
        waitFor(() -> !FirstActivity.isNeedJsDownloaded && new java.io.File(AppFileStorage.getDownloadPath() + "/js/index.js").exists());
        String[] ids = {"vMelody0001", "vMelody0002", "vMelody0003"};
        for (String id : ids) {
            // Each task is a type 1 site video saved under the download directory's video folder;
            // no task may start out paused.
            DownloadVideoManager.getInstance().createTask(new DownloadBean.Builder().setType(1).setDownloadId(id)
                    .setName(id).isYouTube().setSavePath(AppFileStorage.getDownloadPath() + "/video/" + id).build());
            assertTrue(DownloadDataManager.getInstance().getStatus(id) != DownloadStatus.DOWNLOAD_STATUS_PAUSE);
        }
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // A changed network info does not notify anyone by itself; sending CONNECTIVITY_ACTION
        // reaches the receiver the main screen registered.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // two run at once, the third waits; a running one may finish its last bytes as the pause comes
        waitFor(() -> {
            for (String id : ids) {
                int status = DownloadDataManager.getInstance().getStatus(id);
                // Completed also counts, since a running download may end before the pause reaches
                // it.
                if (status != DownloadStatus.DOWNLOAD_STATUS_PAUSE && status != DownloadStatus.DOWNLOAD_STATUS_COMPLETED) return false;
            }
            return true;
        }, () -> java.util.Arrays.toString(java.util.Arrays.stream(ids).mapToInt(DownloadDataManager.getInstance()::getStatus).toArray()));
        // Waits half a second and drains the looper so that a late status change would show; the
        // third task, which was only waiting, must end paused rather than completed.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(DownloadStatus.DOWNLOAD_STATUS_PAUSE, DownloadDataManager.getInstance().getStatus(ids[2]));
    }
}
