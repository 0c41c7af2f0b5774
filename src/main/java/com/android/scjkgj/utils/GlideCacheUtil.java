/*
 * Clears Glide's memory and disk image caches for the whole app.
 */
package com.android.scjkgj.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Glide 图片缓存
 */
public class GlideCacheUtil {

    private static GlideCacheUtil instance;

    private GlideCacheUtil() {
    }

    public static synchronized GlideCacheUtil getInstance() {
        if (instance == null) {
            instance = new GlideCacheUtil();
        }
        return instance;
    }

    /**
     * 清除图片的内存缓存和磁盘缓存：内存缓存只能在主线程清，磁盘缓存只能在后台线程清
     */
    public void clearImageAllCache(Context context) {
        // The application context is used so the background thread does not hold an Activity.
        final Context appContext = context.getApplicationContext();
        Glide.get(appContext).clearMemory();
        // The method returns before the disk cache is empty, and no callback reports when clearing
        // finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        }).start();
    }
}
