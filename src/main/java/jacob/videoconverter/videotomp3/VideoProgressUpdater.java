/*
 * Progress loop for the audio player. While playing, each run copies the position to the bar and
 * elapsed label and reposts itself 200 ms later. When the player is not playing, or is null, the
 * bar and label jump to the full duration and the loop stops.
 */
package jacob.videoconverter.videotomp3;

import java.text.ParseException;

class VideoProgressUpdater implements Runnable{
	
	private VideoViewActivity activity;
	VideoProgressUpdater(VideoViewActivity act) {
		activity = act;
	}
    @Override
        public void run() {

        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
        	int playbackPosition = activity.mediaPlayer
    				.getCurrentPosition();
    		activity.seekBar.setProgress(playbackPosition);
    		// A ParseException here is only printed, leaving the elapsed label unchanged for this
    		// tick.
    		try {
    			activity.leftPointerText.setText(""
    					+ VideoViewActivity.formatTime(playbackPosition));
    		} catch (ParseException e) {
    			e.printStackTrace();
    		}
    		// Reaching the duration resets the display and stops the loop.
    		if (playbackPosition == activity.duration) {
    			activity.seekBar.setProgress(0);
    			activity.leftPointerText.setText("00:00");
    			activity.handler
    					.removeCallbacks(activity.progressRunnable);
    		} else {
    			activity.handler.postDelayed(activity.progressRunnable, 200);

    		}
        }else {	
        	// This branch also covers a null player, and in that case the display shows the full
        	// duration.
        	activity.seekBar.setProgress(activity.duration);

        	try {
        		activity.leftPointerText.setText(""
        				+ VideoViewActivity.formatTime(activity.duration));
        	} catch (ParseException e) {
        		e.printStackTrace();
        	}
        	activity.handler.removeCallbacks(activity.progressRunnable);
           
        }


    }           
}
