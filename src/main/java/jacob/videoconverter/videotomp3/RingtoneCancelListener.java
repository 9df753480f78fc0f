/*
 * When the loading dialog is cancelled, clears loadingKeepGoing, so the progress listener reports
 * false, and sets loadingCancelled.
 */
package jacob.videoconverter.videotomp3;

import android.content.DialogInterface;

class RingtoneCancelListener implements DialogInterface.OnCancelListener {
	final RingtoneMakerActivity activity;

	RingtoneCancelListener(RingtoneMakerActivity act) {
		activity = act;
	}

    public void onCancel(DialogInterface dialog) {
        activity.loadingKeepGoing = false;
        activity.loadingCancelled = true;
    }
}
