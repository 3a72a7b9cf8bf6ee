package com.rr.biz.common.util;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.gold.ui.GoldFragment;
import com.rr.biz.setting.ui.ShareActivity;
import com.rr.biz.setting.ui.download.DownHomeFragment;
import com.rr.biz.user.ui.me.MeFragment;
import com.rr.biz.user.ui.message.MessageFragment;
import com.rr.biz.user.ui.purse.MyPurseFragment;
import com.rr.biz.web.ui.TabWebFragment;
import com.rr.biz.web.ui.WebViewFragment;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.core.router.Router;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.ui.detail.DetailActivity;
import com.rr.hitube.ui.home.HomeFragment;
import com.rr.hitube.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppAddressUtilsTest extends AppTestBase {

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** In content mode each tab host gives its page's fragment. */
    @Test
    public void contentHostsGiveTheirFragments() {
        Object[][] hosts = {{"download", DownHomeFragment.class}, {"mine", MeFragment.class}, {"home", HomeFragment.class},
                {"coins", GoldFragment.class}, {"wallet", MyPurseFragment.class}, {"message", MessageFragment.class}};
        for (Object[] h : hosts) {
            assertEquals(h[1], AppAddressUtils.getFragment("thorjump://" + h[0]).getClass());
        }
        SharedPreferencesUtil.setSaveLanguage("en");
        // With en saved as the language, the page url gets lang=en added after a "?", since it had
        // no query of its own. titleBar=1 stays a parameter of the thorjump address and is not
        // part of the page url.
        Fragment web = AppAddressUtils.getFragment("thorjump://webview?url=http://h5.app-backend.example/a&titleBar=1");
        assertTrue(web instanceof TabWebFragment);
        assertTrue(web.getArguments().getString("key_webview_url").startsWith("http://h5.app-backend.example/a?lang=en"));
        assertNull(AppAddressUtils.getFragment("https://other.example/"));
    }

    /** In jump mode each host opens its page from the calling activity (the browser host hands the url to the system). */
    @Test
    public void jumpHostsOpenTheirPages() {
        // Navigating to the empty page queues an intent for TitleBarActivity, which is built and
        // set up here so the jumps have a live calling activity.
        Router.getInstance().buildNavigation("/common/ui/empty_page").navigation();
        TitleBarActivity from = Robolectric.buildActivity(TitleBarActivity.class,
                next()).setup().get();

        // live=1 comes out as the boolean extra key_param_data set to true, next to the id "v1" in
        // key_param_id.
        AppAddressUtils.jump("thorjump://detail?id=v1&live=1", from);
        Intent detail = next();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("v1", detail.getStringExtra("key_param_id"));
        assertTrue(detail.getBooleanExtra("key_param_data", false));

        AppAddressUtils.jump("thorjump://coins", from);
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("gold_page", main.getStringExtra("key_param_data"));

        // These hosts open the router's fragment page, so only the KEY_FRAGMENT_CLASS extra names
        // the target.
        String[][] pages = {{"wallet", MyPurseFragment.class.getName()}, {"message", MessageFragment.class.getName()}};
        for (String[] p : pages) {
            AppAddressUtils.jump("thorjump://" + p[0], from);
            assertEquals(p[1], next().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        }

        // %20 decodes to a space, so the message is "Watch this " with a trailing space. The
        // expected text is that message joined to the link with one space between them, and
        // without a link the expected text is the message alone.
        AppAddressUtils.jump("thorjump://share?message=Watch%20this%20&link=http://s.example/1", from);
        Intent share = next();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Watch this http://s.example/1", share.getStringExtra("key_param_data"));
        AppAddressUtils.jump("thorjump://share?message=Watch%20this", from);
        assertEquals("Watch this", next().getStringExtra("key_param_data"));

        // In jump mode the webview host with a title opens WebViewFragment, whereas content mode
        // gave TabWebFragment.
        AppAddressUtils.jump("thorjump://webview?url=http://h5.app-backend.example/b&title=B", from);
        Intent web = next();
        assertEquals(WebViewFragment.class.getName(), web.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));

        AppAddressUtils.jump("thorjump://browser?url=http://www.example.com/", from);
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/", browser.getDataString());
    }
}
