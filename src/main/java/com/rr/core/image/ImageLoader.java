/*
 * Static entry point: with(tag) starts a tagged RequestManager. loadImage passes a built request
 * to GlideImageLoader and logs, then swallows, any exception.
 */
package com.rr.core.image;

import com.rr.core.debug.loger.Log;

public class ImageLoader {

    public static ImageRequest.RequestManager with(Object tag) {
        ImageRequest.RequestManager manager = new ImageRequest.RequestManager();
        manager.tag(tag);
        return manager;
    }

    public static void loadImage(ImageRequest request) {
        try {
            GlideImageLoader.loadImage(request);
        } catch (Exception e) {
            Log.e(e, "loadImage");
        }
    }
}
