/*
 * Checks the contact picker that receives a ringtone URI in "mp3Uri". open inserts three contacts
 * through the content resolver, starts the activity and waits until its list holds all three. The
 * tests read rows back through row, filter by typed text, and tap a row to check that only that
 * contact's custom ringtone column changes.
 */
package jacob.videoconverter.videotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: giving the ringtone to a contact. */
@RunWith(RobolectricTestRunner.class)
public class SelectContactActivityTest {
    /**
     * The value the picker must write into the tapped contact's custom ringtone column.
     */
    private static final String RINGTONE = "content://media/external/audio/media/7";
    private SelectContactActivity activity;
    private ListView list;

    @Before
    public void open() throws Exception {
        Host.providers();
        // Carol is not starred, has been contacted 9 times and already has a custom ringtone; Bob
        // is starred with 0; Alice has 2 and no ringtone.
        contact("Carol", 0, 9, "content://media/external/audio/media/1");
        contact("Bob", 1, 0, null);
        contact("Alice", 0, 2, null);
        activity = Robolectric.buildActivity(SelectContactActivity.class,
                new Intent().putExtra("mp3Uri", RINGTONE)).setup().get();
        list = activity.findViewById(R.id.listview);
        Host.await(() -> list.getAdapter().getCount() == 3);
    }

    private static void contact(String name, int starred, int timesContacted, String ringtone) {
        ContentValues values = new ContentValues();
        values.put(Contacts.DISPLAY_NAME, name);
        values.put(Contacts.STARRED, starred);
        values.put(Contacts.TIMES_CONTACTED, timesContacted);
        values.put(Contacts.CUSTOM_RINGTONE, ringtone);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Contacts.CONTENT_URI, values);
    }

    /**
     * For the name view it returns the text; for any other id it returns "shown" or "hidden" by
     * whether the view is VISIBLE, so icons compare as strings.
     */
    private String row(int position, int id) {
        View view = list.getAdapter().getView(position, null, list);
        if (id == R.id.row_display_name) {
            return ((TextView) view.findViewById(id)).getText().toString();
        }
        return view.findViewById(id).getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    @Test
    public void listsStarredFirstThenMostContactedWithTheirIcons() {
        // Bob leads as the only starred contact; Carol (9) comes before Alice (2) by times
        // contacted.
        assertEquals("Bob", row(0, R.id.row_display_name));
        assertEquals("Carol", row(1, R.id.row_display_name));
        assertEquals("Alice", row(2, R.id.row_display_name));
        assertEquals("shown", row(0, R.id.row_starred));
        assertEquals("hidden", row(1, R.id.row_starred));
        // Bob has no custom ringtone, so his ringtone icon is hidden; Carol's is shown.
        assertEquals("hidden", row(0, R.id.row_ringtone));
        assertEquals("shown", row(1, R.id.row_ringtone));
    }

    @Test
    public void filterKeepsTheNamesThatContainTheText() throws Exception {
        ((EditText) activity.findViewById(R.id.search_filter)).setText("ar");
        // Of Bob, Carol and Alice, only Carol contains "ar".
        Host.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("Carol", row(0, R.id.row_display_name));
    }

    @Test
    public void tapGivesTheRingtoneToTheTappedContactOnly() {
        // Leave the adapter's cursor on another row first, as drawing the list does.
        list.getAdapter().getView(2, null, list);
        // Position 1 is Carol, even though the cursor was last moved to Alice at position 2.
        shadowOf(list).performItemClick(1);
        assertEquals(activity.getString(R.string.success_contact_ringtone) + " Carol", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // Ordered by name, the rows come back as Alice, Bob, Carol; only Carol's earlier ringtone
        // is replaced by RINGTONE.
        Cursor c = activity.getContentResolver().query(Contacts.CONTENT_URI,
                new String[]{Contacts.DISPLAY_NAME, Contacts.CUSTOM_RINGTONE}, null, null, Contacts.DISPLAY_NAME);
        c.moveToNext();
        assertNull(c.getString(1));
        c.moveToNext();
        assertNull(c.getString(1));
        c.moveToNext();
        assertEquals(RINGTONE, c.getString(1));
    }
}
