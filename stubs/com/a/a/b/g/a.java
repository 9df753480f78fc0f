package com.a.a.b.g;

import android.graphics.Bitmap;

/**
 * Bridge for the image loader's bitmap processor (obfuscated name).
 */
public interface a {
    Bitmap a(Bitmap bitmap);
}
