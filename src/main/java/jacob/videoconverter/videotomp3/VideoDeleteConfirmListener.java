package jacob.videoconverter.videotomp3;

import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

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

		// A missing file, or one that cannot be deleted, leaves everything untouched and the screen
		// open.
		if (file.exists()) {

			if (!file.delete()) {
				Toast.makeText(activity, "Could not delete the file", Toast.LENGTH_SHORT).show();
				return;
			}
			try {
				// The media store row is matched by file path.
				Uri uri = MediaStore.Audio.Media.getContentUriForPath(activity.songPath);
				activity.getContentResolver().delete(
						uri,
						MediaStore.MediaColumns.DATA + "=?",
						new String[] { activity.songPath });

			} catch (Exception e) {
				Toast.makeText(activity, "Could not update the music library", Toast.LENGTH_SHORT).show();
			}
			// The file is gone, so the screen closes.
			activity.finish();

		}
	}
};
