/*
 * Opens the merge screen for the current file, passing songPath as the "song" extra. The player
 * screen stays open underneath.
 */
package jacob.videoconverter.videotomp3;

import android.content.Intent;
import android.view.View;

class VideoMergeClickListener implements View.OnClickListener {
	final VideoViewActivity activity;

	VideoMergeClickListener(VideoViewActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(activity,
				MergerActivity.class);
		i.putExtra("song", activity.songPath);
		activity.startActivity(i);

	}
}
