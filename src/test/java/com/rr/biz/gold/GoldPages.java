package com.rr.biz.gold;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.ui.login.LoginFragment;
import com.rr.core.router.Router;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.robolectric.Shadows.shadowOf;

/** Opens the app's pages the way it does, signs in through the login page, reads dialogs and notices. */
public abstract class GoldPages extends AppTestBase {

    /** Activities a page or the application started, newest last. */
    public static Intent nextStarted(Activity from) {
        Intent i = from == null ? null : shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static TitleBarActivity build(Intent intent) {
        return Robolectric.buildActivity(TitleBarActivity.class, intent).setup().get();
    }

    public static TitleBarActivity open(String path) {
        Router.getInstance().buildNavigation(path).navigation();
        return build(nextStarted(null));
    }

    /** The gold page's list row at a position, scrolled into view. */
    public static View row(Activity a, int position) throws Exception {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(Activity a) {
        return (T) ((TitleBarActivity) a).getSupportFragmentManager().getFragments().get(0);
    }

    /** The sign-in page's script hands over an access token; the app signs in with user/loginByToken. */
    public static void login(String accessToken) throws Exception {
        String before = MyUserManager.getInstance().getToken();
        TitleBarActivity a = open("/user/ui/login");
        ((LoginFragment) page(a)).loginSuccess(accessToken);
        waitFor(() -> a.isFinishing());
        String token = MyUserManager.getInstance().getToken();
        if (token == null || token.isEmpty() || token.equals(before)) throw new AssertionError("not signed in");
    }

    /** Waits for a showing dialog that has the view id and returns it. */
    public static Dialog dialogWith(int id) throws Exception {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    public static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Moves the stand-in's clock. */
    public static void advanceServerClock(long ms) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server().port() + "/standin/clock?advance=" + ms).openConnection();
        c.getInputStream().close();
    }

    public static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

}
