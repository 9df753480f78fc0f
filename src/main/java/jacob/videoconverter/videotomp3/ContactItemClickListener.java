package jacob.videoconverter.videotomp3;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes any row click to the activity without the position or id.
 */
class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final SelectContactActivity activity;

	ContactItemClickListener(SelectContactActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.onContactClicked();
	}
};
