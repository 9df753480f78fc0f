/*
 * Opens the ringtone editor on the current file, passing songPath under the "filename" extra, not
 * the "song" extra that the merge screen receives.
 */
package jacob.videoconverter.videotomp3;

import android.content.Intent;
import android.view.View;

class VideoRingtoneClickListener implements View.OnClickListener {
	final VideoViewActivity activity;

	VideoRingtoneClickListener(VideoViewActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(activity,
				RingtoneMakerActivity.class);
		i.putExtra("filename", activity.songPath);
		activity.startActivity(i);

	}
}
