package com.rr.biz.user.ui.exchange;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.rr.biz.common.event.EventController;
import com.rr.biz.common.event.PollingEvent;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.UserTestBase;
import com.rr.biz.user.event.ExchangeResultEvent;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ExchangeInfoFragmentTest extends UserTestBase {

    /** The exchange page as the purse opens it (phone bound, wallet loaded), with the card's skus shown. */
    private static FragmentActivity exchangePage() throws Exception {
        FragmentActivity purse = open("/user/ui/mypurse");
        String gold = String.valueOf(wallet("goldCount"));
        waitFor(() -> gold.equals(text(purse, R.id.tv_gold_number)));
        clearStarted();
        purse.findViewById(R.id.tv_withdraw).performClick();
        FragmentActivity page = startedPage();
        waitFor(() -> ((ViewGroup) page.findViewById(R.id.sku_container)).getChildCount() == 3);
        return page;
    }

    private static void exchangeSku(FragmentActivity page, int index) {
        ((ViewGroup) page.findViewById(R.id.sku_container)).getChildAt(index).performClick();
        page.findViewById(R.id.commit_tv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        clearStarted();
        confirm.findViewById(R.id.dialog_confirm).performClick();
    }

    /**
     * A card is chosen and confirmed: coins go down on the stand-in and the result page shows the issued code.
     * A second try with the rest of the coins is refused by the stand-in, and its message is shown.
     */
    @Test
    public void exchangeIssuesCardCode() throws Exception {
        signIn("eve");
        call("POST", "u/user/bindMobile?mobile=60111222333&zone=60&code=1234");
        earnHours(72);
        long coins = wallet("coinsCount");
        FragmentActivity page = exchangePage();
        ViewGroup skus = page.findViewById(R.id.sku_container);
        assertTrue(skus.getChildAt(0).findViewById(R.id.tv_item).isEnabled());
        assertFalse(skus.getChildAt(2).findViewById(R.id.tv_item).isEnabled());
        assertFalse(page.findViewById(R.id.commit_tv).isEnabled());

        exchangeSku(page, 0);
        waitFor(page::isFinishing);
        long cost = (long) Math.ceil(5 / 0.041655f);
        assertEquals(coins - cost, wallet("coinsCount"));

        FragmentActivity result = startedPage();
        assertEquals(ExchangeResultFragment.class.getName(), result.getIntent().getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        String sn = text(result, R.id.exchange_sn_tv);
        assertEquals(16, sn.length());
        assertTrue(call("GET", "u/message/list?msgType=System&pageIndex=1&pageSize=20").contains(sn));
        assertEquals("Touch 'n Go card", text(result, R.id.exchange_mode_tv));
        assertTrue(events.has(ExchangeResultEvent.class));

        FragmentActivity again = exchangePage();
        exchangeSku(again, 0);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("not enough coins"));
        assertFalse(again.isFinishing());
        assertEquals(coins - cost, wallet("coinsCount"));

        // the gold page's withdrawal ticker tells of the exchange made and what it cost
        FragmentActivity gold = open("/gold/ui/gold");
        String nick = MyUserManager.getInstance().getUser().getNickName();
        String told = gold.getString(R.string.text_fake_data_withdrawal,
                nick.charAt(0) + "***" + nick.charAt(nick.length() - 1), String.valueOf(cost));
        waitFor(() -> {
            EventController.postEvent(new PollingEvent());
            TextSwitcher ticker = gold.findViewById(R.id.tv_reward);
            return ticker != null && ticker.isShown() && told.equals(((TextView) ticker.getCurrentView()).getText().toString());
        });
    }

    /** Charge mode: the top-up is picked in the spu dialog; the result page shows its serial and PIN under the charge labels. */
    @Test
    public void chargeModeShowsPin() throws Exception {
        signIn("hana");
        call("POST", "u/user/bindMobile?mobile=60777888999&zone=60&code=1234");
        earnHours(72);
        FragmentActivity page = exchangePage();
        page.findViewById(R.id.call_charge_container).performClick();
        ViewGroup modes = ShadowDialog.getLatestDialog().findViewById(R.id.container);
        modes.getChildAt(0).performClick();
        assertEquals("Mobile top-up", text(page, R.id.operator_tv));
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.sku_container)).getChildCount());

        exchangeSku(page, 0);
        waitFor(page::isFinishing);
        FragmentActivity result = startedPage();
        assertEquals(page.getString(R.string.exchange_pin_charge), text(result, R.id.pin_tv));
        assertEquals(8, text(result, R.id.exchange_pin_tv).length());
        assertEquals("Mobile top-up", text(result, R.id.exchange_mode_tv));
    }

    /** A new user's skus cost more than the coins earned, so none can be chosen and nothing can be confirmed. */
    @Test
    public void tooFewCoinsCannotExchange() throws Exception {
        signIn("gus");
        call("POST", "u/user/bindMobile?mobile=60444555666&zone=60&code=1234");
        FragmentActivity page = exchangePage();
        ViewGroup skus = page.findViewById(R.id.sku_container);
        skus.getChildAt(0).performClick();
        assertFalse(skus.getChildAt(0).findViewById(R.id.tv_item).isEnabled());
        assertFalse(page.findViewById(R.id.commit_tv).isEnabled());
        assertEquals("0", text(page, R.id.balance_tv));
    }
}
