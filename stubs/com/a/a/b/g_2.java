package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Bridge for the image loader (obfuscated name), handing on to universal-image-loader's
 * ImageLoader: a() is the instance, a(h) initialises it, a(String, ImageView, d_2) displays.
 */
public class g_2 {
    private static final g_2 instance = new g_2();

    public static g_2 a() {
        return instance;
    }

    public void a(h configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    public void a(String uri, ImageView view, d_2 options) {
        ImageLoader.getInstance().displayImage(uri, view, options.options);
    }
}
