package com.rr.biz.setting.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.model.UserModel;
import com.rr.core.router.Router;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

/** Test support: opens pages as the app starts them and logs a user in at the stand-in. */
public final class Pages {
    private Pages() {
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the activity the intent names (a fragment route's host included) and sets it up. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A launch(Intent intent) throws Exception {
        Class<A> c = (Class<A>) Class.forName(intent.getComponent().getClassName());
        A a = Robolectric.buildActivity(c, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Opens a fragment route and returns the fragment its host activity shows. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F route(String path, Bundle args) throws Exception {
        Router.getInstance().buildNavigation(path).with(args).navigation();
        return fragment(launch(nextStarted()));
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(Activity host) {
        return (F) ((FragmentActivity) host).getSupportFragmentManager().getFragments().get(0);
    }

    /** A count the stand-in keeps (feedback, shares), read through its admin hook. */
    public static int standInCount(int port, String what) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/standin/clock").openStream();
             Scanner s = new Scanner(in, "UTF-8")) {
            return Integer.parseInt(s.useDelimiter("\\A").next().replaceAll(".*\"" + what + "\":(\\d+).*", "$1"));
        }
    }

    /** Logs in at the stand-in with a fresh access token and stores the user as the app does. */
    public static UserModel login(int port) throws Exception {
        URL url = new URL("http://127.0.0.1:" + port + "/user/loginByToken?accessToken=t" + System.nanoTime());
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            JsonObject data = new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject().getAsJsonObject("data");
            UserModel user = new UserModel();
            user.setToken(data.get("token").getAsString());
            user.setUserId(data.get("id").getAsLong());
            MyUserManager.getInstance().saveUserInfo(user);
            return user;
        }
    }
}
