/*
 * Back arrow on the player screen. Each click runs the activity's normal back handling.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class VideoViewBackClickListener implements View.OnClickListener {
	final VideoViewActivity activity;

	VideoViewBackClickListener(VideoViewActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
