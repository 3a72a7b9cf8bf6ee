/*
 * Drives the gold page as a signed-in user through the GoldPages helpers. Each case opens
 * /gold/ui/gold, waits until the list has six rows and the box button exists, then taps views and
 * reads the dialogs, toasts and started intents that follow. The cases cover the seven-day sign-in
 * strip and its reward dialog, the strip starting over after a week, a refused second sign-in, the
 * treasure box and its four-hour countdown, and where the daily rows lead. One more maps a page
 * model that has no gold info. Where a case needs hours or days to pass, the server clock is moved
 * forward.
 */
package com.rr.biz.gold.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.rr.biz.common.event.EventController;
import com.rr.biz.common.event.PollingEvent;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.gold.GoldPages;
import com.rr.biz.gold.api.GoldApi;
import com.rr.core.network.HttpManager;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.core.utils.DateUtils;
import com.rr.hitube.R;
import com.rr.hitube.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GoldFragmentTest extends GoldPages {

    private TitleBarActivity goldPage(String user) throws Exception {
        login(user);
        return goldPage();
    }

    /**
     * Both the six rows and the box button come from the page load, so taps made before this wait
     * could find nothing.
     */
    private TitleBarActivity goldPage() throws Exception {
        TitleBarActivity a = open("/gold/ui/gold");
        RecyclerView list = a.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 6 && a.findViewById(R.id.tv_open_box) != null);
        return a;
    }

    private static String text(TitleBarActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void signsInOnTheSevenDayStrip() throws Exception {
        TitleBarActivity a = goldPage("gold-sign");
        // R.id.recyclerView is the seven-day strip, a different view from R.id.recyclerview, the
        // page list.
        assertEquals(7, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The first day shows +10, and the dialog then names 20 as tomorrow's reward.
        assertEquals("+10", text(a, R.id.tv_add_gold));
        assertEquals(str(R.string.gold_sign_in_get), text(a, R.id.tv_sign_in_text));

        // After the sign-in, the button is hidden, the label switches to tomorrow's text and
        // today's sign-in time is saved.
        tapOnScreen(a.findViewById(R.id.tv_sign_in));
        Dialog d = dialogWith(R.id.dialog_checkbox);
        assertEquals("+10", text(d, R.id.dialog_content));
        assertEquals(str(R.string.check_in_tomorrow_reward, 20), text(d, R.id.dialog_subtitle));
        assertEquals(View.GONE, a.findViewById(R.id.tv_sign_in).getVisibility());
        assertEquals(str(R.string.gold_tomorrow_sign_in), text(a, R.id.tv_sign_in_text));
        assertTrue(DateUtils.isToday(SharedPreferencesUtil.getSignInTime()));

        // Confirming the reward dialog opens the sharing page with type apprenticeSharing.
        d.findViewById(R.id.dialog_confirm).performClick();
        Intent share = nextStarted(a);
        assertEquals("apprenticeSharing", share.getStringExtra("key_param_type"));
    }

    /** A page answer without its gold info section still gives the sign-in head and the rows. */
    @Test
    public void pageWithoutGoldInfoStillConverts() throws Exception {
        TitleBarActivity a = goldPage("gold-no-info");
        // The presenter's mapper is read by reflection and applied to an empty GoldPageModel,
        // which must still give six rows.
        Object presenter = ((com.rr.biz.common.ui.BaseMVPFragment<?>) a.getSupportFragmentManager().getFragments().get(0)).getPresenter();
        java.lang.reflect.Field mapper = presenter.getClass().getDeclaredField("goldPageMapper");
        mapper.setAccessible(true);
        assertEquals(6, ((com.rr.biz.gold.interactor.mapper.GoldPageMapper) mapper.get(presenter)).buildFunction()
                .apply(new com.rr.biz.gold.model.GoldPageModel()).size());
    }

    /** After a full week the next sign-in gives the first day's reward again. */
    @Test
    public void theEighthDayStartsTheStripAgain() throws Exception {
        login("gold-week");
        // Seven sign-ins through the API, each followed by a one-day clock move, finish the week;
        // the eighth, made on the page, must give the first day's +10 again.
        for (int day = 0; day < 7; day++) {
            HttpManager.getInstance().getRetrofit(GoldApi.class).create(GoldApi.class).signIn().blockingFirst();
            advanceServerClock(24 * 3600_000L);
        }
        TitleBarActivity a = goldPage();
        tapOnScreen(a.findViewById(R.id.tv_sign_in));
        assertEquals("+10", text(dialogWith(R.id.dialog_checkbox), R.id.dialog_content));
    }

    @Test
    public void aSecondSignInTheSameDayIsRefusedAndMarkedSigned() throws Exception {
        TitleBarActivity first = goldPage("gold-twice");
        // The second page is opened before either page signs in, so it still shows the button
        // after the first sign-in succeeds on the server.
        TitleBarActivity second = open("/gold/ui/gold");
        waitFor(() -> second.findViewById(R.id.tv_sign_in) != null);
        tapOnScreen(first.findViewById(R.id.tv_sign_in));
        dialogWith(R.id.dialog_checkbox);

        tapOnScreen(second.findViewById(R.id.tv_sign_in));
        // The second tap gets the server's refusal, shown as the exchange_error_3040 toast, and
        // the page then hides its button.
        waitFor(() -> str(R.string.exchange_error_3040).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, second.findViewById(R.id.tv_sign_in).getVisibility());
    }

    @Test
    public void treasureBoxOpensAndCountsDownFourHours() throws Exception {
        TitleBarActivity a = goldPage("gold-box");
        LottieAnimationView lottie = a.findViewById(R.id.iv_gold_box_lottie);
        assertEquals(str(R.string.text_box_receipt), text(a, R.id.tv_open_box));
        assertEquals(View.VISIBLE, lottie.getVisibility());
        // While the box can be opened, the animated box is shown and the still image is invisible;
        // the wait lets the animation load first.
        waitFor(() -> lottie.getComposition() != null);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.iv_gold_box).getVisibility());

        tapOnScreen(a.findViewById(R.id.tv_open_box));
        Dialog d = dialogWith(R.id.dialog_subtitle);
        assertEquals("+50", text(d, R.id.dialog_content));
        // 03:59:59 is one second short of four hours.
        assertEquals(str(R.string.gold_open_box_tips, "03:59:59"), text(d, R.id.dialog_subtitle));
        // After a PollingEvent, both the dialog and the button read 03:59:59, and the still image
        // replaces the animation.
        EventController.postEvent(new PollingEvent());
        assertEquals(str(R.string.gold_open_box_tips, "03:59:59"), text(d, R.id.dialog_subtitle));
        assertEquals("03:59:59", text(a, R.id.tv_open_box));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_gold_box).getVisibility());
        d.findViewById(R.id.dialog_close).performClick();

        // Tapping while the countdown runs only shows the not-arrived toast.
        tapOnScreen(a.findViewById(R.id.tv_open_box));
        assertEquals(str(R.string.open_box_not_arrived), ShadowToast.getTextOfLatestToast());

        // After the server clock moves four hours, onRetry reloads the page, and the box becomes
        // openable again with the animation showing.
        advanceServerClock(4 * 3600_000L);
        ((GoldFragment) page(a)).getPresenter().onRetry();
        waitFor(() -> str(R.string.text_box_receipt).equals(text(a, R.id.tv_open_box)));
        assertEquals(View.VISIBLE, lottie.getVisibility());
    }

    @Test
    public void dailyRowsOpenTheirPagesAndTheTickerWaitsForExchanges() throws Exception {
        TitleBarActivity a = goldPage("gold-rows");
        // Rows 1 to 4 each lead somewhere, read from the intent each tap starts: the apprentice
        // list, InvitationCodeFragment with 200 as its data, MainActivity at home_page, and
        // incomeSharing.
        tapOnScreen(row(a, 1).findViewById(R.id.tv_right));
        assertTrue(nextStarted(a).getExtras().toString().contains("apprentice-list"));

        tapOnScreen(row(a, 2).findViewById(R.id.tv_right));
        Intent code = nextStarted(a);
        assertEquals(InvitationCodeFragment.class.getName(), code.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        assertEquals(200, code.getIntExtra("key_param_data", 0));

        tapOnScreen(row(a, 3).findViewById(R.id.tv_right));
        Intent home = nextStarted(a);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("home_page", home.getStringExtra("key_param_data"));

        tapOnScreen(row(a, 4).findViewById(R.id.tv_right));
        assertEquals("incomeSharing", nextStarted(a).getStringExtra("key_param_type"));

        // no exchange made yet, so the withdrawal ticker has nothing to show (exchanges: ExchangeInfoFragmentTest)
        TextSwitcher ticker = a.findViewById(R.id.tv_reward);
        // Ten polls, with the looper idled after each, give the ticker chances to show something;
        // with no exchange made, it stays hidden.
        for (int i = 0; i < 10; i++) {
            EventController.postEvent(new PollingEvent());
            ShadowLooper.idleMainLooper();
        }
        assertFalse(ticker.isShown());
    }
}
