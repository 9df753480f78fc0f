/*
 * Fills the video picker. On the UI thread a progress dialog that cannot be cancelled goes up. Off
 * that thread, the external video store is read into activity.videoItems, newest first by date
 * taken. Back on the UI thread, the dialog is closed and a list adapter is set when at least one
 * item exists. queryVideos returns true on every path that completes, so the result passed to
 * onPostExecute carries no information.
 */
package jacob.videoconverter.videotomp3;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.concurrent.TimeUnit;

import jacob.videoproject.adapter.SelectVideoListAdapter;
import jacob.videoproject.model.VideoItem;

class LoadVideosTask extends AsyncTask<Void, Void, Boolean> {
	final SelectVideoActivity activity;
	/**
	 * Holds the query's cursor after doInBackground returns.
	 */
	Cursor cursor = null;
	private ProgressDialog progressDialog = null;

	LoadVideosTask(SelectVideoActivity act) {
		this.activity = act;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("Loading Video...");
		// Not cancelable, so the user cannot dismiss it while the query runs.
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return queryVideos();

	}

	@Override
	protected void onPostExecute(Boolean result) {
		updateVideoList(result);

	}

	/**
	 * updating the list of videos
	 */
	private void updateVideoList(Boolean result) {
		// Checks both conditions so that dismiss runs only on a dialog that exists and is still
		// showing.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();

		}
		// With no videos, no adapter is set, and the list view keeps whatever it had before.
		if (activity.videoItems.size() > 0) {
			SelectVideoListAdapter adapter = new SelectVideoListAdapter(
					activity, activity.videoItems, activity.imageLoader);
			activity.videoListView.setAdapter(adapter);

		}

	}

	/**
	 * getting all videos from the external media store
	 * 
	 */
	@SuppressWarnings("deprecation")
	private Boolean queryVideos(Void... params) {

		String[] proj = { MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE,
				MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED };

		// managedQuery ties the cursor to the activity's lifecycle. It is deprecated, hence the
		// suppression. Sorting by DATE_TAKEN works even though that column is not in the
		// projection.
		cursor = activity.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, null, null,
				MediaStore.Video.Media.DATE_TAKEN + " DESC");

		// An empty result makes moveToFirst return false, which leaves videoItems as it was. Rows
		// are only ever appended, never cleared.
		if (cursor.moveToFirst()) {
			do {

				// Each row's content URI is the store URI with the row id from getVideoId
				// appended.
				Uri videoUri = Uri.withAppendedPath(
						MediaStore.Video.Media.EXTERNAL_CONTENT_URI, SelectVideoActivity.getVideoId(cursor));
				int nameIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
				String videoTitle = cursor.getString(nameIndex);

				int pathIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
				String videoPath = cursor.getString(pathIndex);

				int durationIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
				long videoDuration = cursor.getLong(durationIndex);

				// Prints whole minutes, then the leftover seconds. For 125000 ms, toMinutes gives
				// 2 and toSeconds gives 125 minus 120, so the output is "02:05". Hours fold into
				// the minutes, so 3725000 ms prints "62:05".
				String videoDurationString = String.format(
						"%02d:%02d",
						TimeUnit.MILLISECONDS.toMinutes(videoDuration),
						TimeUnit.MILLISECONDS.toSeconds(videoDuration)
								- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
										.toMinutes(videoDuration)));

				int sizeIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
				long videoSize = cursor.getLong(sizeIndex);
				String videoSizeString = SelectVideoActivity.formatFileSize(videoSize, true);

				// The last argument, null, is passed to VideoItem as given.
				VideoItem videoItem = new VideoItem(videoTitle, videoUri.toString(),
						videoPath, videoDurationString, videoSizeString, null);

				activity.videoItems.add(videoItem);
			} while (cursor.moveToNext());

		}
		return true;
	}

};
