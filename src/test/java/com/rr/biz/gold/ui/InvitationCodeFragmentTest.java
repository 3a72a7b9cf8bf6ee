/*
 * Tests the invitation-code page reached from the gold page. codePage logs a user in, waits for
 * the gold list to load, taps the right-hand view of its third row and builds the activity that
 * tap starts. The first test binds another account's code and checks the reward dialog, the posted
 * InvitationCodeEvent, the shorter gold list, the skin flag and a logged point. The second checks
 * the disabled button, an unknown code, and a code submitted a second time by the same user. The
 * gold field is set only by codePage, so codePage must run before a test reads it.
 */
package com.rr.biz.gold.ui;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.rr.biz.common.event.EventController;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.gold.GoldPages;
import com.rr.biz.gold.event.InvitationCodeEvent;
import com.rr.biz.user.MyUserManager;
import com.rr.hitube.R;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InvitationCodeFragmentTest extends GoldPages {

    /**
     * Collects each InvitationCodeEvent delivered while it is registered with EventController; the
     * first test registers it only after the page is open, so earlier events are not counted.
     */
    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(InvitationCodeEvent e) {
            got.add(e);
        }
    }

    private TitleBarActivity gold;

    /** The gold page's invitation row, tapped, opens the code page with the reward. */
    private TitleBarActivity codePage(String user) throws Exception {
        login(user);
        gold = open("/gold/ui/gold");
        RecyclerView list = gold.findViewById(R.id.recyclerview);
        // row(gold, 2) reads the third row, so the tap waits until all six rows are in the
        // adapter.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        tapOnScreen(row(gold, 2).findViewById(R.id.tv_right));
        // The tap starts an intent; build turns that next started intent into the code page's
        // activity.
        return build(nextStarted(gold));
    }

    /**
     * The code goes into the field exactly as given, so any trimming is the page's own work.
     */
    private static void submit(TitleBarActivity a, String code) {
        ((EditText) a.findViewById(R.id.et_enter)).setText(code);
        a.findViewById(R.id.tv_open_reward).performClick();
    }

    @Test
    public void bindsACodeShowsTheRewardAndPostsTheEvent() throws Exception {
        // The inviter's code is read first; codePage then logs in as "code-new", so the code bound
        // belongs to another account.
        login("code-inviter");
        String code = MyUserManager.getInstance().getUser().getInvitationCode();
        TitleBarActivity a = codePage("code-new");
        TextView button = a.findViewById(R.id.tv_open_reward);
        // The button text is the red-envelope string formatted with 200.
        assertEquals(str(R.string.gold_text_red_envelope, 200), button.getText().toString());
        Events events = new Events();
        EventController.regist(events);

        // The spaces around the code check that input is trimmed before it is sent.
        submit(a, " " + code + " ");
        Dialog d = dialogWith(R.id.dialog_content);
        assertEquals("+200", text(d, R.id.dialog_content));
        assertEquals(1, events.got.size());
        assertEquals(5, ((RecyclerView) gold.findViewById(R.id.recyclerview)).getAdapter().getItemCount()); // the invitation row is gone
        assertTrue(VersionManagementUtil.getSkinStatus());
        String points = ShadowLog.getLogsForTag("BuriedPointService").toString();
        // The tracking log must contain both the point name and the current user's id.
        assertTrue(points.contains("name='simulation'") && points.contains("uid=" + MyUserManager.getInstance().getUserId()));
        d.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(a.isFinishing());
        EventController.unRegist(events);
    }

    @Test
    public void emptyOrRefusedCodesGiveTheAppsMessages() throws Exception {
        TitleBarActivity a = codePage("code-refused");
        // With nothing typed, the reward button starts disabled.
        assertFalse(a.findViewById(R.id.tv_open_reward).isEnabled());

        submit(a, "NOSUCHCODE");
        waitFor(() -> str(R.string.about_tip).equals(ShadowToast.getTextOfLatestToast()));

        // "code-refused" binds the code of "code-other" once, which brings up the reward dialog.
        login("code-other");
        String code = MyUserManager.getInstance().getUser().getInvitationCode();
        TitleBarActivity b = codePage("code-refused");
        submit(b, code);
        dialogWith(R.id.dialog_content);
        // goPage opens a fresh code page with a reward of 200; the same code submitted again must
        // bring up the 3032 message.
        InvitationCodeFragment.goPage((InvitationCodeFragment) page(b), 200);
        TitleBarActivity c = build(nextStarted(b));
        submit(c, code);
        waitFor(() -> str(R.string.exchange_error_3032).equals(ShadowToast.getTextOfLatestToast()));
    }
}
