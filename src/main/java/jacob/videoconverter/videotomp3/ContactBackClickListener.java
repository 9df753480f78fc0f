/*
 * Forwards every click on its view to the contact screen's back handling, leaving that screen the
 * same way the system back button does.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class ContactBackClickListener implements View.OnClickListener {
	final SelectContactActivity activity;

	ContactBackClickListener(SelectContactActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
