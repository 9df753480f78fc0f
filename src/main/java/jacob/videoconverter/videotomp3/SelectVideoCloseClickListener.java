/*
 * Closes the video picker by finishing its activity on any click.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class SelectVideoCloseClickListener implements View.OnClickListener {
	final SelectVideoActivity activity;

	SelectVideoCloseClickListener(SelectVideoActivity act) {
		activity = act;
	}

    public void onClick(View v) {
        activity.finish();
    }
}
