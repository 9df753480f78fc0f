package jacob.videoconverter.videotomp3;

import android.media.MediaPlayer;

import java.text.ParseException;

/**
 * Sets up the seek bar and time labels once the duration is known.
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	private VideoViewActivity activity;

	VideoPreparedListener(VideoViewActivity act) {
		activity = act;
	}

	@Override
	public void onPrepared(MediaPlayer videoPlayer) {
		// playbackPosition stores the duration; the progress loop compares against it.
		activity.playbackPosition = videoPlayer.getDuration();
		activity.seekBar.setMax(activity.playbackPosition);
		activity.leftPointerText.setText("00:00");

		try {
			activity.rightPointerText.setText(""
					+ VideoViewActivity.formatTime(activity.playbackPosition));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
};
