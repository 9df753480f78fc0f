/*
 * Starts audio extraction. If the preview video is playing, it is paused first, with the play icon
 * and started flag reset. Extraction runs even when videoView is null.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class ConvertorPlayPauseClickListener implements View.OnClickListener {
	final ConvertorActivity activity;

	ConvertorPlayPauseClickListener(ConvertorActivity act) {
		activity = act;
	}
	
    @Override 
    public void onClick(View view) {

        if (activity.videoView != null) {
        	if(activity.videoView.isPlaying()){
        	 activity.videoView.pause();
         	 activity.playButton.setImageResource(R.drawable.ic_play);
         	 activity.started=false;
        	}
        }
        activity.extractAudio();
    }
}
