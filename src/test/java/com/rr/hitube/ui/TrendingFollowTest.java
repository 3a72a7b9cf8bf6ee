/*
 * Exercises the trending and follow tabs of the home pager in MainActivity. Each test resets
 * shared state through MainActivityTest and opens the main page. page switches the pager and
 * returns the tab's fragment. The test then waits until the fragment's adapter has data and lays
 * out its list with laidOut so rows can be tapped. The follow test also signs in first and waits
 * for the session token before subscribing changes are made.
 */
package com.rr.hitube.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rr.biz.common.ui.RecyclerLoaderFragment;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;
import com.rr.hitube.model.DetailModel.RelatedVideosBean;
import com.rr.hitube.model.Owner;
import com.rr.hitube.ui.detail.DetailActivity;
import com.rr.hitube.ui.detail.OwnerFragment;
import com.rr.hitube.ui.home.HomeFragment;
import com.rr.hitube.ui.home.TrendingFragment;
import com.rr.hitube.ui.main.MainActivity;
import com.rr.hitube.ui.main.MainActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrendingFollowTest extends AppTestBase {

    @org.junit.Before
    public void freshProcess() throws Exception {
        // Delegates to MainActivityTest.reset before every test, so the tests do not depend on run
        // order.
        MainActivityTest.reset();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(MainActivity main, int index, Class<T> type) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        ((ViewPager) home.getView().findViewById(R.id.viewpager)).setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static RecyclerView laidOut(Fragment f) {
        RecyclerView list = f.getView().findViewById(R.id.recycleView);
        // Exact specs of 1080 by 8000 pixels give the list room to lay out many rows, so
        // getChildAt finds them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    @Test
    public void trendingListsAndOpensVideo() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        TrendingFragment trending = page(main, 1, TrendingFragment.class);
        waitFor(() -> trending.getAdapter().getData() != null && trending.getAdapter().getData().size() > 0);
        List<RelatedVideosBean> data = trending.getAdapter().getData();
        assertTrue(data.get(0).getTitle().length() > 0);
        // The first row's tap must start DetailActivity carrying the same video as data item 0.
        laidOut(trending).getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(data.get(0).getVideoId(), ((RelatedVideosBean) detail.getParcelableExtra("videoBean")).getVideoId());
    }

    /** Follow (logged in): the subscribed channels; unsubscribing one drops it from the list the stand-in returns. */
    @Test
    public void followListsAndUnsubscribes() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        MainActivityTest.tap(main.findViewById(R.id.tv_user));
        MainActivityTest.signIn(main, "follow-user");
        FollowFragment follow = page(main, 2, FollowFragment.class);
        waitFor(() -> follow.getAdapter().getData() != null && follow.getAdapter().getData().size() > 0);
        List<Owner> owners = follow.getAdapter().getData();
        // The size is copied now, since the check below compares the refreshed list against it.
        int before = owners.size();
        Owner first = owners.get(0);
        assertTrue(first.getSubscribed());

        // the feed's reload after login fetched the session token that subscribing sends
        waitFor(() -> !SharedPreferencesUtil.getSessionToken().isEmpty());
        // the page's build values are kept each under its own name (they are sent as headers)
        assertEquals("251000000", SharedPreferencesUtil.getPageCl());
        assertEquals("standin.20240101", SharedPreferencesUtil.getPageLabel());
        RecyclerView list = laidOut(follow);
        list.getChildAt(0).performClick();
        Intent ownerPage = shadowOf(main).getNextStartedActivity();
        // A row tap opens the channel page, named in the intent by its fragment class.
        assertEquals(OwnerFragment.class.getName(), ownerPage.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));

        list.getChildAt(0).findViewById(R.id.view_follow).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.rr.biz.common.R.id.dialog_confirm).performClick();
        // Confirming flips the row's subscribed flag right away, before the server's list changes.
        assertFalse(first.getSubscribed());
        ShadowLooper.idleMainLooper();

        // the unsubscribe is sent in the background: pull to refresh until the stand-in's list has dropped it
        waitFor(() -> {
            ((RecyclerLoaderFragment) follow).doRefresh();
            // Each round refreshes and waits 300 ms before checking; the wanted size is one fewer
            // than before.
            Thread.sleep(300);
            return follow.getAdapter().getData().size() == before - 1;
        });
        // No remaining owner may share the unsubscribed channel's id.
        for (Owner o : (List<Owner>) follow.getAdapter().getData()) {
            assertFalse(o.getChannelId().equals(first.getChannelId()));
        }
    }
}
