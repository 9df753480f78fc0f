package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * Bridge for the image loader's scale types (obfuscated name).
 */
public class e {
    public static final ImageScaleType IN_SAMPLE_POWER_OF_2 = ImageScaleType.IN_SAMPLE_POWER_OF_2;
}
