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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void hourlyRewardClaimsThenCountsDown() throws Exception {
        MainActivity main = MainActivityTest.openMain();
        MainActivityTest.tap(rewardDialog().findViewById(R.id.close));
        MainActivityTest.tap(main.findViewById(R.id.view_gold));
        MainActivityTest.signIn(main, "hourly-user");
        MainActivityTest.tap(main.findViewById(R.id.tv_home));
        HomeFragment home = HomeTest.home(main);
        View button = home.getView().findViewById(R.id.view_hour_reward);
        TextView time = home.getView().findViewById(R.id.tv_hour_reward);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        waitFor(() -> time.getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(shownTexts().contains(main.getString(R.string.home_get_gold_coins, "30")));
        String before = time.getText().toString();
        EventController.postEvent(new PollingEvent());
        ShadowLooper.idleMainLooper();
        assertTrue(time.getText().toString().compareTo(before) < 0);

        // a second claim within the hour is refused on the spot
        int dialogs = ShadowDialog.getShownDialogs().size();
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
    }
}
