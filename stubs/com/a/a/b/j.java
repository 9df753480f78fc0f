package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Bridge for the image loader's configuration builder (obfuscated name), handing on to
 * universal-image-loader's ImageLoaderConfiguration.Builder; a() builds.
 */
public class j {
    private final ImageLoaderConfiguration.Builder builder;

    public j(Context context) {
        builder = new ImageLoaderConfiguration.Builder(context);
    }

    public j a(com.a.a.a.b.a.c memoryCache) {
        builder.memoryCache(memoryCache);
        return this;
    }

    public j a(d_2 options) {
        builder.defaultDisplayImageOptions(options.options);
        return this;
    }

    public h a() {
        return new h(builder.build());
    }
}
