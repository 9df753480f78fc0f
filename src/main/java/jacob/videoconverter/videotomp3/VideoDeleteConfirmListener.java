package jacob.videoconverter.videotomp3;

import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Deletes the audio file and its media store entry, then closes the screen.
 */
class VideoDeleteConfirmListener implements DialogInterface.OnClickListener {
	final VideoViewActivity activity;

	VideoDeleteConfirmListener(VideoViewActivity act) {
		activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// delete the file

		File file = new File(activity.songPath);

		// A missing file leaves everything untouched and the screen open.
		if (file.exists()) {

			file.delete();
			try {
				// The media store row is matched by file path.
				Uri uri = MediaStore.Audio.Media.getContentUriForPath(activity.songPath);
				activity.getContentResolver().delete(
						uri,
						MediaStore.MediaColumns.DATA + "=?",
						new String[] { activity.songPath });
				// The screen only closes if the media store delete threw nothing.
				activity.finish();

			} catch (Exception e) {
			}

		}
	}
};
