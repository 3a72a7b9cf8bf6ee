package com.rr.biz.common.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.setting.R;
import com.rr.biz.setting.ui.FeedbackFragment;
import com.rr.biz.setting.ui.FeedbackResultFragment;
import com.rr.core.router.NavigatorRouterMeta;
import com.rr.core.router.Router;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QiniuUploadManagerTest extends AppTestBase {

    /**
     * The feedback page takes its upload token from the backend and, on commit, hands the picked
     * image with that token to the Qiniu SDK. The SDK checks the token first: the stand-in's is not
     * a signed Qiniu token, so the SDK answers the manager's handler without going to Qiniu.
     */
    @Test
    public void feedbackTakesBackendTokenAndHandsImageToSdk() throws Exception {
        Router.getInstance().buildNavigation("/setting/ui/feedback").navigation();
        TitleBarActivity page = Robolectric.buildActivity(TitleBarActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        FeedbackFragment feedback = (FeedbackFragment) page.getSupportFragmentManager().getFragments().get(0);
        Field token = feedback.getPresenter().getClass().getDeclaredField("token");
        token.setAccessible(true);
        waitFor(() -> token.get(feedback.getPresenter()) != null);
        assertTrue(((String) token.get(feedback.getPresenter())).startsWith("upload-"));

        File image = File.createTempFile("pick", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        feedback.onActivityResult(FeedbackFragment.IMAGE_REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ((EditText) page.findViewById(R.id.input_et)).setText("Video stops at 1:00");
        ShadowLog.clear();
        page.findViewById(R.id.commit).performClick();

        assertEquals("fail", ShadowLog.getLogsForTag("Qiniu").get(0).msg);
        waitFor(() -> {
            Intent next = shadowOf(page).peekNextStartedActivity();
            return next != null && FeedbackResultFragment.class.getName()
                    .equals(next.getStringExtra(NavigatorRouterMeta.KEY_FRAGMENT_CLASS));
        });
    }

    /** A batch upload that the SDK refuses hands no path on as stored. */
    @Test
    public void refusedBatchUploadReportsNoPath() throws Exception {
        File image = File.createTempFile("pick", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        java.util.List<java.util.List<String>> results = new java.util.concurrent.CopyOnWriteArrayList<>();
        QiniuUploadManager.getInstance().upLoadImageList(results::add, java.util.Collections.singletonList(
                new QiniuUploadManager.QiniuModel("upload-refused", "feedback/1.jpg", image.getPath())));
        waitFor(() -> !results.isEmpty());
        assertEquals(results.get(0).toString(), 0, results.get(0).size());
    }
}
