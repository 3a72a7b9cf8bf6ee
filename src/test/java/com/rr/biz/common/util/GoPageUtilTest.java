/*
 * Checks that GoPageUtil's web route starts the fragment host with WebViewFragment and a url that
 * carries the saved language and the signed-in user's token as query parameters.
 */
package com.rr.biz.common.util;

import android.content.Intent;

import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.web.ui.WebViewFragment;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GoPageUtilTest extends AppTestBase {

    /** The web page route opens WebViewFragment with the url carrying the chosen language and the user's token. */
    @Test
    public void webPageOpensWithLangAndToken() {
        UserModel user = new UserModel();
        user.setToken("tk-7");
        MyUserManager.getInstance().saveUserInfo(user);
        SharedPreferencesUtil.setSaveLanguage("ms_MY");

        // The url given here has no query, and the expected one adds lang before token, both taken
        // from the values saved just above.
        GoPageUtil.goPageWebView(AppContextProvider.getInstance().getStarter(), "http://h5.app-backend.example/help");

        // The intent is read from the application's record of started activities, since no
        // activity was built for this call.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewFragment.class.getName(), intent.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        assertEquals("http://h5.app-backend.example/help?lang=ms_MY&token=tk-7",
                intent.getStringExtra(WebViewFragment.KEY_WEBVIEW_URL));
    }
}
