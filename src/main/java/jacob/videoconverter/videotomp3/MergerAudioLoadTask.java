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
     * Runs on a background thread. managedQuery ties the cursor to the activity's lifecycle. The
     * withAppendedPath result is discarded. Duration is formatted as mm:ss, so 65000 ms gives
     * "01:05"; size goes through the metric formatter, so 2500000 gives "2.5 MB".
     */
    protected Boolean loadAudioFiles(Void... paramArrayOfVoid) {
        String[] audiocolumns = {Media._ID, Media.DATA,
                Media.DISPLAY_NAME, Media.SIZE, Media.DURATION,
                Media.DATE_ADDED, Media.ALBUM,
                Media.ALBUM_ID};
        this.cursor = this.activity.managedQuery(
                Media.EXTERNAL_CONTENT_URI, audiocolumns, null, null,
                "date_added DESC");
        // An empty library skips the loop and still returns true.
        if (this.cursor.moveToFirst()) {
            do {
                Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, MergerActivity.getIdAsString(this.cursor));
                int j = this.cursor.getColumnIndexOrThrow("_display_name");
                String str1 = this.cursor.getString(j);
                int k = this.cursor.getColumnIndex("_data");
                String str2 = this.cursor.getString(k);
                int m = this.cursor.getColumnIndexOrThrow("duration");
                long l = this.cursor.getLong(m);
                String str3 = String.format("%02d:%02d", Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(l)),
                        Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(l)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l))));
                int n = this.cursor.getColumnIndexOrThrow("_size");
                int i1 = this.cursor.getInt(n);
                Long localLong = this.cursor.getLong(this.cursor.getColumnIndexOrThrow("album_id"));
                AudioItem localItem = new AudioItem(str1, str2, str3, MergerActivity.humanReadableSize(i1, true), 0,
                        false, localLong);
                this.activity.audioList.add(localItem);
            } while (this.cursor.moveToNext());
        }
        return true;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loadAudioFiles();
    }

    /**
     * With no items no adapter is set, so the list keeps whatever it showed before.
     */
    protected void onPostExecute(Boolean paramBoolean) {
        if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
            this.progressDialog.dismiss();
        if (this.activity.audioList.size() > 0) {
            AudioListAdapter localAudioListAdapter = new AudioListAdapter(this.activity, this.activity.audioList, this.activity.mImageLoader);
            this.activity.listView.setAdapter(localAudioListAdapter);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        onPostExecute((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        // A new list is made on every run, so reloads never duplicate entries.
        this.activity.audioList = new ArrayList();
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage("Loading Audio...");
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }
}
