package jacob.videoconverter.videotomp3;

import jacob.videomakerapp.view.RangeSeekBarChangeListener;

/**
 * Applies a trim range change to the labels, range and stored times.
 */
class ConvertorRangeListener implements RangeSeekBarChangeListener {

	final ConvertorPreparedListener owner;

	ConvertorRangeListener(ConvertorPreparedListener owner) {
		this.owner = owner;
	}

	@Override
	public void onRangeChanged(int minValue, int maxValue) {

		// Only a move of thumb 1 seeks the video; the other thumb only updates values.
		if (owner.activity.rangeSeekBar.getSelectedThumb() == 1) {
			owner.activity.videoView.seekTo(owner.activity.rangeSeekBar.getLeftProgress());
		}
		owner.activity.startTimeText.setText(ConvertorActivity.formatTime(minValue, true));
		owner.activity.endTimeText.setText(ConvertorActivity.formatTime(maxValue, true));
		// Stored both as formatted text and as raw milliseconds; all must change together.
		owner.activity.startTime = ConvertorActivity.formatTime(minValue, true);
		owner.activity.trimRange.setStart(minValue);
		owner.activity.endTime = ConvertorActivity.formatTime(maxValue, true);
		owner.activity.trimRange.setEnd(maxValue);
		owner.activity.startMillis = minValue;
		owner.activity.endMillis = maxValue;

	}
};
