/*
 * Turns two contact columns into visibility flags on each row. The custom-ringtone indicator shows
 * only when that column holds a non-empty string, and the starred indicator shows only when its
 * column reads "1". Every other column is left to the adapter's default binding.
 */
package jacob.videoconverter.videotomp3;

import android.database.Cursor;
import android.provider.ContactsContract.Contacts;
import android.view.View;
import android.widget.SimpleCursorAdapter;

class ContactViewBinder implements SimpleCursorAdapter.ViewBinder {
	final SelectContactActivity activity;
	ContactViewBinder(SelectContactActivity act) {
		activity = act;
	}

	@Override
	public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
		boolean rc = true;
		String columnName = cursor.getColumnName(columnIndex);
		String value = cursor.getString(columnIndex);
		if (columnName.equals(Contacts.CUSTOM_RINGTONE)) {
			if (value != null && value.length() > 0) {
				view.setVisibility(View.VISIBLE);
			}
			else {
				// INVISIBLE rather than GONE keeps the indicator's space, so rows stay aligned.
				view.setVisibility(View.INVISIBLE);
			}
		}
		else if (columnName.equals(Contacts.STARRED)) {
			if (value != null && value.equals("1")) {
				view.setVisibility(View.VISIBLE);
			}
			else {
				view.setVisibility(View.INVISIBLE);
			}
		}
		else {
			// Returning false tells SimpleCursorAdapter to bind this column itself.
			rc = false;
		}
		return rc;
	}
};
