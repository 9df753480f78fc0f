package com.a.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Bridge for the image loader's fade-in displayer (obfuscated name); the argument is the fade's
 * length in ms.
 */
public class b extends FadeInBitmapDisplayer {
    public b(int durationMillis) {
        super(durationMillis);
    }
}
