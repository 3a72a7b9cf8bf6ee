/*
 * Checks paging on the watch-history page. Five watch pages are first fetched from the local
 * server over plain HTTP so that a history exists. The page is then opened by its route, shows
 * four items, and gains one more after loadMore.
 */
package com.rr.hitube.ui.history;

import android.support.v7.widget.RecyclerView;

import com.rr.core.router.Router;
import com.rr.hitube.R;
import com.rr.hitube.ui.detail.DetailTestSupport;

import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class HistoryFragmentTest extends DetailTestSupport {

    /** /me/ui/history as the Me page opens it: the first page of watched videos, then the next on load more. */
    @Test
    public void historyLoadsMore() throws Exception {
        OkHttpClient http = new OkHttpClient();
        // Each /watch request is closed at once to release its response body; with five watched
        // videos and a first page of four, exactly one is left for the next page.
        for (String id : new String[]{"vMelody0001", "vMelody0002", "vPixel00001", "vKitchen001", "vRoads00001"}) {
            http.newCall(new Request.Builder().url(base() + "/watch?v=" + id).build()).execute().close();
        }
        Router.getInstance().buildNavigation("/me/ui/history").setStarter(splash).navigation();
        android.support.v4.app.FragmentActivity a = next(splash);
        RecyclerView l = a.findViewById(R.id.history_listview);
        waitFor(() -> l.getAdapter() != null && l.getAdapter().getItemCount() == 4);
        ((HistoryFragment) fragment(a)).getPresenter().loadMore();
        waitFor(() -> l.getAdapter().getItemCount() == 5);
    }
}
