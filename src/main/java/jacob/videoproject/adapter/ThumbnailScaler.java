/*
 * Resizes each thumbnail loaded for SelectVideoListAdapter to a fixed square and ignores the
 * aspect ratio, so a 320 by 180 frame ends up squeezed horizontally.
 */
package jacob.videoproject.adapter;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

// Scale image to 150x150
class ThumbnailScaler implements BitmapProcessor {
    final SelectVideoListAdapter owner;

    ThumbnailScaler(SelectVideoListAdapter adapter) {
        owner = adapter;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        // Without filtering, pixels are chosen by nearest-neighbour sampling.
        return Bitmap.createScaledBitmap(bitmap, 150, 150, false);
    }
}
