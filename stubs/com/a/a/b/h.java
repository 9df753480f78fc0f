package com.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Bridge for the image loader's configuration (obfuscated name).
 */
public class h {
    final ImageLoaderConfiguration configuration;

    h(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }
}
