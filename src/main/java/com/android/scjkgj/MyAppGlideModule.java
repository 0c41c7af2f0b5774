/*
 * Sets up Glide so that each image loaded from a GlideUrl has its address passed through
 * ServerRoute.rewrite before the standard HTTP stream loader fetches it. Glide finds the module
 * through its annotation and calls registerComponents when it initializes. The replaced factory
 * then builds an HttpGlideUrlLoader subclass whose only change is to rewrite the model's URL.
 */
package com.android.scjkgj;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import standin.ServerRoute;

/**
 * Glide 配置.
 */
@com.bumptech.glide.annotation.GlideModule
public class MyAppGlideModule extends AppGlideModule {

    /** 图片请求与其它请求一样，经服务器地址设置（standin.ServerRoute）发出 */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace, unlike append, removes Glide's default GlideUrl-to-InputStream loaders, so
        // image requests of this type cannot skip the rewrite.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
                return new HttpGlideUrlLoader() {
                    @Override
                    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
                        // Only the model's URL string is carried into the new GlideUrl, which then
                        // goes through the default HTTP loading logic.
                        return super.buildLoadData(new GlideUrl(ServerRoute.rewrite(model.toStringUrl())), width, height, options);
                    }
                };
            }

            // The factory holds no resources, so teardown has nothing to release.
            @Override
            public void teardown() {
            }
        });
    }
}
