/*
 * Checks push notices end to end: a message handed to the messaging service, or a shownotice
 * router call, puts a NoticeView into the current activity's decor view, and the test finds it
 * there. NoticeManager holds the pending notice and the showing flag shared by every test, so it
 * is drained before each one. Router services are also called for the messaging token and for
 * topic subscription on init and sign-out.
 */
package com.rr.hitube.notice;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.setting.ui.Pages;
import com.rr.core.router.Executor;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.core.router.Router;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;
import com.rr.hitube.notice.ui.NoticeView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NoticeTest extends AppTestBase {

    /** The notice queue is process-wide; each test starts as a fresh process would. */
    @Before
    public void emptyQueue() {
        // Repeats until the manager reports no pending notice, clearing the showing flag each
        // round so a notice left by an earlier test cannot hold later ones back.
        while (NoticeManager.getInstance().getNotice() != null) {
            NoticeManager.getInstance().setShow(false);
        }
    }

    /**
     * Looks only at the decor view's direct children; null means no bar is attached, which the
     * tests use to tell that the bar has gone.
     */
    private static NoticeView bar(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof NoticeView) return (NoticeView) decor.getChildAt(i);
        }
        return null;
    }

    /** The notice's own icon shows, with nothing drawn over it. */
    private static void iconShows(NoticeView bar) {
        ImageView icon = bar.findViewById(R.id.iv_icon);
        assertTrue(icon.isShown());
        assertNotNull(icon.getBackground());
        // A background with no image drawable means only the icon's own picture is on screen.
        assertNull(icon.getDrawable());
    }

    /** A push whose data carries free text besides its type shows the notice bar; its tap opens the purse (coin change). */
    @Test
    public void pushShowsNoticeBarAndTapNavigates() throws Exception {
        Activity page = Pages.route("/setting/ui/about", new Bundle()).getActivity();
        Map<String, String> data = new HashMap<>();
        data.put("type", "1");
        data.put("message", "You got 10 gold, well done");
        new MyFirebaseMessagingService().onMessageReceived(
                new RemoteMessage(data, new RemoteMessage.Notification("Gold changed", "You got 10 gold")));
        // Runs the work the service posted to the main thread, so the bar is attached before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        NoticeView bar = bar(page);
        assertNotNull(bar);
        assertEquals("Gold changed", ((TextView) bar.findViewById(R.id.tv_title)).getText().toString());
        TextView content = bar.findViewById(R.id.tv_content);
        assertTrue(content.isShown());
        // The content line shows the notification body, not the message value from the data.
        assertEquals("You got 10 gold", content.getText().toString());
        iconShows(bar);
        bar.findViewById(R.id.view_notice).performClick();
        String target = Pages.nextStarted().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS);
        assertEquals("com.rr.biz.user.ui.purse.MyPurseFragment", target);
        // Advancing 300 ms of main-looper time lets the removal that follows the tap run; the bar
        // must be gone by then.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(bar(page));
    }

    /** Data-only pushes and unknown types show nothing; a second notice waits while one is shown. */
    @Test
    public void noticeRules() throws Exception {
        Activity page = Pages.route("/setting/ui/about", new Bundle()).getActivity();
        Map<String, String> data = new HashMap<>();
        data.put("type", "1");
        new MyFirebaseMessagingService().onMessageReceived(new RemoteMessage(data, null));
        // The same map is reused, so this replaces type 1 with type 7, now sent with a
        // notification part.
        data.put("type", "7");
        new MyFirebaseMessagingService().onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("t", "b")));
        // Neither push may attach a bar: the first has no notification part and the second has an
        // unknown type.
        ShadowLooper.idleMainLooper();
        assertNull(bar(page));

        Router.getInstance().buildExecutor("/notice/service/shownotice").putObjParam(3).excute();
        ShadowLooper.idleMainLooper();
        assertEquals(page.getString(R.string.notice_title_share), ((TextView) bar(page).findViewById(R.id.tv_title)).getText().toString());
        assertFalse(bar(page).findViewById(R.id.tv_content).isShown()); // the share notice has no content text
        iconShows(bar(page));
        Router.getInstance().buildExecutor("/notice/service/shownotice").putObjParam(4).excute();
        // The second call is not idled and the first notice is still shown, so the new one stays
        // queued: showing is still set and a notice is pending.
        assertTrue(NoticeManager.getInstance().isShow());
        assertNotNull(NoticeManager.getInstance().getNotice());
    }

    /** token hands on the instance id token; noticeinit subscribes the user's topic (gold version), noticesignout drops it. */
    @Test
    public void tokenAndTopics() throws Exception {
        // One-element array so the anonymous callback can hand the token back to the test thread.
        String[] token = new String[1];
        Router.getInstance().buildExecutor("/notice/service/token").callback(new Executor.Callback<String>() {
            @Override
            public void onCall(String t) {
                token[0] = t;
            }

            @Override
            public void onFail(Executor.ExecutionError error) {
            }
        }).excute();
        waitFor(() -> token[0] != null);
        assertFalse(token[0].isEmpty());

        // Gold version is switched on first; noticeinit must then subscribe the topic named by the
        // passed id, and noticesignout must remove it.
        VersionManagementUtil.setGoldVersion(true);
        Router.getInstance().buildExecutor("/notice/service/noticeinit").putObjParam("10001").excute();
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("10001"));
        Router.getInstance().buildExecutor("/notice/service/noticesignout").putObjParam("10001").excute();
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("10001"));
    }
}
