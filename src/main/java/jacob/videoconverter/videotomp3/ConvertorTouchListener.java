/*
 * A touch on the video pauses it if it is playing and resets the flag and icon. Returning true
 * consumes every touch, so the view does no further handling of it.
 */
package jacob.videoconverter.videotomp3;

import android.view.MotionEvent;
import android.view.View;

class ConvertorTouchListener implements View.OnTouchListener {
	final ConvertorActivity activity;

	ConvertorTouchListener(ConvertorActivity act) {
		activity = act;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(activity.started){
			activity.videoView.pause();
			activity.started=false;
			activity.playButton.setImageResource(R.drawable.ic_play);
		}
		return true;
	}
};
