/*
 * Tests the feedback page at "/setting/ui/feedback". The first test logs in at the local test
 * server, types text, adds three images by calling onActivityResult directly, and submits. It then
 * checks that the server's feedback count rose by one and that the thanks page opens and closes.
 * The second test submits empty text and checks that the count stays the same and no page starts.
 * Counts are read before and after, so feedback sent elsewhere does not affect the checks.
 */
package com.rr.biz.setting.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.setting.R;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackFragmentTest extends AppTestBase {

    /** Text counter, three gallery images (the add tile then goes), hand-over to the Qiniu SDK, c/user/feedback, thanks page. */
    @Test
    public void feedbackWithImagesReachesTheServer() throws Exception {
        Pages.login(server().port());
        // The read-storage permission is granted so the page lets the add tile start the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        FeedbackFragment f = Pages.route("/setting/ui/feedback", new Bundle());
        // The counter shows the text length over 200; "The player stops" has 16 characters.
        assertEquals("0/200", f.sumTextTv.getText().toString());
        f.etInput.setText("The player stops");
        assertEquals("16/200", f.sumTextTv.getText().toString());

        // Measuring and laying out the grid makes it bind position 0, the add tile.
        f.imgContainer.measure(0, 0);
        f.imgContainer.layout(0, 0, 1080, 1000);
        View addTile = f.imgContainer.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(addTile.getBackground());
        assertTrue(addTile.findViewById(R.id.add_tv).isShown()); // the tile says what it does
        addTile.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(f.getActivity()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        // Each file gets four bytes, the last being the loop index, so the three images differ.
        for (int i = 0; i < 3; i++) {
            File img = File.createTempFile("shot", ".jpg");
            try (FileOutputStream out = new FileOutputStream(img)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) i});
            }
            // Results arrive with IMAGE_REQUEST_CODE and a file URI, without any picker activity
            // running.
            f.onActivityResult(FeedbackFragment.IMAGE_REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        }
        assertEquals("3/3", f.sumImgTv.getText().toString());
        // Three images leave exactly three items in the adapter, with no slot for the add tile.
        assertEquals(3, f.imgContainer.getAdapter().getItemCount());

        int before = Pages.standInCount(server().port(), "feedback");
        f.getView().findViewById(R.id.commit).performClick();
        // The page finishing is taken as the sign that the upload and the feedback request are
        // done.
        waitFor(() -> f.getActivity().isFinishing());
        assertEquals(before + 1, Pages.standInCount(server().port(), "feedback"));
        Intent thanks = Pages.nextStarted();
        assertEquals(FeedbackResultFragment.class.getName(), thanks.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        TitleBarActivity page = Pages.launch(thanks);
        page.findViewById(R.id.ok).performClick();
        assertTrue(page.isFinishing());
    }

    /** Empty text gives the app's message and sends nothing. */
    @Test
    public void emptyTextIsRefused() throws Exception {
        FeedbackFragment f = Pages.route("/setting/ui/feedback", new Bundle());
        int before = Pages.standInCount(server().port(), "feedback");
        // onCommit is called directly, without going through the commit button.
        f.onCommit();
        assertEquals(f.getString(R.string.feedback_no_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(before, Pages.standInCount(server().port(), "feedback"));
        assertNull(Pages.nextStarted());
    }
}
