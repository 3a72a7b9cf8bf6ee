/*
 * Callback interface that receives the Throwable of a failed image load.
 */
package com.rr.core.image;

/**
 * @description 图片加载失败回调接口
 */

public interface OnLoadFailCallback {
    public void onLoadFail(Throwable throwable);
}
