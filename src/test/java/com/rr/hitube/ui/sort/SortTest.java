/*
 * Exercises the category list and the more-categories page, both reached from the main screen.
 * Each test resets state, opens MainActivity through MainActivityTest and triggers navigation. The
 * helper open then turns the Intent that MainActivity queued into a built TitleBarActivity and
 * returns its first fragment. The assertions read the list adapter's data to check topping up from
 * search, paging without repeats, the web fallback and a more page assembled from the home feed.
 */
package com.rr.hitube.ui.sort;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;

import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;
import com.rr.hitube.model.DetailModel.RelatedVideosBean;
import com.rr.hitube.model.SortViewModel;
import com.rr.hitube.ui.home.HomeTest;
import com.rr.hitube.ui.main.MainActivity;
import com.rr.hitube.ui.main.MainActivityTest;
import com.rr.hitube.ui.adapter.CommonAdapter;
import com.rr.hitube.ui.adapter.SortMoreAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SortTest extends AppTestBase {

    @org.junit.Before
    public void freshProcess() throws Exception {
        // Runs before each test, ahead of any openMain call.
        MainActivityTest.reset();
    }

    static <F> F open(MainActivity main, Class<F> type) {
        // Takes the next Intent that MainActivity started and checks that it names the expected
        // fragment class before building a page from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        TitleBarActivity page = Robolectric.buildActivity(TitleBarActivity.class, intent).setup().get();
        // Lets the fragment's posted work run before it is returned. Fragment 0 is the one
        // TitleBarActivity added, and the cast fails if another type is there.
        ShadowLooper.idleMainLooper();
        return type.cast(page.getSupportFragmentManager().getFragments().get(0));
    }

    /**
     * Builds a category holding only a title and a channel id. Callers add a keyword when one is
     * needed.
     */
    static SortViewModel category(String title, String channelId) {
        SortViewModel s = new SortViewModel();
        s.setTitle(title);
        s.setChannelId(channelId);
        return s;
    }

    static List<RelatedVideosBean> list(SortListFragment f) {
        // Reads the adapter's data field directly. Callers check it for null before calling size,
        // because it may not be set before the first load.
        return ((CommonAdapter) ((RecyclerView) f.getView().findViewById(R.id.listview)).getAdapter()).data;
    }

    /** A category with few videos is topped up with the title search. */
    @Test
    public void categoryListIsToppedUpBySearch() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        SortListFragment.goPage(main, category("Music", "UCcatMusic"));
        SortListFragment page = open(main, SortListFragment.class);
        waitFor(() -> list(page) != null && list(page).size() > 0);
        assertEquals("Music", page.getTitleBar().getTitleText());
        // the stand-in's Music category holds three videos; the search for "Music" follows them
        assertEquals("vMelody0001", list(page).get(0).getVideoId());
        // More than three items shows that search hits were appended after the category's three
        // videos.
        assertTrue(list(page).size() > 3);
    }

    /** Loading more pages the search on instead of repeating the results shown. */
    @Test
    public void loadMorePagesTheSearchOn() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        // The channel id is empty and only the keyword is set.
        SortViewModel cooking = category("Cooking", "");
        cooking.setKeyword("cooking");
        SortListFragment.goPage(main, cooking);
        SortListFragment page = open(main, SortListFragment.class);
        waitFor(() -> list(page) != null && list(page).size() > 0);
        // Keeps the ids from the first load so that each item loadMore appends can be checked
        // against them.
        List<String> shown = new java.util.ArrayList<>();
        for (RelatedVideosBean b : list(page)) shown.add(b.getVideoId());
        ((com.rr.hitube.ui.sort.presenter.SortListPresenter) page.getPresenter()).loadMore();
        waitFor(() -> list(page).size() > shown.size());
        for (RelatedVideosBean b : list(page).subList(shown.size(), list(page).size())) {
            assertTrue(b.getVideoId(), !shown.contains(b.getVideoId()));
        }
    }

    /** Nothing in the category nor in the search: the web results page for the title. */
    @Test
    public void emptyCategoryFallsBackToWebSearch() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        SortListFragment.goPage(main, category("Qqzzx nothing", "UCnone"));
        SortListFragment page = open(main, SortListFragment.class);
        // Polls until the fragment has assigned webResult, and only then reads the URL it loaded.
        waitFor(() -> page.webResult != null);
        assertEquals("https://m.youtube.com/results?search_query=Qqzzx%20nothing",
                shadowOf((WebView) page.webResult).getLastLoadedUrl());
    }

    /** More page from the feed: app tiles (skin flag), hot categories, recommends topped up from the feed's next pages (up to ten, or till the pages end). */
    @Test
    public void morePageFromFeedTopsUpRecommends() throws Exception {
        // The flag is set before openMain so it is in force when the more page is built.
        VersionManagementUtil.isSkinClose = true;
        MainActivity main = MainActivityTest.openMain();
        HomeTest.loadCategoryRow(main);
        RecyclerView sorts = HomeTest.categoryRow(main);
        // Scrolling to the end and laying out the feed list makes the last category chip exist as
        // a child, so it can be clicked to open the more page.
        sorts.scrollToPosition(sorts.getAdapter().getItemCount() - 1);
        HomeTest.layOut(HomeTest.feed(main).getView().findViewById(R.id.listview));
        sorts.getChildAt(sorts.getChildCount() - 1).performClick();
        SortMoreFragment page = open(main, SortMoreFragment.class);
        RecyclerView grid = page.getView().findViewById(R.id.recyclerview);
        SortMoreAdapter adapter = (SortMoreAdapter) grid.getAdapter();
        waitFor(() -> adapter.getItemCount() > 0);
        // Grid layout: view type 4 at position 1, type 0 at position 5, and type 1 for the last
        // row, which holds the hot category tags.
        assertEquals(4, adapter.getItemViewType(1));
        assertEquals(0, adapter.getItemViewType(5));
        int last = adapter.getItemCount() - 1;
        assertEquals(1, adapter.getItemViewType(last));
        // Each poll lays out the grid again and scrolls to the last row. The row's view holder may
        // not exist yet, and its tags are added after the feed's next page arrives.
        waitFor(() -> {
            HomeTest.layOut(grid);
            grid.scrollToPosition(last);
            HomeTest.layOut(grid);
            RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(last);
            // the feed's first page named two categories; the stand-in's second page adds the third
            return h != null && ((ViewGroup) h.itemView).getChildCount() == 3;
        });
        // The third tag is the one added from the second page, and tapping it opens that
        // category's list.
        ViewGroup tags = (ViewGroup) grid.findViewHolderForAdapterPosition(last).itemView;
        assertEquals("Travel", ((TextView) tags.getChildAt(2)).getText());
        tags.getChildAt(2).performClick();
        SortListFragment list = open(main, SortListFragment.class);
        assertEquals("Travel", list.getTitleBar().getTitleText());
        // the page fetched here went back to the feed
        boolean travelInFeed = false;
        // Scans every item in the home feed's adapter; one with the title "Travel" is enough.
        for (RelatedVideosBean b : HomeTest.feedAdapter(main).getData()) travelInFeed |= "Travel".equals(b.getTitle());
        assertTrue(travelInFeed);
    }
}
