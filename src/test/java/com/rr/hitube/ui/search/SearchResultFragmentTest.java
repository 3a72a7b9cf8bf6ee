/*
 * Opens the search results fragment inside TitleBarActivity after startApp, then polls the list
 * adapter's item count or the web view's visibility. One test checks that paging stops after the
 * last page and that tapping a channel, playlist or video row starts the matching screen with that
 * item's id. The other checks that a word with no hits swaps the refresh list for a web search
 * page.
 */
package com.rr.hitube.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rr.biz.common.ui.CommonActivity;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.ui.collection.CollectionListFragment;
import com.rr.hitube.ui.detail.DetailActivity;
import com.rr.hitube.ui.detail.OwnerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchResultFragmentTest extends SearchAppTestBase {

    /** Opens the results page as SearchFragment does for a typed word. */
    private SearchResultFragment open(String keyWord) throws Exception {
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TitleBarActivity.class);
        intent.putExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS, SearchResultFragment.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString("keyWord", keyWord);
        intent.putExtras(bundle);
        TitleBarActivity page = Robolectric.buildActivity(TitleBarActivity.class, intent).setup().get();
        // getFragment returns the fragment that TitleBarActivity created from the class name in
        // KEY_FRAGMENT_CLASS.
        return (SearchResultFragment) page.getFragment();
    }

    private static int count(SearchResultFragment f) {
        return f.searchListview.getAdapter().getItemCount();
    }

    /**
     * The stand-in's first page (4 hits) is short, so the next page is fetched by continuation at
     * once; the last page ends paging. Tapping a channel, playlist or video opens its page.
     */
    @Test
    public void resultsLoadMoreAndOpenEachKind() throws Exception {
        SearchResultFragment f = open("melody");
        // The count is 5: the 4 first-page hits plus 1 from the page fetched by continuation.
        waitFor(() -> count(f) == 5);
        // A further loadMore after the last page must add nothing. The sleep gives any background
        // fetch time to post its result before the looper is drained and the count checked again.
        f.getPresenter().loadMore();
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals(5, count(f));

        ShadowActivity host = shadowOf(f.getActivity());
        // The RecyclerView is in no real window, so an explicit measure and a 1080 by 10000 layout
        // create view holders for the first rows to be clicked.
        f.searchListview.measure(0, 0);
        f.searchListview.layout(0, 0, 1080, 10000);
        click(f, 0);
        ShadowActivity.IntentForResult owner = host.getNextStartedActivityForResult();
        // Only the low 16 bits are compared. When a support fragment starts an activity for
        // result, the fragment's index is packed into the bits above them.
        assertEquals(20, owner.requestCode & 0xffff);
        assertEquals(OwnerFragment.class.getName(), owner.intent.getStringExtra(CommonActivity.KEY_FRAGMENT));
        assertEquals("UCmelody01", ((com.rr.hitube.model.Owner) owner.intent.getParcelableExtra("owner")).getChannelId());

        // Row 1 is the playlist hit, and its id travels as "key_param_id".
        click(f, 1);
        Intent playlist = host.getNextStartedActivity();
        assertEquals(CollectionListFragment.class.getName(), playlist.getStringExtra(CommonActivity.KEY_FRAGMENT));
        assertEquals("PLmelodyBest", playlist.getStringExtra("key_param_id"));

        click(f, 2);
        Intent video = host.getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("vMelody0001", ((DetailModel.RelatedVideosBean) video.getParcelableExtra("videoBean")).getVideoId());
    }

    private static void click(SearchResultFragment f, int position) {
        f.searchListview.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A word with no results shows the video site's web search instead of the list. */
    @Test
    public void noResultsFallsBackToWebSearch() throws Exception {
        SearchResultFragment f = open("zebra quartz");
        waitFor(() -> f.webResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.refreshLayout.getVisibility());
        // The space in the keyword reaches the URL encoded as %20.
        assertEquals("https://m.youtube.com/results?search_query=zebra%20quartz", shadowOf(f.webResult).getLastLoadedUrl());
    }
}
