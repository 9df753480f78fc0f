/*
 * Drives the conversion screen around one FFmpeg run. onStart opens a progress dialog kept on the
 * activity, onProgress relabels it, and onFinish closes it. After a run with no failure, the
 * output file is moved into the app folder's music directory under an .mp3 name. The media scanner
 * is given the final path, and activity.updateTask is posted one second later. The failed flag
 * suppresses those steps only when onFailure runs before onFinish.
 */
package jacob.videoconverter.videotomp3;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;

import java.io.File;

class ConvertorFfmpegResponseHandler extends ExecuteBinaryResponseHandler {
	final ConvertorActivity activity;
	// Set by onFailure, so that onFinish opens nothing after a failed extraction.
	boolean failed;

	ConvertorFfmpegResponseHandler(ConvertorActivity act) {
		activity = act;
	}

	@Override
	public void onStart() {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog
				.setMessage("Processing...");
		activity.progressDialog.show();
	}

	@Override
	public void onSuccess(String message) {
		Log.d("Ffmpeg command", "success" + message);
	}

	@Override
	public void onFinish() {
		// Dismissed before the failure check, so the dialog closes whether or not the run failed.
		activity.progressDialog.dismiss();
		if (failed)
			return;
		String pOriginalName;
		File f = new File(activity.outputPath);
		String name = f.getName();
		// Strips the extension, so "clip.aac" becomes "clip". A name with no dot gives lastIndexOf
		// -1, and substring then throws.
		pOriginalName = name.substring(0, name.lastIndexOf("."));
		// If the output file is missing, nothing is renamed, and the unchanged outputPath is still
		// scanned.
		if (f.exists()) {
			File m = new File(Environment.getExternalStorageDirectory()
					.getPath()
					+ "/"
					+ activity.getResources().getString(R.string.app_folder_name)
					+ "/music", pOriginalName + ".mp3");
			f.renameTo(m);
			activity.outputPath = m.getPath();
		}

		MediaScannerConnection
				.scanFile(activity, new String[] { activity.outputPath },
						new String[] { "mp3" }, null);

		// Handed to the activity's handler with a delay of 1000 ms.
		activity.handler.postDelayed(activity.updateTask, 1000);

	}

	@Override
	public void onProgress(String message) {
		Log.d("Ffmpeg command", "Started command : ffmpeg " + message);
		activity.progressDialog.setMessage("Extracting Audio...");
	}

	@Override
	public void onFailure(String message) {
		Log.d("Ffmpeg command", "failure" + message);
		failed = true;
		Toast.makeText(activity, "Extraction failed", Toast.LENGTH_LONG).show();

	}
};
