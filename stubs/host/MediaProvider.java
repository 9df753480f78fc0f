package host;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the phone's media store (authority "media"), used by the start and the tests only:
 * the video and audio collections of both volumes, with the columns the app reads and writes.
 */
public class MediaProvider extends TableProvider {
    @Override
    void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " _size INTEGER, duration INTEGER, date_added INTEGER, datetaken INTEGER, mime_type TEXT)");
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " _size INTEGER, duration INTEGER, date_added INTEGER, album TEXT, album_id INTEGER,"
                + " artist TEXT, mime_type TEXT, is_ringtone INTEGER, is_notification INTEGER,"
                + " is_alarm INTEGER, is_music INTEGER)");
    }

    /** content://media/<volume>/<video|audio>/media[/<id>] */
    @Override
    String table(Uri uri) {
        // Both volumes share one table here; Android keeps them apart.
        return uri.getPathSegments().get(1);
    }
}
