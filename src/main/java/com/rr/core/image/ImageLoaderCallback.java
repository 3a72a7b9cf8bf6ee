/*
 * Load listener that reports success with uri, bitmap and file, progress against total, or
 * failure.
 */
package com.rr.core.image;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageLoaderCallback {
    void onSuccess(String uri, Bitmap bitmap, File file);

    void onProgressChanged(double progress, double total);

    void onFailue(Throwable e);
}
