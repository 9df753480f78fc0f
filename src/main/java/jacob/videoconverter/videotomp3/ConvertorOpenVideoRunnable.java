/*
 * Opens the player screen on the converted file, passing outputPath as the "song" extra, then
 * leaves the conversion screen.
 */
package jacob.videoconverter.videotomp3;

import android.content.Intent;

class ConvertorOpenVideoRunnable implements Runnable{
	final ConvertorActivity activity;

	ConvertorOpenVideoRunnable(ConvertorActivity act) {
		activity = act;
	}

	@Override
	public void run() {
		Intent i=new Intent(activity,VideoViewActivity.class);
	    i.putExtra("song", activity.outputPath);
	    activity.startActivity(i);
	    activity.onBackPressed();
	}
}
