/*
 * Checks the wallet page against the local server: the gold balance header, the paging of the gold
 * record tab, and the phone requirement on the withdraw button. The gold tab is a child
 * PurseListFragment found by its key_param_id argument. Its rows are read straight from the
 * adapter, so the waits poll until the tab exists and its first page has arrived.
 */
package com.rr.biz.user.ui.purse;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.rr.biz.setting.ui.PhoneBindFragment;
import com.rr.biz.user.UserTestBase;
import com.rr.biz.user.ui.exchange.ExchangeInfoFragment;
import com.rr.biz.user.ui.purse.viewmodel.PurseDetailViewModel;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyPurseFragmentTest extends UserTestBase {

    /**
     * Returns the child tab whose key_param_id is 1, or null while the child fragments are not yet
     * added; callers poll on the null.
     */
    private static PurseListFragment goldTab(FragmentActivity page) {
        for (Fragment f : fragmentOf(page).getChildFragmentManager().getFragments()) {
            if (f instanceof PurseListFragment && f.getArguments().getInt("key_param_id") == 1) return (PurseListFragment) f;
        }
        return null;
    }

    /**
     * Unchecked cast; every row in the gold tab is expected to be a PurseDetailViewModel.
     */
    @SuppressWarnings("unchecked")
    private static List<PurseDetailViewModel> rows(PurseListFragment tab) {
        return (List<PurseDetailViewModel>) tab.getAdapter().getData();
    }

    /** The purse shows the stand-in's wallet; the gold tab pages its records by 20 and ends with the tip row. */
    @Test
    public void purseShowsWalletAndPagesGoldRecords() throws Exception {
        signIn("dan");
        earnHours(21);
        FragmentActivity page = open("/user/ui/mypurse");
        // The expected balance is read from the server's wallet instead of being fixed, so the
        // header is compared against live data.
        String gold = String.valueOf(wallet("goldCount"));
        waitFor(() -> gold.equals(text(page, R.id.tv_gold_number)));

        waitFor(() -> goldTab(page) != null && rows(goldTab(page)) != null && rows(goldTab(page)).size() == 20);
        PurseListFragment tab = goldTab(page);
        // The newest record comes first. Row 19 is not the tail, because the tip row is appended
        // only after the last page.
        assertEquals("+30", rows(tab).get(0).content);
        assertFalse(rows(tab).get(19).isTail);

        // Reads the record total from the server with the same page size, so the expected count
        // after loading more is total plus one. For example, a total of 22 gives 23 rows, the last
        // of them the tip row.
        int total = new JsonParser().parse(call("GET", "u/wallet/gold/findGoldRecordOfCurrentUser?pageIndex=1&pageSize=20"))
                .getAsJsonObject().getAsJsonObject("data").get("totalRow").getAsInt();
        tab.onLoadmore(tab.getRefreshLayout());
        waitFor(() -> rows(tab).size() == total + 1);
        PurseDetailViewModel tail = rows(tab).get(total);
        assertTrue(tail.isTail);
        assertEquals(page.getString(R.string.glod_detail_tips), tail.name);
        // The oldest record, just before the tail, is the new-user reward.
        assertEquals("New user reward", rows(tab).get(total - 1).name);
    }

    /** Withdraw first asks for a phone and leads to binding one; with a phone it opens the exchange. */
    @Test
    public void withdrawAsksForPhoneFirst() throws Exception {
        signIn("fay");
        FragmentActivity page = open("/user/ui/mypurse");
        // Waits for the balance so the page has loaded before withdraw is tapped; with no phone
        // bound, a dialog asks for one.
        waitFor(() -> "100".equals(text(page, R.id.tv_gold_number)));

        page.findViewById(R.id.tv_withdraw).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(shows(ask.getWindow().getDecorView(), page.getString(R.string.un_bind_phone)));
        ask.findViewById(R.id.dialog_confirm).performClick();
        assertEquals(PhoneBindFragment.class.getName(), startedIntent().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));

        // Binds a phone directly on the server, then reopens the purse so the new page reads the
        // updated user.
        call("POST", "u/user/bindMobile?mobile=60123456789&zone=60&code=1234");
        FragmentActivity again = open("/user/ui/mypurse");
        waitFor(() -> "100".equals(text(again, R.id.tv_gold_number)));
        clearStarted();
        again.findViewById(R.id.tv_withdraw).performClick();
        assertEquals(ExchangeInfoFragment.class.getName(), startedIntent().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
    }
}
