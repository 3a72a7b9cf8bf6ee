/*
 * Exercises the share screen reached through the router: the screen builds share text, lists the
 * installed apps that accept plain text, sends the text to the chosen one with an
 * activity-for-result launch, and reports the share once a result comes back. The first test
 * registers one such app in the shadow package manager, so the list holds exactly one entry. The
 * second test registers none, and checks both the screen closing itself and text passed in
 * ready-made.
 */
package com.rr.biz.setting.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareActivityTest extends AppTestBase {

    /** Share text from the stand-in, the apps taking text/*, sending to one, and the share callback on return. */
    @Test
    public void shareByTypeSendsAndReportsBack() throws Exception {
        Pages.login(server().port());
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.ShareIn");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(chat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/*");
        pm.addIntentFilterForActivity(chat, filter);

        Bundle args = new Bundle();
        args.putString("key_param_type", "videoSharing");
        com.rr.core.router.Router.getInstance().buildNavigation("/setting/ui/share").with(args).navigation();
        // navigation only records a started intent, and Pages.launch builds the activity from it.
        ShareActivity share = Pages.launch(Pages.nextStarted());
        waitFor(() -> share.shareAdapter.getItemCount() == 1);
        String text = share.getPresenter().getShareViewModel().getContent();
        assertTrue(text, text.contains("/share/videoSharing"));

        // The row's view holder exists only once the list has laid out, so the tap waits for it.
        waitFor(() -> share.recyclerview.findViewHolderForAdapterPosition(0) != null);
        tapOnScreen(share.recyclerview.findViewHolderForAdapterPosition(0).itemView);
        Intent sent = shadowOf(share).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(chat, sent.getComponent());
        assertEquals(text, sent.getStringExtra(Intent.EXTRA_TEXT));

        // The count is read before the result arrives, because the share is reported after that
        // and the check needs a baseline of before + 1.
        int before = Pages.standInCount(server().port(), "shares");
        shadowOf(share).receiveResult(sent, Activity.RESULT_OK, null);
        assertTrue(share.isFinishing());
        waitFor(() -> Pages.standInCount(server().port(), "shares") == before + 1);
    }

    /** Ready text is shown as given; with no app taking text the typed share closes. */
    @Test
    public void readyTextAndNoApps() throws Exception {
        Bundle args = new Bundle();
        args.putString("key_param_type", "incomeSharing");
        com.rr.core.router.Router.getInstance().buildNavigation("/setting/ui/share").with(args).navigation();
        ShareActivity none = Pages.launch(Pages.nextStarted());
        // No app that takes text is registered in this test, so the typed share has nothing to
        // offer and finishes.
        waitFor(none::isFinishing);

        // Text given in key_param_data is shown exactly as passed, with no share type needed.
        Intent ready = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("key_param_data", "Watch this https://v.example/1");
        ShareActivity share = Pages.launch(ready);
        waitFor(() -> share.getPresenter().getShareViewModel() != null);
        assertEquals("Watch this https://v.example/1", share.getPresenter().getShareViewModel().getContent());
    }
}
