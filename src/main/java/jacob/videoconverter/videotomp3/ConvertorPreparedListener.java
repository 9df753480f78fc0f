/*
 * When the preview is prepared, sets the trim range bar to span the whole clip in milliseconds and
 * records the formatted end time. Only then is the play button wired up.
 */
package jacob.videoconverter.videotomp3;

import android.media.MediaPlayer;

class ConvertorPreparedListener implements MediaPlayer.OnPreparedListener {

	final ConvertorActivity activity;

	ConvertorPreparedListener(ConvertorActivity act) {
		activity = act;
	}

	@Override
	public void onPrepared(MediaPlayer player) {
		activity.seekBar.setSeekBarChangeListener(new ConvertorRangeListener(this));

		activity.endTime = ConvertorActivity.formatTime(player.getDuration(), true);
		activity.seekBar.setMaxValue(player.getDuration());
		activity.seekBar.setLeftProgress(0);
		activity.seekBar.setRightProgress(player.getDuration());
		// A minimum gap of 0 lets the two thumbs meet, which allows an empty selection.
		activity.seekBar.setProgressMinDiff(0);

		activity.playButton.setOnClickListener(new ConvertorPlayClickListener(this));
	}
};
