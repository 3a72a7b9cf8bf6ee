/*
 * Checks the full and light "me" pages after a routed sign-in. The full page is filled
 * asynchronously from the mineinit service, so the test waits for stored data and then for
 * rendered text instead of asserting right after opening.
 */
package com.rr.biz.user.ui.me;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.UserTestBase;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.util.UserSharedPreferencesUtil;
import com.rr.biz.user.ui.purse.MyPurseFragment;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.R;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Runs with a 2000dp screen height so the long page's rows fit on one screen.
 */
@Config(qualifiers = "h2000dp")
public class MeFragmentTest extends UserTestBase {

    /** The me page: name, invitation code, gold, the unread dot and the stand-in's rows; the wallet row opens the purse. */
    @Test
    public void mePageShowsUserAndServerRows() throws Exception {
        signIn("cat");
        route("/user/service/mineinit", null);
        // Mineinit stores its result through UserSharedPreferencesUtil; opening the page before
        // that lands would leave the server rows out.
        waitFor(() -> UserSharedPreferencesUtil.getMine() != null);
        FragmentActivity page = open("/user/ui/me");
        View root = page.getWindow().getDecorView();
        // Both labels and the visible tips_message_view must appear before the user fields are
        // checked.
        waitFor(() -> shows(root, "Invite friends") && shows(root, "My wallet")
                && page.findViewById(R.id.tips_message_view).getVisibility() == View.VISIBLE);
        UserModel user = MyUserManager.getInstance().getUser();
        waitFor(() -> shows(root, user.getInvitationCode()) && shows(root, "100"));
        assertTrue(shows(root, user.getName()));

        // Clears earlier started intents so that startedIntent returns the one caused by the
        // wallet row click.
        clearStarted();
        page.findViewById(R.id.view_purse).performClick();
        assertEquals(MyPurseFragment.class.getName(), startedIntent().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
    }

    /** The light me page shows the stored user's name and mail. */
    @Test
    public void lightMePageShowsNameAndMail() throws Exception {
        // The light page is exercised with the gold version turned off before sign-in.
        VersionManagementUtil.setGoldVersion(false);
        signIn("dora");
        FragmentActivity page = open("/user/ui/mepro");
        UserModel user = MyUserManager.getInstance().getUser();
        View root = page.getWindow().getDecorView();
        waitFor(() -> shows(root, user.getName()) && shows(root, user.getEmail()));
    }
}
