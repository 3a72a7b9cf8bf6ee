/*
 * Tests the channel page, reached two ways: from a video page's author row, and through a direct
 * goPage call from the launcher activity kept in splash. Both tests build the opened activity from
 * the intent Robolectric recorded. They then poll until the page's RecyclerView has loaded from
 * the local server before reading its laid-out rows. The first test also subscribes and checks the
 * result the page hands back.
 */
package com.rr.hitube.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rr.biz.common.ui.CommonActivity;
import com.rr.hitube.R;

import org.junit.Test;
import org.robolectric.Shadows;

import standin.SiteState;

import static org.junit.Assert.assertEquals;

public class OwnerFragmentTest extends DetailTestSupport {

    /**
     * Measures and lays the list out at a fixed 1080x1800 on every call, because a RecyclerView
     * that was never laid out has no child rows for getChildAt to return.
     */
    private static RecyclerView ownerList(Activity a) {
        RecyclerView l = a.findViewById(R.id.owner_list);
        l.measure(0, 0);
        l.layout(0, 0, 1080, 1800);
        return l;
    }

    /** From the video page's author row: channel about and videos, subscribe, and the result the video page reads. */
    @Test
    public void channelPageShowsAboutAndVideosAndSubscribes() throws Exception {
        // Signs in first because the subscribe tap needs a saved user token, which login stores in
        // MyUserManager.
        login("acc-owner");
        DetailActivity d = open("vRoads00001").get();
        waitFor(() -> list(d).getAdapter().getCount() > 1);
        header(d).findViewById(R.id.owner_Layout_container).performClick();
        // The author row opens the channel page for a result, so its intent is taken from the
        // for-result record.
        Intent i = Shadows.shadowOf(d).getNextStartedActivityForResult().intent;
        CommonActivity c = org.robolectric.Robolectric.buildActivity(CommonActivity.class, i).setup().get();
        // Waits for an adapter with more than two items; row 0, read next, carries the channel
        // name.
        waitFor(() -> ownerList(c).getAdapter() != null && ownerList(c).getAdapter().getItemCount() > 2);
        assertEquals("Open Roads", ((TextView) ownerList(c).getChildAt(0).findViewById(R.id.owner_name_tv)).getText().toString());

        ownerList(c).getChildAt(0).findViewById(R.id.img_subscriber).performClick();
        // Polls the server's own record, so the test passes only when the subscribe request
        // actually reached it, not on a UI change alone.
        waitFor(() -> SiteState.subscribed(server(), "UCroads0004"));
        c.onBackPressed();
        // The result is already set when back is pressed; the code and the "subscriber" extra are
        // read from the finished page's shadow.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(c).getResultCode());
        assertEquals("subscribeEndpoint", Shadows.shadowOf(c).getResultIntent().getStringExtra("subscriber"));
    }

    /** A forbidden channel shows the "user error" content and no videos. */
    @Test
    public void forbiddenChannelShowsError() throws Exception {
        com.rr.hitube.model.Owner o = new com.rr.hitube.model.Owner();
        o.setChannelId("UCclosed005");
        o.setAuthorName("Closed Channel");
        // Only the channel id and author name are set; next() builds whichever activity the route
        // started from splash.
        OwnerFragment.Companion.goPage(splash, o);
        android.support.v4.app.FragmentActivity c = next(splash);
        // Exactly two items and two laid-out children means the page has settled on its two rows;
        // waiting on both keeps the check off a half-built list, and row 1 holds the error text.
        waitFor(() -> ownerList(c).getAdapter() != null && ownerList(c).getAdapter().getItemCount() == 2
                && ownerList(c).getChildCount() == 2);
        assertEquals("User error ~", ((TextView) ownerList(c).getChildAt(1).findViewById(R.id.empty_word_tv)).getText().toString());
    }
}
