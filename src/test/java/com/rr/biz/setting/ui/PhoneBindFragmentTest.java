/*
 * Tests the phone-binding page at "/setting/ui/phone"; open logs in at the local test server
 * before each page opens. The main test requests a code, runs the countdown to its end on the main
 * looper, tries a wrong code and then 1234, and finally tries the same number from a second login.
 * The other two tests cover a number that is too short and the dialling-code picker's result
 * passed back through onActivityResult. Each message is checked as the latest toast.
 */
package com.rr.biz.setting.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rr.biz.setting.R;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PhoneBindFragmentTest extends AppTestBase {

    /**
     * Pages.login builds the access token from System.nanoTime, so each call signs in afresh; the
     * second open in codeCountdownThenBind counts as a different login.
     */
    private PhoneBindFragment open() throws Exception {
        Pages.login(server().port());
        return Pages.route("/setting/ui/phone", new Bundle());
    }

    /** Code request through the SMS stand-in, the 100 s countdown, a wrong code refused (4021), then 1234 binds and the main screen opens; the same number on another account is refused (4023). */
    @Test
    public void codeCountdownThenBind() throws Exception {
        PhoneBindFragment f = open();
        f.phoneInputEt.setText("123456789");
        f.getCodeTv.performClick();
        // Idling once lets the first countdown text appear.
        ShadowLooper.idleMainLooper();
        assertFalse(f.getCodeTv.isEnabled());
        // Either "100s" or "99s" passes, so the check holds whether or not a tick has already run.
        assertTrue(f.getCodeTv.getText().toString().matches("(100|99)s"));
        // Advancing 101 seconds runs past the 100-second countdown, so the label returns to
        // get_code and the button is enabled again.
        ShadowLooper.idleMainLooper(101, TimeUnit.SECONDS);
        assertEquals(f.getString(R.string.get_code), f.getCodeTv.getText().toString());
        assertTrue(f.getCodeTv.isEnabled());

        // "0000" must produce the 4021 message before the correct code is tried.
        f.etCode.setText("0000");
        f.nextStepTv.performClick();
        waitFor(() -> f.getString(R.string.error_code_4021).equals(ShadowToast.getTextOfLatestToast()));

        f.etCode.setText("1234");
        f.nextStepTv.performClick();
        waitFor(() -> f.getString(R.string.bind_success).equals(ShadowToast.getTextOfLatestToast()));
        Intent main = Pages.nextStarted();
        assertEquals("com.rr.hitube.ui.main.MainActivity", main.getComponent().getClassName());
        // The main screen is opened with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // On the second page no code is requested; only the number and 1234 are entered before
        // submitting.
        PhoneBindFragment again = open();
        again.phoneInputEt.setText("123456789");
        again.etCode.setText("1234");
        again.nextStepTv.performClick();
        waitFor(() -> again.getString(R.string.error_code_4023).equals(ShadowToast.getTextOfLatestToast())); // the number is bound to the first account
    }

    /** A malformed number gets the SDK's status 457 as the app's format message; no countdown. */
    @Test
    public void badNumberGivesFormatMessage() throws Exception {
        PhoneBindFragment f = open();
        f.phoneInputEt.setText("12");
        f.getCodeTv.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(f.getString(R.string.phone_format_error), ShadowToast.getTextOfLatestToast());
        // The button staying enabled shows that no countdown started after the format error.
        assertTrue(f.getCodeTv.isEnabled());
    }

    /** The dialling-code picker returns the tapped country, which the bind page shows and sends. */
    @Test
    public void pickerReturnsItsChoice() throws Exception {
        PhoneBindFragment f = open();
        f.countryCodeTv.performClick();
        Intent pick = shadowOf(f.getActivity()).getNextStartedActivityForResult().intent;
        // The picker is built from the exact intent the bind page started for a result.
        PhoneCodeActivity picker = Robolectric.buildActivity(PhoneCodeActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.lv_city);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Scans the adapter rows for the number 65 with "+" removed; row stays -1 if there is
        // none, and the scan stops at the first match.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount() && row < 0; i++) {
            // getView with a null convertView inflates each row directly, so the ListView needs no
            // layout.
            View v = list.getAdapter().getView(i, null, list);
            if (((TextView) v.findViewById(R.id.number)).getText().toString().replace("+", "").equals("65")) row = i;
        }
        list.performItemClick(null, row, row);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("65", result.getStringExtra("city_num"));
        // The picker's result is passed back with REQUEST_CODE, and the page must show the code
        // with a "+" in front.
        f.onActivityResult(PhoneBindFragment.REQUEST_CODE, Activity.RESULT_OK, result);
        assertEquals("+65", f.countryCodeTv.getText().toString());
    }
}
