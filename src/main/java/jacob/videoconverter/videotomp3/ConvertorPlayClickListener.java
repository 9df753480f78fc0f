/*
 * Play button handler, installed once the preview is prepared. Each tap flips started, hides the
 * thumbnail while playing and shows it again when paused, swaps the icon, and then asks the
 * activity to toggle playback.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class ConvertorPlayClickListener implements View.OnClickListener {

	final ConvertorPreparedListener owner;

	ConvertorPlayClickListener(ConvertorPreparedListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!owner.activity.started) {
			owner.activity.thumbnailView.setVisibility(View.GONE);
			owner.activity.playButton.setImageResource(R.drawable.ic_pause);
			owner.activity.started = true;
		} else {
			owner.activity.thumbnailView.setVisibility(View.VISIBLE);
			owner.activity.playButton.setImageResource(R.drawable.ic_play);
			owner.activity.started = false;
		}
		owner.activity.togglePlayback();

	}
};
