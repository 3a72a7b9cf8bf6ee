package com.rr.core.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.rr.core.utils.DisplayUtil;

/**
 * One image load: what to load, into which view and how. Built through
 * {@code ImageLoader.with(tag).load(model)...into(imageView)}.
 */
public class ImageRequest {

    public static final int DISK_CACHE_AUTOMATIC = -1;
    public static final int DISK_CACHE_ALL = 0;
    public static final int DISK_CACHE_NONE = 1;
    public static final int DISK_CACHE_DATA = 2;
    public static final int DISK_CACHE_RESOURCE = 3;

    private Object tag;
    private Object model;
    private ImageView imageView;
    private int width;
    private int height;
    private boolean centerCrop;
    private boolean circle;
    private int angle;
    private boolean small;
    private int placeholderResId;
    private int errorResId;
    private boolean initBefore = true;
    private boolean oldPlaceholder;
    private int diskCacheStrategy = DISK_CACHE_AUTOMATIC;
    private boolean getResouce;
    private OnResourceLoadCallback<Bitmap> onResourceLoadCallback;

    public Object getTag() {
        return tag;
    }

    public Object getModel() {
        return model;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * A fixed target width in px; 0 means the view's size is used.
     */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isCircle() {
        return circle;
    }

    /**
     * The corner radius in px.
     */
    public int getAngle() {
        return angle;
    }

    public boolean isSmall() {
        return small;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public boolean isInitBefore() {
        return initBefore;
    }

    public boolean isOldPlaceholder() {
        return oldPlaceholder;
    }

    public int getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public boolean isGetResouce() {
        return getResouce;
    }

    public OnResourceLoadCallback<Bitmap> getOnResourceLoadCallback() {
        return onResourceLoadCallback;
    }

    /**
     * Entry point returned by ImageLoader.with(tag); the tag decides the lifecycle of the loads.
     */
    public static class RequestManager {

        private Object tag;

        public RequestManager tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder load(Object model) {
            return new Builder(tag, model);
        }
    }

    public static class Builder {

        private final ImageRequest request = new ImageRequest();

        Builder(Object tag, Object model) {
            request.tag = tag;
            request.model = model;
        }

        public Builder centerCrop() {
            request.centerCrop = true;
            return this;
        }

        /**
         * Rounded corners with the radius in dp.
         */
        public Builder corner(int radiusDp) {
            request.angle = DisplayUtil.convertDIP2PX(radiusDp);
            return this;
        }

        /**
         * Decodes with less memory per pixel (RGB 565), for thumbnails and avatars.
         */
        public Builder small() {
            request.small = true;
            return this;
        }

        public Builder circle() {
            request.circle = true;
            return this;
        }

        public Builder placeholder(int resId) {
            request.placeholderResId = resId;
            return this;
        }

        public Builder error(int resId) {
            request.errorResId = resId;
            return this;
        }

        /**
         * Keeps the view's current image while loading and when cleared, instead of the placeholder.
         */
        public Builder notInitBefore() {
            request.initBefore = false;
            return this;
        }

        /**
         * Uses the view's current image as the placeholder when it has one.
         */
        public Builder oldPlaceholder(boolean oldPlaceholder) {
            request.oldPlaceholder = oldPlaceholder;
            return this;
        }

        /**
         * One of the DISK_CACHE_* values: 0 all, 1 none, 2 source data, 3 decoded resource.
         */
        public Builder diskCacheStrategy(int strategy) {
            request.diskCacheStrategy = strategy;
            return this;
        }

        /**
         * Hands the decoded bitmap to the callback before it is shown.
         */
        public Builder resource(OnResourceLoadCallback<Bitmap> callback) {
            request.getResouce = callback != null;
            request.onResourceLoadCallback = callback;
            return this;
        }

        /**
         * Starts the load; a null view does nothing.
         */
        public void into(ImageView imageView) {
            if (imageView == null) {
                return;
            }
            request.imageView = imageView;
            ImageLoader.loadImage(request);
        }
    }
}
