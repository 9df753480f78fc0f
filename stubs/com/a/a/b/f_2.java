package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/**
 * Bridge for the image loader's display options builder (obfuscated name), handing on to
 * universal-image-loader's DisplayImageOptions.Builder; c() builds.
 */
public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** Placeholder shown while loading. */
    public f_2 a(int imageRes) {
        builder.showImageOnLoading(imageRes);
        return this;
    }

    public f_2 a(boolean cacheInMemory) {
        builder.cacheInMemory(cacheInMemory);
        return this;
    }

    public f_2 b(boolean cacheOnDisk) {
        builder.cacheOnDisk(cacheOnDisk);
        return this;
    }

    public f_2 a() {
        return a(true);
    }

    public f_2 b() {
        return b(true);
    }

    public f_2 a(ImageScaleType scaleType) {
        builder.imageScaleType(scaleType);
        return this;
    }

    public f_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    /** Delay before loading, in ms. */
    public f_2 b(int delayMillis) {
        builder.delayBeforeLoading(delayMillis);
        return this;
    }

    public f_2 a(BitmapDisplayer displayer) {
        builder.displayer(displayer);
        return this;
    }

    public f_2 a(final com.a.a.b.g.a processor) {
        builder.postProcessor(new BitmapProcessor() {
            @Override
            public Bitmap process(Bitmap bitmap) {
                return processor.a(bitmap);
            }
        });
        return this;
    }

    public d_2 c() {
        return new d_2(builder.build());
    }
}
