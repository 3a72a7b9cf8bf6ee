/*
 * Configures Glide for the app when Glide starts. It turns off active-resource retention and puts
 * a 400 MB disk cache under the app's internal cache directory. It then sizes the bitmap pool and
 * memory cache from a MemorySizeCalculator and logs the sizes and the device memory classes. The
 * builder holds all these settings, so each must be set here, before Glide is built.
 */
package com.rr.core.image;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.rr.core.debug.loger.Log;

public class ImageGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        //这里可以设置一些Glide参数，如图片缓存路径
        builder.setIsActiveResourceRetentionAllowed(false);
        // The pool is sized as three full-screen ARGB_8888 bitmaps, scaled down if that exceeds
        // the calculator's memory cap. For example, 1080x1920x4 bytes x 3 is about 24.9 MB.
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setBitmapPoolScreens(3).build();  //最大的bitmap池大小为3个屏幕
        // 400 * 1024 * 1024 = 419,430,400 bytes; this still fits in an int.
        int diskCacheSize = 400 * 1024 * 1024;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context.getApplicationContext(), "image_cache", diskCacheSize));
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        LruBitmapPool pool = new LruBitmapPool(defaultBitmapPoolSize);
        Log.d("GlideModule", "BitmapPoolSize size = " + calculator.getBitmapPoolSize());
        Log.d("GlideModule", "MemoryCache size = " + calculator.getMemoryCacheSize());
        // Memory class values are in megabytes; the large class applies only when the manifest
        // requests a large heap.
        Log.d("GlideModule", "Max size = " + ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass());
        Log.d("GlideModule", "Large Max size = " + ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getLargeMemoryClass());

        // Both caches get the calculator's sizes; otherwise Glide would fall back to its own
        // defaults.
        LruResourceCache cache = new LruResourceCache(defaultMemoryCacheSize);  //设置内存缓存的大小
        builder.setBitmapPool(pool);
        builder.setMemoryCache(cache);
    }
}
