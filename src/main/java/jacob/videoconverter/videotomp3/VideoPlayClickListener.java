/*
 * Play/pause toggle for the audio player. Both paths take the position from the seek bar's
 * progress. Pausing seeks there, pauses, stops the progress loop, shows the play icon and stops
 * the artwork's spin. Playing starts the rotate animation, seeks there, starts the player and the
 * loop, and shows the pause icon. Nothing happens while mediaPlayer is null.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class VideoPlayClickListener implements View.OnClickListener {
	final VideoViewActivity activity;

	VideoPlayClickListener(VideoViewActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		// check for already playing
		if (activity.mediaPlayer != null) {
			if (activity.mediaPlayer.isPlaying()) {
				int playbackPosition = activity.seekBar
						.getProgress();
				// Seeking to the bar's progress keeps the player's position aligned with what the
				// bar displays.
				activity.mediaPlayer.seekTo(playbackPosition);
				activity.mediaPlayer.pause();
				activity.handler.removeCallbacks(activity.progressRunnable);
				activity.playButton
						.setImageResource(R.drawable.ic_play_white);
				activity.findViewById(R.id.ivScreen).clearAnimation();
			} else {
				Animation rotation = AnimationUtils.loadAnimation(activity,
						R.anim.rotate);
				activity.findViewById(R.id.ivScreen).startAnimation(rotation);
				int playbackPosition = activity.seekBar
						.getProgress();
				// Playback resumes from the bar's position, so a drag of the bar made while paused
				// takes effect here.
				activity.mediaPlayer.seekTo(playbackPosition);
				activity.mediaPlayer.start();
				// progressRunnable first runs 200 ms later.
				activity.handler.postDelayed(activity.progressRunnable, 200);
				activity.playButton
						.setImageResource(R.drawable.ic_pause_white);
			}
		}

	}
};
