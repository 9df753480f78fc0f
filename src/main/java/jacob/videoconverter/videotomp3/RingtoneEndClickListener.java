/*
 * While playing, moves the selection end to the current playback position in waveform pixels,
 * refreshes the display and pauses. When not playing, a click does nothing.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class RingtoneEndClickListener implements View.OnClickListener {
	final RingtoneMakerActivity activity;

	RingtoneEndClickListener(RingtoneMakerActivity act) {
		activity = act;
	}

    public void onClick(View sender) {
        if (activity.isPlaying) {
            activity.endPos = activity.waveformView.toPixels(activity.player.getCurrentPosition());
            activity.updateDisplay();
            activity.handlePause();
        }
    }
}
