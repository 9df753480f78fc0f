/*
 * At the end of playback, shows the play icon, seeks the player and bar to 0, resets the elapsed
 * label, and removes the pending progress run.
 */
package jacob.videoconverter.videotomp3;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoViewActivity activity;

	VideoCompletionListener(VideoViewActivity act) {
		activity = act;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {

		activity.playButton.setImageResource(R.drawable.ic_play_white);
		activity.mediaPlayer.seekTo(0);
		activity.seekBar.setProgress(0);
		activity.leftPointerText.setText("00:00");
		activity.handler.removeCallbacks(activity.progressRunnable);
	}

};
