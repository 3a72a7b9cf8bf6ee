/*
 * Opens a playlist page from the splash activity, waits until the list shows its three videos,
 * lays the list out so rows exist, and checks that tapping the second row starts DetailActivity.
 */
package com.rr.hitube.ui.collection;

import android.support.v7.widget.RecyclerView;

import com.rr.hitube.R;
import com.rr.hitube.ui.detail.DetailActivity;
import com.rr.hitube.ui.detail.DetailTestSupport;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

public class CollectionListFragmentTest extends DetailTestSupport {

    /** A playlist from the search results lists its videos; a tap opens the video page. */
    @Test
    public void playlistListsItsVideosAndOpensOne() throws Exception {
        CollectionListFragment.Companion.goPage(splash, "PLcookingWk", "Weeknight cooking");
        android.support.v4.app.FragmentActivity a = next(splash);
        RecyclerView l = a.findViewById(R.id.history_listview);
        // Data arrives in the background, so the count is polled; the layout after it creates the
        // row views.
        waitFor(() -> l.getAdapter().getItemCount() == 3);
        l.measure(0, 0);
        l.layout(0, 0, 1080, 1800);
        l.getChildAt(1).performClick();
        assertEquals(DetailActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
