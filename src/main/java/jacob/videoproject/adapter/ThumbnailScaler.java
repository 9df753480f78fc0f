package jacob.videoproject.adapter;

import android.graphics.Bitmap;

// Scale image to 150x150
class ThumbnailScaler implements com.a.a.b.g.a {
    final SelectVideoListAdapter owner;

    ThumbnailScaler(SelectVideoListAdapter luilistadapter) {
        owner = luilistadapter;
    }

    @Override
    public Bitmap a(Bitmap bitmap) {
        // The bitmap is forced to 150x150 without filtering, so the aspect ratio is not kept.
        return Bitmap.createScaledBitmap(bitmap, 150, 150, false);
    }
}
