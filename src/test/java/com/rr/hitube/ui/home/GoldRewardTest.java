package com.rr.hitube.ui.home;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rr.biz.common.event.EventController;
import com.rr.biz.common.event.PollingEvent;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.hitube.AppTestBase;
import com.rr.hitube.R;
import com.rr.hitube.ui.dialog.NewRewardDialog;
import com.rr.hitube.ui.main.MainActivity;
import com.rr.hitube.ui.main.MainActivityTest;

import org.junit.Before;
import org.junit.Test;
import com.rr.biz.user.ui.login.LoginFragment;
import com.rr.core.router.NavigatorRouterMeta;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gold version: the new-user reward dialog and the hourly reward on the home page. */
public class GoldRewardTest extends AppTestBase {

    @Before
    public void goldVersion() throws Exception {
        MainActivityTest.reset();
        VersionManagementUtil.setGoldVersion(true);
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    static NewRewardDialog rewardDialog() {
        ShadowLooper.idleMainLooper();
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof NewRewardDialog && d.isShowing()) return (NewRewardDialog) d;
        return null;
    }

    static String shownTexts() {
        ShadowLooper.idleMainLooper();
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) sb.append(texts(d.getWindow().getDecorView()));
        return sb.toString();
    }

    /** Logged out: the reward dialog; receiving signs in and a new account's welfare gold is announced. */
    @Test
    public void newUserRewardDialogSignsInAndAnnouncesGold() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        Dialog reward = rewardDialog();
        assertTrue(reward != null);
        MainActivityTest.tap(reward.findViewById(R.id.btn_receive));
        assertTrue(!reward.isShowing());
        MainActivityTest.signIn(main, "reward-dialog-user");
        assertTrue(shownTexts().contains(main.getString(R.string.reward_success_tip)));

    }

    /** Hourly reward on the home page: claimable while no countdown runs; a logged-out tap asks for login. */
    @Test
    public void hourlyRewardAsksLoggedOutUserToSignIn() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        MainActivityTest.tap(rewardDialog().findViewById(R.id.close));
        HomeFragment home = HomeTest.home(main);
        View button = home.getView().findViewById(R.id.view_hour_reward);
        TextView time = home.getView().findViewById(R.id.tv_hour_reward);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, home.getView().findViewById(R.id.iv_search).getVisibility());
        EventController.postEvent(new PollingEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.text_receive), time.getText().toString());
        MainActivityTest.tap(button);
        assertEquals(LoginFragment.class.getName(),
                shadowOf(main).getNextStartedActivity().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
    }
}
