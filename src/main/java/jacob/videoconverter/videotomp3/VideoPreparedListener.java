/*
 * When the player is ready, stores its duration, scales the seek bar to it, sets the elapsed label
 * to "00:00" and writes the formatted duration into the total label.
 */
package jacob.videoconverter.videotomp3;

import android.media.MediaPlayer;

import java.text.ParseException;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	private VideoViewActivity activity;

	VideoPreparedListener(VideoViewActivity act) {
		activity = act;
	}

	@Override
	public void onPrepared(MediaPlayer videoPlayer) {
		// The progress loop compares the position against the duration.
		activity.duration = videoPlayer.getDuration();
		activity.seekBar.setMax(activity.duration);
		activity.leftPointerText.setText("00:00");

		// A ParseException from formatTime is only printed, and the total label keeps its previous
		// text.
		try {
			activity.rightPointerText.setText(""
					+ VideoViewActivity.formatTime(activity.duration));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
};
