/*
 * Plays from the selection start, storing that start in playStartPos before onPlay is called.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class RingtoneSetStartClickListener implements View.OnClickListener {
	final RingtoneMakerActivity activity;

	RingtoneSetStartClickListener(RingtoneMakerActivity act) {
		activity = act;
	}

    public void onClick(View sender) {
        activity.playStartPos = activity.startPos;
        activity.onPlay(activity.startPos);
    }
}
