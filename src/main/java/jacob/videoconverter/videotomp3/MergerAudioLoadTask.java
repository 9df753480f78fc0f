/*
 * onPreExecute gives the activity a new empty audioList and shows the dialog, doInBackground adds
 * one AudioItem per query row, and onPostExecute dismisses the dialog and attaches an
 * AudioListAdapter. Because the task extends the raw AsyncTask type, the Object overrides forward
 * to the typed loadAudioFiles and onPostExecute(Boolean) methods.
 */
package jacob.videoconverter.videotomp3;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore.Audio.Media;

import jacob.videoproject.adapter.AudioListAdapter;
import jacob.videoproject.model.AudioItem;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Fills activity.audioList from the device's audio library, newest first, behind a blocking progress
 * dialog.
 */
class MergerAudioLoadTask extends AsyncTask {
    final MergerActivity activity;
    Cursor cursor;
    ProgressDialog progressDialog;

    MergerAudioLoadTask(MergerActivity paramMergerActivity) {
        this.activity = paramMergerActivity;
        this.cursor = null;
        this.progressDialog = null;
    }

    /**
     * Builds each AudioItem from the row's display name, path, mm:ss duration, size text from
     * humanReadableSize and album ID; the other two arguments are always 0 and false. An empty
     * query skips the loop and still returns true.
     */
    protected Boolean loadAudioFiles(Void... paramArrayOfVoid) {
        String[] audiocolumns = {Media._ID, Media.DATA,
                Media.DISPLAY_NAME, Media.SIZE, Media.DURATION,
                Media.DATE_ADDED, Media.ALBUM,
                Media.ALBUM_ID};
        this.cursor = this.activity.managedQuery(
                Media.EXTERNAL_CONTENT_URI, audiocolumns, null, null,
                "date_added DESC");
        if (this.cursor.moveToFirst()) {
            do {
                Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, MergerActivity.getIdAsString(this.cursor));
                int nameIndex = this.cursor.getColumnIndexOrThrow("_display_name");
                String name = this.cursor.getString(nameIndex);
                int pathIndex = this.cursor.getColumnIndex("_data");
                String path = this.cursor.getString(pathIndex);
                int durationIndex = this.cursor.getColumnIndexOrThrow("duration");
                long durationMs = this.cursor.getLong(durationIndex);
                // Minutes are whole minutes and seconds are the rest, with no hours field: 185000
                // ms gives 3 minutes and 185 - 180 = 5 seconds, "03:05", while 3725000 ms gives
                // "62:05".
                String duration = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(durationMs),
                        TimeUnit.MILLISECONDS.toSeconds(durationMs)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMs)));
                int sizeIndex = this.cursor.getColumnIndexOrThrow("_size");
                // The size column is read as an int before it is formatted.
                int size = this.cursor.getInt(sizeIndex);
                Long albumId = this.cursor.getLong(this.cursor.getColumnIndexOrThrow("album_id"));
                AudioItem audioItem = new AudioItem(name, path, duration, MergerActivity.humanReadableSize(size, true), 0,
                        false, albumId);
                this.activity.audioList.add(audioItem);
            } while (this.cursor.moveToNext());
        }
        return true;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadAudioFiles();
    }

    /**
     * The adapter is only set when at least one item was loaded, so an empty library leaves the
     * list view with whatever adapter it had.
     */
    protected void onPostExecute(Boolean paramBoolean) {
        if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
            this.progressDialog.dismiss();
        if (this.activity.audioList.size() > 0) {
            AudioListAdapter adapter = new AudioListAdapter(this.activity, this.activity.audioList, this.activity.mImageLoader);
            this.activity.listView.setAdapter(adapter);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        onPostExecute((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        // A new list replaces the old one, so running the task again does not add duplicate rows.
        this.activity.audioList = new ArrayList();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage("Loading Audio...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
