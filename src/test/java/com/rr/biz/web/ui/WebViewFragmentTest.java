/*
 * Drives the web page fragment through the router's gopage service and through thorjump links. The
 * goPage helper builds a WebModel and runs the gopage executor. It checks that the started intent
 * names WebViewFragment, then launches that intent and returns the fragment, so each test starts
 * from a fully created page. Title bar behaviour is checked for each TitleBarModel type used, and
 * the "thor" JavaScript interface is exercised for link handling, deep-link jumps and event
 * recording.
 */
package com.rr.biz.web.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.rr.biz.common.model.WebModel;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.util.AppAddressUtils;
import com.rr.biz.common.util.SettingSPUtil;
import com.rr.biz.datastatistics.providers.BuriedPointService;
import com.rr.biz.setting.ui.FeedbackFragment;
import com.rr.biz.setting.ui.Pages;
import com.rr.biz.web.BaseInJectJavaScript;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.core.router.Router;
import com.rr.core.widget.titlebar.TitleBar;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;
import com.rr.hitube.ui.main.MainActivity;
import com.tendcloud.tenddata.TCAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewFragmentTest extends AppTestBase {

    /**
     * Relies on the gopage executor starting a page that Pages.nextStarted then returns. An
     * earlier unconsumed start would make the class assertion fail.
     */
    private static WebViewFragment goPage(String url, WebModel.TitleBarModel bar) throws Exception {
        WebModel model = new WebModel();
        model.setUrl(url);
        model.setTitleBarModel(bar);
        Router.getInstance().buildExecutor("/web/service/gopage").putObjParam(model).excute();
        Intent page = Pages.nextStarted();
        assertEquals(WebViewFragment.class.getName(), page.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        return Pages.fragment(Pages.launch(page));
    }

    /**
     * Only works for fragments hosted in TitleBarActivity; any other host fails the cast.
     */
    private static TitleBar titleBar(Fragment f) {
        return (TitleBar) ((TitleBarActivity) f.getActivity()).getTitleBar();
    }

    /** gopage opens the page title-bar type 2: its title, the right button routing to its native page, and the page name resolved on the page host. */
    @Test
    public void goPageWithRightButton() throws Exception {
        WebModel.TitleBarModel bar = new WebModel.TitleBarModel();
        // Type 2 with a fixed title; the onReceivedTitle call at the end must not replace "Rules".
        bar.setType(2);
        bar.setTitle("Rules");
        bar.setRightModel(WebModel.TitleBarModel.RightModel.createRightModel("/setting/ui/feedback", "Help"));
        WebViewFragment f = goPage("rules?lang=en", bar);
        assertEquals("Rules", titleBar(f).getTitleText().toString());
        assertEquals("Help", titleBar(f).getRightText().toString());
        String loaded = shadowOf(f.getWebView()).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:" + server().port() + "/rules?lang=en", loaded);
        assertTrue(f.getWebView().getSettings().getJavaScriptEnabled());

        // The right button navigates to the route given in the RightModel, here the feedback page.
        titleBar(f).findViewById(R.id.titlebar_right).performClick();
        assertEquals(FeedbackFragment.class.getName(), Pages.nextStarted().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));

        shadowOf(f.getWebView()).getWebChromeClient().onReceivedTitle(f.getWebView(), "Page title");
        assertEquals("Rules", titleBar(f).getTitleText().toString());
    }

    /** Type 1 is transparent with no title text; without a given title the page's own title shows. */
    @Test
    public void transparentBarAndPageTitle() throws Exception {
        // Type 1 keeps the title empty even after the page reports a title, and an absolute https
        // address loads unchanged.
        WebViewFragment f = goPage("https://pages.example/a", WebModel.TitleBarModel.createTitleBarModel(1));
        assertEquals("", titleBar(f).getTitleText().toString());
        shadowOf(f.getWebView()).getWebChromeClient().onReceivedTitle(f.getWebView(), "Page title");
        assertEquals("", titleBar(f).getTitleText().toString());
        assertEquals("https://pages.example/a", shadowOf(f.getWebView()).getLastLoadedUrl());

        // A default TitleBarModel with no title takes the title the page reports.
        WebViewFragment plain = goPage("https://pages.example/b", new WebModel.TitleBarModel());
        shadowOf(plain.getWebView()).getWebChromeClient().onReceivedTitle(plain.getWebView(), "Page title");
        assertEquals("Page title", titleBar(plain).getTitleText().toString());
    }

    /** An empty address loads nothing and shows the app's error in the empty layout. */
    @Test
    public void emptyUrlShowsError() throws Exception {
        // With an empty address no load is attempted, so the last loaded URL stays null, and the
        // error text appears in emptyLayout.
        WebViewFragment f = goPage("", new WebModel.TitleBarModel());
        assertNull(shadowOf(f.getWebView()).getLastLoadedUrl());
        assertTrue(((TextView) f.emptyLayout.findViewById(R.id.tv_error)).getText().toString().contains("空地址"));
    }

    /** The "thor" bridge stays on the page's site; thorJump dispatches a deep link, sendEventId records a buried point. */
    @Test
    public void jsBridgeJumpsAndRecordsEvents() throws Exception {
        WebViewFragment f = goPage("https://pages.example/c", new WebModel.TitleBarModel());
        BaseInJectJavaScript thor = (BaseInJectJavaScript) shadowOf(f.getWebView()).getJavascriptInterface("thor");
        assertNotNull(thor);
        // a link to another site opens outside the app, away from the bridge; one on the page's site stays
        android.webkit.WebView w = f.getWebView();
        // For a link to another host, shouldOverrideUrlLoading returns true and starts an intent
        // carrying the address, while the WebView keeps its URL. A same-host link is loaded in
        // place.
        assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "https://elsewhere.example/x"));
        assertEquals("https://elsewhere.example/x", Pages.nextStarted().getDataString());
        assertEquals("https://pages.example/c", shadowOf(w).getLastLoadedUrl());
        shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "https://pages.example/d");
        assertEquals("https://pages.example/d", shadowOf(w).getLastLoadedUrl());
        // A thorjump webview link opens a new web page. Its relative url is resolved with a lang
        // query and its title comes from the link.
        thor.thorJump("thorjump://webview?url=coins&title=Gold");
        WebViewFragment inner = Pages.fragment(Pages.launch(Pages.nextStarted()));
        assertTrue(shadowOf(inner.getWebView()).getLastLoadedUrl().contains("coins?lang="));
        assertEquals("Gold", titleBar(inner).getTitleText().toString());
        // the "Gold centre" link opens the main screen on the gold page
        thor.thorJump("thorjump://coins");
        Intent coins = Pages.nextStarted();
        assertEquals(MainActivity.class.getName(), coins.getComponent().getClassName());
        assertEquals("gold_page", coins.getStringExtra("key_param_data"));

        // Statistics must be enabled and the init service run before sendEventId records anything.
        // Only the last TCAgent record is checked, since earlier records may come before it.
        SettingSPUtil.setDatastatistics(true);
        Router.getInstance().buildExecutor("/datastatistics/service/init").excute();
        assertTrue(BuriedPointService.isReportDatastatistics);
        thor.sendEventId("h5_invite_click");
        assertTrue(TCAgent.getRecords().toString(), TCAgent.getRecords().get(TCAgent.getRecords().size() - 1).startsWith("event h5_invite_click"));
    }

    /** The tab web page from a thorjump link: type 3 inflates the tab bar and shows the page title in it. */
    @Test
    public void tabWebShowsTitleInTabBar() throws Exception {
        // The titleBar=1 parameter in the link is what gives the TabWebFragment its own title text
        // view; without it, textView stays null.
        Fragment tab = AppAddressUtils.getFragment("thorjump://webview?titleBar=1&url=coins");
        assertTrue(tab instanceof TabWebFragment);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Hosted in a plain FragmentActivity; commitNow plus an idle looper make the views exist
        // before the title callback is fired.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowLooper.idleMainLooper();
        TabWebFragment f = (TabWebFragment) tab;
        assertNotNull(f.textView);
        shadowOf(f.getWebView()).getWebChromeClient().onReceivedTitle(f.getWebView(), "Gold centre");
        assertEquals("Gold centre", f.textView.getText().toString());
        assertTrue(shadowOf(f.getWebView()).getLastLoadedUrl().contains("/coins?lang="));

        Fragment plain = AppAddressUtils.getFragment("thorjump://webview?url=coins");
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, plain).commitNow();
        assertNull(((TabWebFragment) plain).textView);
    }
}
