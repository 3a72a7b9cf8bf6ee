/*
 * Loads an image URL taken from the server's tab list through ImageLoader into two 60-pixel views,
 * one with circle() and one with corner(4). It then checks the settings of the resulting
 * RoundedBitmapDrawable. Loading is asynchronous, so the test polls until both views hold a
 * rounded drawable.
 */
package com.rr.core.image;

import android.app.Activity;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rr.biz.common.api.ContentApi;
import com.rr.core.network.HttpManager;
import com.rr.hitube.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ImageLoaderTest extends AppTestBase {

    /** A tab icon URL from the stand-in loads through Glide into the views, drawn as a circle and with rounded corners. */
    @Test
    public void loadsUrlAsCircleAndWithCorners() throws Exception {
        // Blocks on the ContentApi tab list and takes the first tab's selected image, so a real
        // image from the local server is loaded.
        String url = HttpManager.getInstance().getRetrofit(ContentApi.class).create(ContentApi.class)
                .getTabList().blockingFirst().getData().getList().get(0).getSelectImage();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        ImageView circle = new ImageView(activity);
        ImageView corner = new ImageView(activity);
        // Both views get fixed 60-pixel layout params and are attached to the activity, so each
        // has a definite size when the image arrives.
        root.addView(circle, new FrameLayout.LayoutParams(60, 60));
        root.addView(corner, new FrameLayout.LayoutParams(60, 60));
        activity.setContentView(root);

        ImageLoader.with(activity).load(url).circle().into(circle);
        ImageLoader.with(activity).load(url).corner(4).into(corner);
        waitFor(() -> circle.getDrawable() instanceof RoundedBitmapDrawable && corner.getDrawable() instanceof RoundedBitmapDrawable);
        assertTrue(((RoundedBitmapDrawable) circle.getDrawable()).isCircular());
        RoundedBitmapDrawable rounded = (RoundedBitmapDrawable) corner.getDrawable();
        // The radius is given in dp and converted to pixels, so 4 dp is compared with
        // convertDIP2PX(4), within 0.01.
        assertEquals(com.rr.core.utils.DisplayUtil.convertDIP2PX(4), rounded.getCornerRadius(), 0.01f);
    }
}
