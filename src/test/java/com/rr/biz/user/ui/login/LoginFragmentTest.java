/*
 * Exercises the login flow end to end under Robolectric. The login page's WebView loads a sign-in
 * page from the local server, and the test hands a JSON payload straight to the page's JavaScript
 * bridge. The router's user service paths are queried before and after, so the test can see
 * whether a session exists. Sign-out is driven through the router and then followed into
 * MainActivity's new-intent handling. Results produced by asynchronous work are read only after
 * waitFor has pumped the main looper.
 */
package com.rr.biz.user.ui.login;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.UserTestBase;
import com.rr.biz.user.event.LoginEvent;
import com.rr.biz.user.event.SignOutEvent;
import com.rr.biz.user.ui.login.presenter.LoginPresenter;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.core.utils.StrUtil;
import com.rr.hitube.R;
import com.rr.hitube.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginFragmentTest extends UserTestBase {

    /** The page loads the stand-in's sign-in page; the token it hands over signs in, the routes answer for the user, the event is posted. */
    @Test
    public void tokenFromSignInPageLogsIn() throws Exception {
        // Checked before the page opens, so the later true result can only come from the token
        // sent below.
        assertEquals(false, route("/user/service/login", null));
        FragmentActivity page = open("/user/ui/login");
        WebView web = page.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The sign-in address must point at the local server's port and carry a lang query. The
        // part from "login?" onward is then fetched directly to confirm that the served page calls
        // LoginJS.sendData, the bridge method invoked next.
        assertTrue(url.startsWith("http://127.0.0.1:" + server().port() + "/login?lang="));
        assertTrue(call("GET", url.substring(url.indexOf("login?"))).contains("LoginJS.sendData"));

        // Calls the bridge directly instead of running page script; the activity finishing is the
        // sign that login completed.
        bridgeOf(page).sendData("{\"access_token\":\"acct-ann\"}");
        waitFor(page::isFinishing);

        assertEquals(LoginPresenter.RESULT_LOGIN, shadowOf(page).getResultCode());
        // The first login with this token reports 100 welfare gold. After removeUser, a second
        // sign-in to the same account reports "0", so the reward is expected only once per
        // account.
        assertEquals("100", shadowOf(page).getResultIntent().getStringExtra(LoginPresenter.EXTRA_WELFARE_GOLD));
        assertEquals(true, route("/user/service/login", null));
        // The session token returned by the router is expected to be exactly 32 characters long.
        assertEquals(32, ((String) route("/user/service/token", null)).length());
        assertEquals(String.valueOf(MyUserManager.getInstance().getUser().getUserId()), route("/user/service/userid", null));
        assertTrue(MyUserManager.getInstance().getUser().getUserId() > 10000);
        assertTrue(events.has(LoginEvent.class));

        MyUserManager.getInstance().removeUser();
        FragmentActivity again = signIn("ann");
        assertEquals("0", shadowOf(again).getResultIntent().getStringExtra(LoginPresenter.EXTRA_WELFARE_GOLD));
    }

    /** Without a token the page says so and loads the sign-in page again; nobody is logged in. */
    @Test
    public void pageWithoutTokenAsksAgain() throws Exception {
        FragmentActivity page = open("/user/ui/login");
        WebView web = page.findViewById(R.id.webview);
        // Loading about:blank first means the later URL check can only pass if the page reloads
        // the sign-in address after the empty payload.
        web.loadUrl("about:blank");
        bridgeOf(page).sendData("{}");
        // The toast is posted asynchronously, so the looper is pumped until one appears.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(page.getString(R.string.re_login), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/login?lang="));
        assertFalse(page.isFinishing());
        // An empty token and an empty user id both show that no session was created by the empty
        // payload.
        assertTrue(StrUtil.isEmpty((String) route("/user/service/token", null)));
        assertEquals("", route("/user/service/userid", null));
    }

    /** Sign out clears user and session, posts the event, and the main screen opens the login page again. */
    @Test
    public void signOutReturnsToMainWhichAsksForLogin() throws Exception {
        signIn("bob");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Clears the activities MainActivity started during its own setup, so the next started
        // intent is the one caused by sign-out.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Signout receives the main activity as its argument and is expected to restart
        // MainActivity with the "need_login" extra.
        route("/user/service/signout", main.get());

        assertTrue(StrUtil.isEmpty(MyUserManager.getInstance().getToken()));
        assertEquals(false, route("/user/service/login", null));
        assertTrue(events.has(SignOutEvent.class));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("need_login", back.getStringExtra("key_param_data"));

        // Feeding that intent back to the running MainActivity through newIntent should make it
        // start the routed login page, identified by the fragment class extra.
        main.newIntent(back);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginFragment.class.getName(), login.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
    }
}
