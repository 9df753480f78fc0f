package jacob.videoproject.model;

import android.net.Uri;

/**
 * One ringtone file of the RingTone tab, shown like a Music tab row. The media-store URI and album
 * id it is built with are read by nothing, so not kept.
 */
public class RingtoneItem extends MusicItem {
    public RingtoneItem(String name, String path, String time, String size, Uri uri, Long albumId) {
        // time is kept as the inherited duration.
        super(name, path, time, size);
    }
}
