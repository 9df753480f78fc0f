/*
 * At the end of the preview video, pauses it, shows the play icon and clears started, so the next
 * tap plays again.
 */
package jacob.videoconverter.videotomp3;

import android.media.MediaPlayer;

class ConvertorCompletionListener implements MediaPlayer.OnCompletionListener {
	final ConvertorActivity activity;

	ConvertorCompletionListener(ConvertorActivity act) {
		activity = act;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.videoView.pause();
		activity.playButton.setImageResource(R.drawable.ic_play);
		activity.started=false;
	}
};
