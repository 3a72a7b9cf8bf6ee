package com.rr.hitube.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.rr.biz.common.ui.CommonActivity;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.biz.local.manager.DownloadManager;
import com.rr.core.appcontext.AppFileStorage;
import com.rr.hitube.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BrowserWebFragmentTest extends SearchAppTestBase {

    @Before
    public void grant() {
        grantStorage();
    }

    /** Opens the browser as SearchFragment does for a typed link. */
    private static Activity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserWebActivity.class);
        intent.putExtra("url", url);
        return Robolectric.buildActivity(BrowserWebActivity.class, intent).setup().get();
    }

    private static WebView web(Activity page) {
        return page.findViewById(R.id.webview);
    }

    /** What the WebView reports once the page has loaded. */
    private static void pageFinished(Activity page) {
        WebView w = web(page);
        shadowOf(w).getWebViewClient().onPageFinished(w, w.getUrl());
    }

    private static List<DownloadBean> downloads(int type) {
        return DownloadManager.getInstance().findByType(type);
    }

    private void tapDownload(Activity page) throws Exception {
        pageFinished(page);
        waitFor(() -> page.findViewById(R.id.download).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.download).performClick();
    }

    /** A photo post: its ?__a=1 JSON through download.js becomes one image download (type 3) per photo. */
    @Test
    public void photoPostDownloadsItsImages() throws Exception {
        tapDownload(open("https://www.instagram.com/p/Bsunset01/"));
        waitFor(() -> downloads(3).size() == 2);
        String dir = AppFileStorage.getDownloadPath() + "/image/";
        assertEquals(dir + "openroadsSunset_at_the_harbour.JPG", downloads(3).get(0).getSavePath());
        assertEquals(dir + "openroadsSunset_at_the_harbour(1).JPG", downloads(3).get(1).getSavePath());
    }

    /** A post holding only a video becomes a video download (type 1). */
    @Test
    public void videoPostDownloadsItsVideo() throws Exception {
        tapDownload(open("https://www.instagram.com/p/Ctrain03/?igshid=x"));
        waitFor(() -> downloads(1).size() == 1);
        assertTrue(downloads(1).get(0).getDownloadUrl().endsWith("/ig/Ctrain03/1.mp4"));
        assertTrue(downloads(1).get(0).getSavePath().startsWith(AppFileStorage.getDownloadPath() + "/video/"));
    }

    /** A post the photo site no longer has: the loading spinner goes away and nothing is downloaded. */
    @Test
    public void missingPostEndsLoadingWithoutDownload() throws Exception {
        int before = DownloadManager.getInstance().loadAll().size();
        Activity page = open("https://www.instagram.com/p/Xgone999/");
        tapDownload(page);
        assertEquals(View.VISIBLE, page.findViewById(R.id.loading).getVisibility());
        waitFor(() -> page.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals(before, DownloadManager.getInstance().loadAll().size());
    }

    /**
     * A music track page: the client id its scripts send to the music API is caught, the track is
     * resolved and its progressive stream becomes an mp3 download (type 4).
     */
    @Test
    public void trackPageDownloadsMp3() throws Exception {
        Activity page = open("https://m.soundcloud.com/melodylane/morning-rain");
        String html;
        try (InputStream in = new URL("http://127.0.0.1:" + server().port() + "/melodylane/morning-rain").openStream()) {
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        Matcher id = Pattern.compile("\"client_id\":\"(\\w+)\"").matcher(html);
        assertTrue(id.find());
        shadowOf(web(page)).getWebViewClient().onLoadResource(web(page),
                "https://api-mobi.soundcloud.com/tracks/501001?client_id=" + id.group(1) + "&app_version=1");

        tapDownload(page);
        waitFor(() -> downloads(4).size() == 1);
        DownloadBean mp3 = downloads(4).get(0);
        assertEquals(AppFileStorage.getDownloadPath() + "/music/Morning Rain.mp3", mp3.getSavePath());
        assertTrue(mp3.getDownloadUrl().endsWith("/tracks/501001.mp3"));
    }

    /** Without a url the guide page shows; no download button there; the bar's search and home work. */
    @Test
    public void guidePageAndBar() throws Exception {
        Activity page = open(null);
        assertEquals("https://static.videoapp.example/#/ins-entry", shadowOf(web(page)).getLastLoadedUrl());
        pageFinished(page);
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, page.findViewById(R.id.download).getVisibility());

        page.findViewById(R.id.et_container).performClick();
        ShadowLooper.idleMainLooper();
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(SearchFragment.class.getName(), search.getStringExtra(CommonActivity.KEY_FRAGMENT));
        page.findViewById(R.id.home_img).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }
}
