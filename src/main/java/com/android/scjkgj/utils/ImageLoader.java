/*
 * Thin wrappers over Glide that load a URL, file or resource into an ImageView. Each request is
 * bound to the given Context's lifecycle.
 */
package com.android.scjkgj.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    /**
     * 加载网络图片，加载中与失败时显示 placeholder
     */
    public static void load(Context context, String url, ImageView imageView, int placeholder) {
        // The same drawable is shown while loading and after a failure, including a null URL.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 按给定宽高（px）加载网络图片
     */
    public static void load(Context context, String url, ImageView imageView, int width, int height, int placeholder) {
        // override sets the decode size in pixels, not the view size, so pass values converted
        // with DensityUtil.dip2px.
        Glide.with(context).load(url)
                .apply(new RequestOptions().override(width, height).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 加载本地文件
     */
    public static void loadFile(Context context, String path, ImageView imageView, int placeholder) {
        // The path is wrapped in a File, so it must be an absolute file-system path, not a URI.
        Glide.with(context).load(new File(path))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * 加载资源图片
     */
    public static void loadLocal(Context context, int resId, ImageView imageView) {
        // No placeholder or error drawable is set here, so the view shows nothing until the image
        // loads.
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 加载网络图片，无默认图
     */
    public static void loadNoDefault(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
