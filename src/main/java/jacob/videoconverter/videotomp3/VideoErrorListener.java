/*
 * Reports any player error with a short toast. Returning true marks it handled, so MediaPlayer
 * does not also call its completion listener.
 */
package jacob.videoconverter.videotomp3;

import android.media.MediaPlayer;
import android.widget.Toast;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final VideoViewActivity activity;

	VideoErrorListener(VideoViewActivity act) {
		activity = act;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

		Toast.makeText(activity.getApplicationContext(),
				"Player support Error", Toast.LENGTH_SHORT).show();
		return true;

	}
};
