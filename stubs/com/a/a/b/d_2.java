package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Bridge for the image loader's display options (obfuscated name), handing on to
 * universal-image-loader's DisplayImageOptions.
 */
public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
