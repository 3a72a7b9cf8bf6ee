/*
 * Plays a GIF a set number of times and reports when it is done. Glide loads the resource into the
 * ImageView, and a RequestListener inspects the result. A GifDrawable gets its loop count and is
 * polled on the main looper every CHECK_INTERVAL_MS until it stops running. Every outcome ends in
 * notifyComplete, which posts the callback to the main thread.
 */
package com.rr.biz.common.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class BitmapUtil {
    /**
     * Polling period in milliseconds while waiting for the GIF to stop.
     */
    private static final long CHECK_INTERVAL_MS = 100;

    /**
     * Plays a GIF resource the given number of times, then calls the listener on the main thread.
     * A still image or a failed load calls it at once.
     */
    public static void loadOneTimeGif(Context context, int resId, ImageView imageView, int loopCount, GifListener listener) {
        Glide.with(context).load(resId).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                notifyComplete(listener);
                // Returning false lets Glide go on and update the target as usual.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (resource instanceof GifDrawable) {
                    GifDrawable gif = (GifDrawable) resource;
                    // Once it has played loopCount times the GIF stops, and isRunning turns false.
                    gif.setLoopCount(loopCount);
                    waitForEnd(gif, listener);
                } else {
                    notifyComplete(listener);
                }
                return false;
            }
        }).into(imageView);
    }

    private static void waitForEnd(GifDrawable gif, GifListener listener) {
        // A main-looper handler runs each check on the UI thread, even if this is called from
        // elsewhere.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gif.isRunning()) {
                    // Example: a 1.2 s GIF with loopCount 2 runs about 2.4 s, so about 24 checks
                    // are posted before completion.
                    handler.postDelayed(this, CHECK_INTERVAL_MS);
                } else {
                    notifyComplete(listener);
                }
            }
        }, CHECK_INTERVAL_MS);
    }

    private static void notifyComplete(GifListener listener) {
        if (listener == null) return;
        // Always posted, even on the main thread, so the callback runs after the current Glide
        // callback has returned.
        new Handler(Looper.getMainLooper()).post(listener::gifPlayComplete);
    }

    public interface GifListener {
        void gifPlayComplete();
    }
}
