/*
 * Turns an ImageRequest into a Glide bitmap load. The request's flags are mapped onto
 * RequestOptions, the request's tag picks the Glide RequestManager and so the lifecycle that owns
 * the load, and the decoded bitmap goes to a NormalViewTarget built from the same request.
 */
package com.rr.core.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Runs an {@link ImageRequest} through Glide as a bitmap into a {@link NormalViewTarget}.
 */
public class GlideImageLoader {

    public static void loadImage(ImageRequest request) {
        // toGlide maps the int strategy; any value outside 0 to 3, including the default -1,
        // becomes AUTOMATIC.
        RequestOptions options = new RequestOptions().diskCacheStrategy(toGlide(request.getDiskCacheStrategy()));
        if (request.isCenterCrop()) {
            options = options.centerCrop();
        }
        if (request.isSmall()) {
            options = options.format(DecodeFormat.PREFER_RGB_565);
        }
        Drawable current = request.getImageView().getDrawable();
        // The view's current drawable wins over placeholderResId only when the view is showing
        // one. Otherwise a nonzero resource id is used, and 0 means no placeholder at all.
        if (request.isOldPlaceholder() && current != null) {
            options = options.placeholder(current);
        } else if (request.getPlaceholderResId() != 0) {
            options = options.placeholder(request.getPlaceholderResId());
        }
        if (request.getErrorResId() != 0) {
            options = options.error(request.getErrorResId());
        }
        with(request)
                .asBitmap()
                .load(request.getModel())
                .apply(options)
                .into(new NormalViewTarget(request));
    }

    private static RequestManager with(ImageRequest request) {
        Object tag = request.getTag();
        // The checks run from most to least specific, so FragmentActivity is tested before its
        // superclass Activity, and Context comes last among the tags.
        if (tag instanceof Fragment) {
            return Glide.with((Fragment) tag);
        }
        if (tag instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) tag);
        }
        if (tag instanceof Activity) {
            return Glide.with((Activity) tag);
        }
        if (tag instanceof View) {
            return Glide.with((View) tag);
        }
        if (tag instanceof Context) {
            return Glide.with((Context) tag);
        }
        // A null tag, or one of any other type, falls back to the image view for the lifecycle.
        return Glide.with(request.getImageView());
    }

    private static DiskCacheStrategy toGlide(int strategy) {
        switch (strategy) {
            case ImageRequest.DISK_CACHE_ALL:
                return DiskCacheStrategy.ALL;
            case ImageRequest.DISK_CACHE_NONE:
                return DiskCacheStrategy.NONE;
            case ImageRequest.DISK_CACHE_DATA:
                return DiskCacheStrategy.DATA;
            case ImageRequest.DISK_CACHE_RESOURCE:
                return DiskCacheStrategy.RESOURCE;
            default:
                return DiskCacheStrategy.AUTOMATIC;
        }
    }
}
