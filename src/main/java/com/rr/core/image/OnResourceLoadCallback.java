/*
 * Receives a loaded resource; NormalViewTarget passes the unrounded Bitmap here.
 */
package com.rr.core.image;

public interface OnResourceLoadCallback<T> {
    void onResourceLoaded(T resource);
}
