/*
 * Progress callback for loading audio. The dialog's bar moves only when more than 100
 * getCurrentTime units have passed since the last move. The return value of loadingKeepGoing lets
 * a cancel stop the load.
 */
package jacob.videoconverter.videotomp3;

import jacob.audio.ProgressListener;

class RingtoneProgressListener implements ProgressListener {
	final RingtoneMakerActivity activity;

	RingtoneProgressListener(RingtoneMakerActivity act) {
		activity = act;
	}
	
    @Override
    public boolean reportProgress(double fractionComplete) {
        long now = activity.getCurrentTime();
        if (now - activity.loadingLastUpdateTime > 100) {
            // Scales the fraction, which runs from 0 to 1, to the bar. With a maximum of 100 and a
            // fraction of 0.375, the cast truncates 37.5 to 37.
            activity.progressDialog.setProgress(
                    (int) (activity.progressDialog.getMax() * fractionComplete));
            activity.loadingLastUpdateTime = now;
        }
        return activity.loadingKeepGoing;
    }
}
