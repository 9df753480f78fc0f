package host;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the phone's contacts provider (authority "com.android.contacts"), used by the start
 * and the tests only: the contacts rows with the columns the app reads and writes.
 */
public class ContactsProvider extends TableProvider {
    @Override
    void create(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, starred INTEGER DEFAULT 0,"
                + " times_contacted INTEGER DEFAULT 0, last_time_contacted INTEGER DEFAULT 0, custom_ringtone TEXT)");
    }

    /** content://com.android.contacts/contacts[/<id>] */
    @Override
    String table(Uri uri) {
        // Every URI maps to contacts here; Android rejects unknown ones.
        return "contacts";
    }
}
