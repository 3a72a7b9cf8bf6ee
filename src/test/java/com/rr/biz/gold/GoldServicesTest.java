/*
 * Tests the gold services reached through Router: readtime and init, which arm timed reminders
 * that a polling ticker fires, and hourreward, which hands its result to the caller's observer.
 * The reminder tests sign in, open a page, register a Listener, prepare the saved times, and then
 * run readtime before init. After each test, stop() halts polling, unregisters the listener and
 * restores the default time zone, since the tests move both the server clock and the zone.
 */
package com.rr.biz.gold;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.event.EventController;
import com.rr.biz.common.event.PollingEvent;
import com.rr.biz.common.http.HttpProvider;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.core.router.Router;
import com.rr.core.utils.DateUtils;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GoldServicesTest extends GoldPages {
    /**
     * One hour in milliseconds.
     */
    private static final long HOUR = 3600_000L;

    /** Listens as the main page does (it takes BaseEvent), which is what lets the ticker post. */
    public static class Listener {
        final List<String> events = new ArrayList<>();
        int polls;

        @Subscribe
        public void on(BaseEvent e) {
            events.add(e.getEventType());
        }

        @Subscribe
        public void on(PollingEvent e) {
            polls++;
        }
    }

    private final Listener listener = new Listener();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void stop() {
        TaskController.init().stopPolling();
        EventController.unRegist(listener);
        TimeZone.setDefault(zone);
    }

    /** Signed in with a page open, the state is set up as of now, then home's readtime and the splash's init run. */
    private TitleBarActivity startTasks(Runnable state) throws Exception {
        // A token with nanoTime in it gives a new user on each call, and login fails unless the
        // stored token changes.
        login("tasks-" + System.nanoTime());
        TitleBarActivity page = open("/user/ui/login");
        EventController.regist(listener);
        state.run();
        Router.getInstance().buildExecutor("/gold/service/readtime").excute();
        Router.getInstance().buildExecutor("/gold/service/init").excute();
        return page;
    }

    @Test
    public void readTimeArmsTheBoxReminderAndTheTickerFiresIt() throws Exception {
        // The server clock is moved an hour ahead before startup, so HttpProvider.timeDifference
        // should settle near one hour once readtime has synced.
        advanceServerClock(HOUR);
        startTasks(() -> {
            SharedPreferencesUtil.setSignInTime(System.currentTimeMillis());
            // Open box time is now + 1 h − 4 h + 3 s, that is, 3 h − 3 s ago by the device clock
            // and 4 h − 3 s ago by the server clock, which is an hour ahead; a four-hour box
            // therefore comes due about 3 s later, after at least one poll.
            SharedPreferencesUtil.setOpenBoxTime(System.currentTimeMillis() + HOUR - 4 * HOUR + 3000);
        });
        waitFor(() -> HttpProvider.timeDifference > HOUR - 60_000);
        waitFor(() -> listener.polls > 0);
        // Right after the first poll the notice time is not yet today, so the reminder waited for
        // its due time instead of firing at start.
        assertFalse(DateUtils.isToday(SharedPreferencesUtil.getBoxNoticeTime()));
        waitFor(() -> DateUtils.isToday(SharedPreferencesUtil.getBoxNoticeTime()));
        assertTrue(listener.events.contains("gold/boxopen"));
    }

    @Test
    public void signInReminderComesAtEightAndIsNotASignIn() throws Exception {
        startTasks(() -> {
            // inDay is milliseconds since UTC midnight; an offset of 20 h − inDay − 3 s puts local
            // time at 19:59:57, so the 20:00 reminder comes about 3 s later.
            long inDay = System.currentTimeMillis() % (24 * HOUR);
            TimeZone.setDefault(new SimpleTimeZone((int) (20 * HOUR - inDay - 3000), "eight-soon"));
            // The box time is now, which keeps the box reminder from coming due during the test.
            SharedPreferencesUtil.setOpenBoxTime(System.currentTimeMillis());
        });
        waitFor(() -> DateUtils.isToday(SharedPreferencesUtil.getSignInNoticeTime()));
        // Only the notice time is saved; the sign-in time is not set to today by the reminder.
        assertFalse(DateUtils.isToday(SharedPreferencesUtil.getSignInTime()));
    }

    @Test
    public void hourRewardIsHandedToTheCaller() throws Exception {
        login("hour-" + System.nanoTime());
        List<String> got = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();
        // The observer is passed as the object parameter and receives the reward as raw JSON in
        // onNext.
        Router.getInstance().buildExecutor("/gold/service/hourreward").putObjParam(observer(got, errors)).notTransParam().excute();
        waitFor(() -> got.size() == 1);
        JsonObject reward = new JsonParser().parse(got.get(0)).getAsJsonObject();
        assertEquals(30, reward.get("gold").getAsInt());
        long sinceHour = reward.get("time").getAsLong();
        // "time" is read as seconds since the hour, so it must lie between 0 and 3599.
        assertTrue(sinceHour >= 0 && sinceHour < 3600);
        // The saved time is a multiple of HOUR, so it sits on an hour boundary in epoch
        // milliseconds.
        assertEquals(0, SharedPreferencesUtil.getTime() % HOUR);

        // A second claim in the same hour is refused, and the refusal arrives through
        // onStatusError with code 3001.
        Router.getInstance().buildExecutor("/gold/service/hourreward").putObjParam(observer(got, errors)).notTransParam().excute();
        waitFor(() -> errors.size() == 1);
        assertEquals(3001, (int) errors.get(0));
    }

    private static UpdateUIObserver<String> observer(List<String> got, List<Integer> errors) {
        // No view is passed to the observer; only onNext and onStatusError are overridden, to
        // collect results and error codes.
        return new UpdateUIObserver<String>(null) {
            @Override
            public void onNext(String json) {
                got.add(json);
            }

            @Override
            public void onStatusError(int code, String message) {
                errors.add(code);
            }
        };
    }
}
