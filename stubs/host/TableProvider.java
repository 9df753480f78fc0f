package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for a content provider of the phone (the host), used by the start and the tests only:
 * each collection is a table of an in-memory SQLite database; a URI ending in a number addresses
 * that row's _id.
 */
abstract class TableProvider extends ContentProvider {
    SQLiteDatabase db;

    /** Creates the tables. */
    abstract void create(SQLiteDatabase db);

    /** The table that holds the URI's collection. */
    abstract String table(Uri uri);

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        create(db);
        return true;
    }

    private String where(Uri uri, String selection) {
        String id = uri.getLastPathSegment();
        if (id == null || !id.matches("\\d+")) {
            return selection;
        }
        String byId = "_id = " + id;
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
