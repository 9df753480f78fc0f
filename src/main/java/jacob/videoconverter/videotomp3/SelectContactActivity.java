/*
 * Screen that lists the device's contacts and gives the tapped one the ringtone URI passed in the
 * mp3Uri extra. onCreate builds a cursor adapter and starts loader 0. The loader callbacks query
 * Contacts and swap each new cursor into the adapter. Each edit of the search field restarts the
 * same loader with a name filter. setContactRingtone reads the adapter cursor's current row,
 * writes that contact's custom ringtone, shows a toast and closes the screen.
 */
package jacob.videoconverter.videotomp3;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import jacob.videomakerapp.view.CustomTextView;

public class SelectContactActivity extends Activity implements
        LoaderManager.LoaderCallbacks<Cursor>, TextWatcher {
    private SimpleCursorAdapter adapter;
    private EditText filterEdit;
    private Uri ringtoneUri;
    ListView contactList;

    View.OnClickListener backClickListener = new ContactBackClickListener(this);

    /**
     * Works on whichever row the adapter's cursor is positioned on, so the cursor must already be
     * moved to the tapped contact. That row's ID is appended to Contacts.CONTENT_URI to address
     * one contact.
     */
    final void setContactRingtone() {
        Cursor c = adapter.getCursor();
        String contactId = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone._ID));
        String contactName = c.getString(c.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

        Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
        ContentValues values = new ContentValues();
        // The ringtone is stored as the string form of the URI taken from the mp3Uri extra.
        values.put(ContactsContract.Data.CUSTOM_RINGTONE, ringtoneUri.toString());
        getContentResolver().update(contactUri, values, null, null);
        Toast.makeText(SelectContactActivity.this,
                getResources().getText(R.string.success_contact_ringtone) + " " + contactName,
                Toast.LENGTH_SHORT).show();
        finish();
    }

    public void onContactsLoaded(Loader<Cursor> loader, Cursor cursor) {
        Log.v("RingtoneMaker", cursor.getCount() + " contacts");
        // swapCursor puts the new cursor in place of the old one, so each reload, filtered or not,
        // replaces the list contents.
        adapter.swapCursor(cursor);
    }

    @Override
    public void afterTextChanged(Editable s) {
        Bundle args = new Bundle();
        args.putString("filter", filterEdit.getText().toString());
        getLoaderManager().restartLoader(0, args, this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity in a cleared new task, finishes this screen and ends the
        // process.
        Intent intent = new Intent(SelectContactActivity.this,
                MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        String mp3Path = intent.getStringExtra("mp3Uri");
        ringtoneUri = Uri.parse(mp3Path);

        setContentView(R.layout.activity_select_contact);

        // An ad that fails to load is ignored so the rest of the screen still opens.
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.loadAd(adRequest);
        } catch (Exception e) {
        }

        contactList = (ListView) findViewById(R.id.listview);

        findViewById(R.id.ivBtnBack).setOnClickListener(backClickListener);
        findViewById(R.id.ivBtnNext).setVisibility(View.GONE);
        CustomTextView tvTitle = (CustomTextView) findViewById(R.id.toolbar_title);
        tvTitle.setText(getResources().getString(
                R.string.title_contact_chooser)
                + "");
        try {
            // The three source columns map in order onto the three row view IDs. The adapter
            // starts with no cursor until the loader delivers one.
            adapter = new ContactCursorAdapter(
                    SelectContactActivity.this,
                    SelectContactActivity.this,
                    R.layout.row_contact,
                    null,
                    new String[]{
                            ContactsContract.Contacts.CUSTOM_RINGTONE,
                            ContactsContract.Contacts.STARRED,
                            ContactsContract.Contacts.DISPLAY_NAME},
                    new int[]{
                            R.id.row_ringtone,
                            R.id.row_starred,
                            R.id.row_display_name },
                    0);
            adapter.setViewBinder(new ContactViewBinder(SelectContactActivity.this));
            if (adapter != null) {
                contactList.setAdapter(adapter);
            }
            contactList.setOnItemClickListener(new ContactItemClickListener(this));
            getLoaderManager().initLoader(0, null, SelectContactActivity.this);

        } catch (SecurityException e) {
            Log.e("RingtoneMaker", e.toString());
        }

        filterEdit = (EditText) findViewById(R.id.search_filter);
        // The search field is optional; without it the list stays unfiltered.
        if (filterEdit != null) {
            filterEdit.addTextChangedListener(SelectContactActivity.this);
        }
    }

    /**
     * With filter "ann" the selection is DISPLAY_NAME LIKE ? with argument "%ann%", which matches
     * any name containing it. Null args, as on the first initLoader call, or an empty filter list
     * every contact.
     */
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String filter = null;
        if (args != null) {
            filter = args.getString("filter");
        }
        String where = null;
        String[] whereArgs = null;
        if (filter != null && (0 < filter.length())) {
            where = "(DISPLAY_NAME LIKE ?)";
            whereArgs = new String[]{"%" + filter + "%"};
        }
        // Rows come starred first, then by most times contacted, then by latest contact time, then
        // by name A to Z.
        return new CursorLoader(
                this,
                Contacts.CONTENT_URI,
                new String[]{
                        Contacts._ID,
                        Contacts.CUSTOM_RINGTONE,
                        Contacts.DISPLAY_NAME,
                        Contacts.LAST_TIME_CONTACTED,
                        Contacts.STARRED,
                        Contacts.TIMES_CONTACTED },
                where,
                whereArgs,
                "STARRED DESC, TIMES_CONTACTED DESC, LAST_TIME_CONTACTED DESC, DISPLAY_NAME ASC");
    }

    public void onLoaderReset(Loader<Cursor> loader) {
        // On reset the adapter gets a null cursor, so it no longer holds the loader's old one.
        adapter.swapCursor(null);
    }

    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        onContactsLoaded(loader, cursor);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
