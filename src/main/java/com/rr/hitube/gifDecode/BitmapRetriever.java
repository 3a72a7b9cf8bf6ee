package com.rr.hitube.gifDecode;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Grabs frames of a local or remote video with MediaMetadataRetriever at a fixed rate over a time
 * range, scaled to a fixed size.
 */
public class BitmapRetriever {

    private static final long US_PER_SEC = 1000000L;

    private int fps = 1;
    private int fromSec = 0;
    private int toSec = 0;
    private int width = 0;
    private int height = 0;

    public void setFPS(int fps) {
        this.fps = Math.max(1, fps);
    }

    /** Frames are taken from fromSec (inclusive) to toSec (exclusive); toSec <= fromSec means up to the end. */
    public void setDuration(int fromSec, int toSec) {
        this.fromSec = Math.max(0, fromSec);
        this.toSec = toSec;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Blocks while decoding; returns an empty list when the source cannot be read. */
    public List<Bitmap> generateBitmaps(String videoUrl) {
        List<Bitmap> bitmaps = new ArrayList<>();
        if (TextUtils.isEmpty(videoUrl)) {
            return bitmaps;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) {
                retriever.setDataSource(videoUrl, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoUrl);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long durationUs = !TextUtils.isEmpty(duration) && TextUtils.isDigitsOnly(duration)
                    ? Long.parseLong(duration) * 1000L : 0;
            long startUs = fromSec * US_PER_SEC;
            long endUs = toSec > fromSec ? toSec * US_PER_SEC : durationUs;
            if (durationUs > 0) {
                endUs = Math.min(endUs, durationUs);
            }
            long stepUs = US_PER_SEC / fps;
            for (long timeUs = startUs; timeUs < endUs; timeUs += stepUs) {
                Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
                if (frame != null) {
                    bitmaps.add(scale(frame));
                }
            }
        } catch (RuntimeException e) {
            // setDataSource / getFrameAtTime throw for unreadable sources; keep the frames taken so far
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return bitmaps;
    }

    private Bitmap scale(Bitmap frame) {
        if (width <= 0 || height <= 0 || (frame.getWidth() == width && frame.getHeight() == height)) {
            return frame;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
        if (scaled != frame) {
            frame.recycle();
        }
        return scaled;
    }
}
