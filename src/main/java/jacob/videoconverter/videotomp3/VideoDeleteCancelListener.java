/*
 * Negative button of the delete dialog. The click deletes nothing and only lets the dialog close.
 */
package jacob.videoconverter.videotomp3;

import android.content.DialogInterface;

class VideoDeleteCancelListener implements DialogInterface.OnClickListener {
	final VideoViewActivity activity;

	VideoDeleteCancelListener(VideoViewActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// do nothing
	}
};
