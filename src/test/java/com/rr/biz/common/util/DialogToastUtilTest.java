/*
 * Drives DialogParam's builder inside a Robolectric activity and reads the shown dialog back
 * through ShadowDialog.getLatestDialog. One case reads the title and content views, then clicks
 * confirm and expects the listener to run and the dialog to close. The other expects a toast-style
 * dialog to close by itself once the main looper's clock passes its toast time.
 */
package com.rr.biz.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.rr.biz.common.R;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DialogToastUtilTest extends AppTestBase {

    @Test
    public void dialogShowsItsTextAndConfirmRunsListenerThenDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda set a flag, because a lambda may capture only
        // effectively final locals.
        boolean[] confirmed = {false};
        DialogParam.createBuilder(activity).setName("Leave?").setContent("Unsaved changes")
                .setConfirmLabel("Yes").setConfirmListener(v -> confirmed[0] = true).show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Leave?", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Unsaved changes", ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());

        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void toastDialogDismissesItselfAfterItsTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogParam.createBuilder(activity).isToast().setToastTime(500).setContent("Saved").show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // 400 ms keeps the looper clock under the 500 ms toast time, so the dialog must still be
        // showing; the next 200 ms brings it to 600 ms, past the timeout.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertTrue(dialog.isShowing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
    }
}
