package com.android.scjkgj;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 配置.
 */
@com.bumptech.glide.annotation.GlideModule
public class MyAppGlideModule extends AppGlideModule {
}
