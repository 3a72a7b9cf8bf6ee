/*
 * Glide target that draws a bitmap into the request's ImageView using the settings carried by
 * ImageRequest. The explicit size, the isInitBefore flag, circle or corner radius, and the
 * resource callback all come from that request. Start and clear placeholders are applied only when
 * isInitBefore is true. Recycled bitmaps are never drawn. Glide calls getSize first, then
 * onLoadStarted, then onResourceReady, which reaches setResource.
 */
package com.rr.core.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.rr.core.appcontext.AppContextProvider;

public class NormalViewTarget extends BitmapImageViewTarget {

    final ImageRequest request;

    public NormalViewTarget(ImageRequest request) {
        super(request.getImageView());
        this.request = request;
    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        // The explicit size is used only when both sides are positive; a 200x0 request falls back
        // to measuring the view.
        if (request.getWidth() > 0 && request.getHeight() > 0)
            cb.onSizeReady(request.getWidth(), request.getHeight());
        else
            super.getSize(cb);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // When isInitBefore is false, the view keeps its current image instead of showing the
        // placeholder.
        if (request.isInitBefore())
            super.onLoadCleared(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        if (request.isInitBefore())
            super.onLoadStarted(placeholder);
    }


    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Drawing a recycled bitmap throws, so a recycled resource is silently skipped here.
        if (!resource.isRecycled()) {
            super.onResourceReady(resource, transition);
        }
    }

    @Override
    public void setDrawable(Drawable drawable) {
        super.setDrawable(drawable);
    }

    @Override
    protected void setResource(Bitmap resource) {
        // A null resource clears the view's image.
        if (resource == null) { super.setResource(null); return; }
        if (!resource.isRecycled()) {
            // The callback gets the raw bitmap before any rounding is applied.
            if (request.isGetResouce() && request.getOnResourceLoadCallback() != null) {
                request.getOnResourceLoadCallback().onResourceLoaded(resource);
            }
            // Circle takes precedence over a corner radius; a radius of 0 or less gives a plain
            // bitmap.
            if (request.isCircle()) {
                RoundedBitmapDrawable roundedBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(AppContextProvider.getInstance().getContext().getResources(), resource);
                roundedBitmapDrawable.setCircular(true);
                view.setImageDrawable(roundedBitmapDrawable);
            } else if (request.getAngle() > 0) {
                RoundedBitmapDrawable roundedBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(AppContextProvider.getInstance().getContext().getResources(), resource);
                roundedBitmapDrawable.setCornerRadius(request.getAngle());
                roundedBitmapDrawable.setAntiAlias(true);
                view.setImageDrawable(roundedBitmapDrawable);
            } else {
                super.setResource(resource);
            }
        } else {
            // A recycled bitmap is reported as a failure, using the request's error drawable.
            onLoadFailed(AppContextProvider.getInstance().getContext().getResources().getDrawable(request.getErrorResId()));
        }
    }


}
