/*
 * Keeps the activity's trim selection in step with the range bar. Each change updates both time
 * labels, the formatted start and end strings, and startMillis and endMillis.
 */
package jacob.videoconverter.videotomp3;

import jacob.videomakerapp.view.RangeSeekBarChangeListener;

class ConvertorRangeListener implements RangeSeekBarChangeListener {

	final ConvertorPreparedListener owner;

	ConvertorRangeListener(ConvertorPreparedListener owner) {
		this.owner = owner;
	}

	@Override
	public void onRangeChanged(int minValue, int maxValue) {

		// Only while thumb 1 is selected does the preview seek, and it seeks to the left progress.
		if (owner.activity.seekBar.getSelectedThumb() == 1) {
			owner.activity.videoView.seekTo(owner.activity.seekBar.getLeftProgress());
		}
		owner.activity.leftPointer.setText(ConvertorActivity.formatTime(minValue, true));
		owner.activity.rightPointer.setText(ConvertorActivity.formatTime(maxValue, true));
		owner.activity.startTime = ConvertorActivity.formatTime(minValue, true);
		// videoInfo's width and height receive the start and end milliseconds here.
		owner.activity.videoInfo.setWidth(minValue);
		owner.activity.endTime = ConvertorActivity.formatTime(maxValue, true);
		owner.activity.videoInfo.setHeight(maxValue);
		owner.activity.startMillis = minValue;
		owner.activity.endMillis = maxValue;

	}
};
