package com.rr.biz.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.rr.biz.common.event.EventController;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.user.js.LoginJS;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/** Opens the user pages as the app does and signs in through the login page. */
public abstract class UserTestBase extends AppTestBase {

    /** Records the events posted during a test. */
    public static class Events {
        public final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(Object e) {
            got.add(e);
        }

        public boolean has(Class<?> type) {
            for (Object e : got) if (type.isInstance(e)) return true;
            return false;
        }
    }

    protected final Events events = new Events();

    @Before
    public void signedOutGoldVersion() {
        MyUserManager.getInstance().removeUser();
        VersionManagementUtil.setGoldVersion(true);
        EventController.regist(events);
    }

    @After
    public void stopEvents() {
        EventController.unRegist(events);
    }

    protected static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    protected static Intent startedIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the activity the app just started, or null. */
    protected static FragmentActivity startedPage() throws Exception {
        Intent next = startedIntent();
        Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return (FragmentActivity) Robolectric.buildActivity(c, next).setup().get();
    }

    /** Navigates a page route through the app-wide starter and builds the page it opens. */
    protected static FragmentActivity open(String path) throws Exception {
        clearStarted();
        Router.getInstance().buildNavigation(path).setStarter(AppContextProvider.getInstance().getStarter())
                .withInt("activity_type", 0).navigation();
        return startedPage();
    }

    protected static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragmentOf(FragmentActivity page) {
        return (T) page.getSupportFragmentManager().getFragments().get(0);
    }

    /** The login page's bridge, as the page's script reaches it. */
    protected static LoginJS bridgeOf(FragmentActivity loginPage) {
        WebView web = loginPage.findViewById(R.id.webview);
        return (LoginJS) shadowOf(web).getJavascriptInterface("LoginJS");
    }

    /** Signs in as the stand-in's sign-in page does for this account, and returns the login page. */
    protected static FragmentActivity signIn(String account) throws Exception {
        FragmentActivity page = open("/user/ui/login");
        bridgeOf(page).sendData("{\"access_token\":\"acct-" + account + "\"}");
        waitFor(page::isFinishing);
        return page;
    }

    /** Runs a service route as the app does and returns what its callback got (null when it gave nothing). */
    protected static Object route(String path, Object param) {
        Object[] out = new Object[1];
        Router.getInstance().buildExecutor(path).putObjParam(param).callback(new Executor.Callback<Object>() {
            @Override
            public void onCall(Object o) {
                out[0] = o;
            }

            @Override
            public void onFail(Executor.ExecutionError error) {
            }
        }).excute();
        return out[0];
    }

    /** Whether a shown TextView under root has exactly this text. */
    protected static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A number field of the stand-in's u/user/info wallet for the signed-in user. */
    protected static long wallet(String field) throws Exception {
        String json = call("GET", "u/user/info");
        return new com.google.gson.JsonParser().parse(json).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("walletView").get(field).getAsLong();
    }

    /** Calls the stand-in directly for the signed-in user (state the test needs first). */
    protected static String call(String method, String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server().port() + "/" + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("token", MyUserManager.getInstance().getToken());
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Earns gold with the hourly reward, moving the stand-in's clock an hour each time. */
    protected static void earnHours(int hours) throws Exception {
        for (int i = 0; i < hours; i++) {
            call("GET", "standin/clock?advance=3600000");
            call("POST", "u/timequest/hour");
        }
    }
}
