package com.rr.hitube.ui.detail;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.TextureView;
import android.view.View;
import android.widget.ListView;

import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.api.UserApi;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.model.response.LoginResponse;
import com.rr.core.network.HttpManager;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;
import com.rr.hitube.player.BaseInternalPlayer;
import com.rr.hitube.player.RRVideoPlayer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the video page as the app's routes do and plays the media the stand-in serves: Robolectric's
 * MediaPlayer prepares any source at once and reports its first frame; the test hands the texture
 * view its surface, as the display would.
 */
public abstract class DetailTestSupport extends AppTestBase {
    protected final List<DataSource> sources = new ArrayList<>();
    /** The launcher activity, kept as the Starter for routes the tests open. */
    protected com.rr.hitube.ui.main.FirstActivity splash;
    protected final List<MediaPlayer> mediaPlayers = new ArrayList<>();

    /** The app's start: the splash downloads index.js, which every page of the video site goes through. */
    @Before
    public void startAppAndFakeMedia() throws Exception {
        com.rr.hitube.ui.main.FirstActivity first = splash = Robolectric.buildActivity(com.rr.hitube.ui.main.FirstActivity.class).setup().get();
        waitFor(() -> org.robolectric.Shadows.shadowOf(first).peekNextStartedActivity() != null
                && !com.rr.hitube.ui.main.FirstActivity.isNeedJsDownloaded
                && new java.io.File(com.rr.core.appcontext.AppFileStorage.getDownloadPath() + "/js/index.js").exists());
        org.robolectric.Shadows.shadowOf(first).getNextStartedActivity();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mediaPlayers.add(player));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            sources.add(ds);
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(200_000, 0);
            info.scheduleInfoAtOffset(0, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            return info;
        });
        RRVideoPlayer.isAutoPlayNext = false;
    }

    protected String base() {
        return "http://127.0.0.1:" + server().port();
    }

    protected DataSource playback(String id, int itag) {
        return DataSource.toDataSource(base() + "/videoplayback?id=" + id + "&itag=" + itag);
    }

    /** The extras the /home/ui/detail route (AppAddressUtils) passes. */
    protected ActivityController<DetailActivity> open(String videoId) {
        Intent intent = new Intent().putExtra("key_param_id", videoId).putExtra("key_param_content", base() + "/vi/" + videoId + "/hqdefault.jpg")
                .putExtra("key_param_data", false);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup();
    }

    protected static RRVideoPlayer player(DetailActivity a) {
        return (RRVideoPlayer) a.findViewById(R.id.video_player);
    }

    protected static BaseInternalPlayer engine(DetailActivity a) {
        return player(a).infoListener.getPlayer();
    }

    protected static ListView list(DetailActivity a) {
        return a.findViewById(R.id.detail_listview);
    }

    /** Waits for the detail header, then gives the player's texture view its surface and waits until it is prepared and started. */
    protected void waitPlaying(DetailActivity a) throws Exception {
        waitFor(() -> list(a).getAdapter().getCount() > 1 && player(a).getChildAt(0) instanceof TextureView);
        TextureView tv = (TextureView) player(a).getChildAt(0);
        tv.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 640, 360);
        waitFor(() -> engine(a).getState() == BaseInternalPlayer.STATE_PREPARED || engine(a).getState() == BaseInternalPlayer.STATE_STARTED);
    }

    protected static View header(DetailActivity a) {
        ListView l = list(a);
        l.measure(0, 0);
        l.layout(0, 0, 1080, 1800);
        return l.getChildAt(0);
    }

    /** Builds the activity the starter was last asked to open (routes open fragments in TitleBarActivity/CommonActivity). */
    @SuppressWarnings("unchecked")
    protected static android.support.v4.app.FragmentActivity next(android.app.Activity starter) throws Exception {
        Intent i = org.robolectric.Shadows.shadowOf(starter).getNextStartedActivity();
        Class<? extends android.app.Activity> type = (Class<? extends android.app.Activity>) Class.forName(i.getComponent().getClassName());
        return (android.support.v4.app.FragmentActivity) Robolectric.buildActivity(type, i).setup().get();
    }

    protected static android.support.v4.app.Fragment fragment(android.support.v4.app.FragmentActivity a) {
        return a.getSupportFragmentManager().getFragments().get(0);
    }

    protected static String login(String access) {
        LoginResponse r = HttpManager.getInstance().getRetrofit(UserApi.class).create(UserApi.class).login(access).blockingFirst();
        UserModel u = new UserModel();
        u.setToken(r.getData().getToken());
        MyUserManager.getInstance().saveUserInfo(u);
        return u.getToken();
    }
}
