package jacob.videoconverter.videotomp3;

import android.view.View;
import android.widget.AdapterView;

/**
 * Gives the ringtone to the tapped row's contact.
 */
class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final SelectContactActivity activity;

	ContactItemClickListener(SelectContactActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Moves the adapter's cursor onto the tapped row, which setContactRingtone reads.
		parent.getItemAtPosition(position);
		activity.setContactRingtone();
	}
};
