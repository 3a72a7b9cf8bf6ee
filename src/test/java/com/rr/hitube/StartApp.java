/*
 * Walks the app from the splash through the country page to the main screen with native graphics,
 * saving a PNG of each screen under target/screens. Each step builds the next activity from the
 * intent the previous one started, so the steps must run in this order. The shot counter numbers
 * the files and must end at 3.
 */
package com.rr.hitube;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.core.widget.titlebar.TitleBar;
import com.rr.hitube.ui.main.FirstActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the stand-in server, points the app at it, launches the
 * launcher activity through the Application, lets the app run and saves a PNG of each screen it
 * reaches under target/screens. Not part of the test suite (its name matches no test pattern).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    /**
     * Counts saved screenshots; it gives each file its prefix and is checked at the end of run.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        ImageView launch = first.findViewById(R.id.img_launch);
        // Waits for the launch image so the splash screenshot is not blank.
        waitFor(() -> launch.getDrawable() != null);
        screenshot(first, "splash");

        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent countryIntent = shadowOf(first).getNextStartedActivity();
        TitleBarActivity country = Robolectric.buildActivity(TitleBarActivity.class, countryIntent).setup().get();
        // Returns at once without pumping the looper, because the condition is already true on the
        // first check.
        waitFor(() -> true);
        screenshot(country, "country");

        // "Skip" on the country page goes on to the main screen
        TitleBar titleBar = country.findViewById(R.id.titlebar);
        // The right title bar button is the country page's skip button, which starts the main
        // screen.
        titleBar.findViewById(R.id.titlebar_right).performClick();
        waitFor(() -> shadowOf(country).peekNextStartedActivity() != null);
        Intent mainIntent = shadowOf(country).getNextStartedActivity();
        // The main activity class is taken from the started intent and loaded by name.
        Activity main = Robolectric.buildActivity(Class.forName(mainIntent.getComponent().getClassName())
                .asSubclass(Activity.class), mainIntent).setup().get();
        // A fixed three-second pause: the condition becomes true only after the deadline, and
        // waitFor pumps the looper meanwhile so the main screen can load. This stays well under
        // waitFor's ten-second limit.
        long end = System.currentTimeMillis() + 3000;
        waitFor(() -> System.currentTimeMillis() > end);
        screenshot(main, "main");
        assertEquals(3, shot);
    }

    private void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measures and lays out the decor view at exactly 720 by 1280 pixels, which is 360 by 640
        // dp at xhdpi's 2x density, before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the canvas white first so transparent areas do not come out transparent in the
        // PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = new File("target/screens");
        dir.mkdirs();
        // The counter is incremented before use, so the files are named 1-splash, 2-country and
        // 3-main.
        File file = new File(dir, (++shot) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
