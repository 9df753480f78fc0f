package jacob.videoproject.model;

import android.net.Uri;

/**
 * One ringtone file of the RingTone tab. Its row shows the name and size and opens or deletes the
 * path; the duration, media-store URI and album id it is built with are read by nothing, so not kept.
 */
public class RingtoneItem {
    final String name;
    public final String path;
    final String size;

    public RingtoneItem(String name, String path, String time, String size, Uri uri, Long albumId) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }
}
