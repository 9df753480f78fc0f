/*
 * While playing, moves the selection start to the current playback position in waveform pixels and
 * refreshes the display, leaving playback running.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class RingtoneStartClickListener implements View.OnClickListener {
	final RingtoneMakerActivity activity;

	RingtoneStartClickListener(RingtoneMakerActivity act) {
		activity = act;
	}

    public void onClick(View sender) {
        if (activity.isPlaying) {
            activity.startPos = activity.waveformView.toPixels(activity.player.getCurrentPosition());
            activity.updateDisplay();
        }
    }
}
