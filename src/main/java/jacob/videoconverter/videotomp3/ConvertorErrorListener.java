/*
 * Reports any playback error on the conversion screen with a short toast. Returning true marks it
 * handled, so MediaPlayer does not also call its completion listener.
 */
package jacob.videoconverter.videotomp3;

import android.media.MediaPlayer;
import android.widget.Toast;

class ConvertorErrorListener implements MediaPlayer.OnErrorListener {
	final ConvertorActivity activity;

	ConvertorErrorListener(ConvertorActivity act) {
		activity = act;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

		Toast.makeText(activity.getApplicationContext(),
				"Video Player Not Supproting", Toast.LENGTH_SHORT).show();
		return true;
	}
};
