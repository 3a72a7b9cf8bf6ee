/*
 * Tests the home page: its tabs, the search entry, and the feed. The feed is loaded from the local
 * server's home page through the downloaded index.js, along with its category row, paging and
 * taps, and the saved feed shown on a later start. The helpers reach MainActivity's "home"
 * fragment, its feed child fragment and that fragment's HomeAdapter, and GoldRewardTest and
 * MainActivityTest reuse them. Feed items of type 0 are videos and other types are rows such as
 * the category row (type 4), so video counts always go through ids.
 */
package com.rr.hitube.ui.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;
import com.rr.hitube.common.LocalCacheManager;
import com.rr.hitube.model.DetailModel.RelatedVideosBean;
import com.rr.hitube.ui.adapter.HomeAdapter;
import com.rr.hitube.ui.detail.DetailActivity;
import com.rr.hitube.ui.main.MainActivity;
import com.rr.hitube.ui.main.MainActivityTest;
import com.rr.hitube.ui.search.SearchFragment;
import com.rr.hitube.ui.sort.SortListFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    @org.junit.Before
    public void freshProcess() throws Exception {
        MainActivityTest.reset();
    }

    public static HomeFragment home(MainActivity main) {
        // The main page holds the home fragment under the tag "home"; the result is null before it
        // is added.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
    }

    static PagerAdapter pages(MainActivity main) {
        return ((ViewPager) home(main).getView().findViewById(R.id.viewpager)).getAdapter();
    }

    public static JsInjectFragment feed(MainActivity main) {
        // Returns the first JsInjectFragment among home's child fragments, where the ViewPager's
        // pages live; fails with an AssertionError if none is present yet.
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (f instanceof JsInjectFragment) return (JsInjectFragment) f;
        }
        throw new AssertionError("no feed page");
    }

    public static HomeAdapter feedAdapter(MainActivity main) {
        return (HomeAdapter) ((RecyclerView) feed(main).getView().findViewById(R.id.listview)).getAdapter();
    }

    public static int videos(HomeAdapter a) {
        // Counts only video items, so category rows do not inflate the number.
        return ids(a).size();
    }

    /** Waits for the feed, then refreshes it: the recommend categories fetched with the first load make the category row. */
    public static void loadCategoryRow(MainActivity main) throws Exception {
        SmartRefreshLayout pull = feed(main).getView().findViewById(com.rr.biz.web.R.id.refresh_layout);
        // Used only as the wait's failure message, so a timeout shows where loading stopped.
        Callable<String> state = () -> "videos=" + videos(feedAdapter(main)) + " categories cache=" + LocalCacheManager.getSortRecommendCache()
                + " refresh=" + pull.getState() + " first row type=" + feedAdapter(main).getItemViewType(0);
        // Waits for a first page of videos, a category cache longer than two characters and an
        // idle refresh layout, so the reload below does not overlap a running load.
        waitFor(() -> videos(feedAdapter(main)) > 0 && LocalCacheManager.getSortRecommendCache().length() > 2
                && pull.getState() == RefreshState.None, state);
        // a pull to refresh, as the refresh listener does it; the new page replaces the old items
        Object old = feedAdapter(main).getData().get(0);
        feedAdapter(main).setNeedClearData(true);
        feed(main).getPresenter().getPageInfo();
        // The first item must be a new object, compared by identity, and of type 4, meaning the
        // category row built from the now-cached categories leads the list.
        waitFor(() -> feedAdapter(main).getData().get(0) != old && feedAdapter(main).getItemViewType(0) == 4,
                () -> state.call() + " replaced=" + (feedAdapter(main).getData().get(0) != old));
    }

    public static void layOut(View v) {
        // Exact 1080 by 20000 px, so the RecyclerView lays out many rows at once and child i is
        // adapter item i counted from the top.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    public static RecyclerView categoryRow(MainActivity main) {
        RecyclerView list = feed(main).getView().findViewById(R.id.listview);
        layOut(list);
        // Child 0 of the feed list is the category row, a ViewGroup whose first child is the
        // horizontal RecyclerView of categories.
        return (RecyclerView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0);
    }

    /** The plain version's search entry on home is on screen and opens the search page (the gold version's: GoldRewardTest). */
    @Test
    public void searchEntryOpensSearch() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        // tapOnScreen taps at the view's on-screen position rather than calling performClick.
        tapOnScreen(home(main).getView().findViewById(R.id.iv_search));
        assertEquals(SearchFragment.class.getName(),
                shadowOf(main).getNextStartedActivity().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
    }

    @Test
    public void homeTabsAddFollowAfterLogin() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        // Logged out, there are two tabs; signing in adds Follow as the third.
        assertEquals(2, pages(main).getCount());
        assertEquals(main.getString(R.string.text_home_for_you), pages(main).getPageTitle(0));
        assertEquals(main.getString(R.string.text_home_trending), pages(main).getPageTitle(1));
        // Tapping the user tab while logged out starts the login page that signIn completes.
        MainActivityTest.tap(main.findViewById(R.id.tv_user));
        MainActivityTest.signIn(main, "home-tabs-user");
        assertEquals(3, pages(main).getCount());
        assertEquals(main.getString(R.string.text_home_follow), pages(main).getPageTitle(2));
    }

    /** Feed from the stand-in's home page through index.js, its category row, paging and its taps (the more cell: SortTest). */
    @Test
    public void feedLoadsCategoriesPagesAndOpens() throws Exception {
        VersionManagementUtil.isSkinClose = true;
        MainActivity main = MainActivityTest.openMain();
        loadCategoryRow(main);
        HomeAdapter adapter = feedAdapter(main);
        int first = videos(adapter);
        // After loadCategoryRow, index 2 is the first video, because the category row and its
        // title take positions 0 and 1.
        RelatedVideosBean video = adapter.getData().get(2);
        assertNotNull(video.getTitle());
        // The loaded page was saved, so the video's id appears in the home-page cache.
        assertTrue(LocalCacheManager.getHomePageCache().contains(video.getVideoId()));
        assertTrue(adapter.getData().get(0).getSortViewModels().size() > 0);

        // The continuation token returned with page one; loadMore requests the next page with it
        // and appends, so the video count grows.
        assertEquals("home:2", feed(main).getPresenter().getHomeRepository().getContinuation());
        feed(main).getPresenter().loadMore();
        waitFor(() -> videos(adapter) > first);

        RecyclerView sorts = categoryRow(main);
        // A category cell opens the sort list page; the video cell tapped after it opens
        // DetailActivity with its bean in the "videoBean" extra.
        sorts.getChildAt(0).performClick();
        Intent sortPage = shadowOf(main).getNextStartedActivity();
        assertEquals(SortListFragment.class.getName(), sortPage.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        RecyclerView list = feed(main).getView().findViewById(R.id.listview);
        // Child 2 is adapter item 2 because categoryRow laid the list out from the top.
        list.getChildAt(2).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(adapter.getData().get(2).getVideoId(),
                ((RelatedVideosBean) detail.getParcelableExtra("videoBean")).getVideoId());
    }

    /** A later start shows the saved feed at once, before the stand-in answers; once it answers, its page replaces the saved one. */
    @Test
    public void cachedFeedShowsFirst() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        waitFor(() -> videos(feedAdapter(main)) > 0);
        String firstId = feedAdapter(main).getData().get(0).getVideoId();
        // Points the app at port 1 on localhost instead of the server's port, so the second start
        // can only show the saved feed.
        com.rr.biz.common.util.SettingSPUtil.saveCustomizeIP("127.0.0.1:1");
        MainActivity again = org.robolectric.Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        // Runs the posted work that loads the saved feed.
        ShadowLooper.idleMainLooper();
        waitFor(() -> videos(feedAdapter(again)) > 0);
        assertEquals(firstId, feedAdapter(again).getData().get(0).getVideoId());

        // the saved page marked, so the fresh one tells apart; with the stand-in up every video shows once
        int count = videos(feedAdapter(main));
        String videoId = ids(feedAdapter(main)).get(0);
        LocalCacheManager.saveHomePageCache(LocalCacheManager.getHomePageCache().replace(videoId, "saved" + videoId));
        // Restores the server's real port before the third start.
        com.rr.biz.common.util.SettingSPUtil.saveCustomizeIP("127.0.0.1:" + server().port());
        MainActivity third = org.robolectric.Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
        // The 1.5 s floor gives the server's page time to replace the saved one, not just to
        // appear alongside it; after that, the marked id must be gone and the count must equal the
        // first run's.
        long settled = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > settled && ids(feedAdapter(third)).contains(videoId));
        assertFalse(ids(feedAdapter(third)).contains("saved" + videoId));
        assertEquals(count, videos(feedAdapter(third)));
    }

    static java.util.List<String> ids(HomeAdapter a) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        // Keeps video ids in adapter order and skips non-video rows.
        for (RelatedVideosBean b : a.getData()) if (b.getType() == 0) ids.add(b.getVideoId());
        return ids;
    }
}
