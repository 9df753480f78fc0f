/*
 * Queries the device media store on a background thread for audio files whose path contains the
 * app's ringtone folder, newest first. Each row becomes a RingtoneItem appended to the static
 * ringtoneItems list in MusicTabFragment. Back on the UI thread, a RingtoneListAdapter is built
 * over that list and attached to the fragment's static list view. doInBackground runs
 * loadRingtones, and onPostExecute runs populateAdapter.
 */
package jacob.videoproject.tabslider;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import jacob.videoconverter.videotomp3.R;
import jacob.videoconverter.videotomp3.SelectVideoActivity;
import jacob.videoproject.adapter.RingtoneListAdapter;
import jacob.videoproject.model.RingtoneItem;

import java.util.concurrent.TimeUnit;

class RingtoneLoadTask extends  AsyncTask<Void, Integer, Boolean> {

    Cursor cursor = null;
    ProgressDialog progressDialog = null;
    /**
     * Fragment that supplies both the string resources and the activity used for the query and the
     * adapter.
     */
    final MusicTabFragment owner;

    RingtoneLoadTask(MusicTabFragment owner)
    {
        this.owner = owner;
    }

    protected void onPreExecute() {

    }

    protected Boolean loadRingtones(Void... params)
    {
        String mediaId =  "";
        // Path fragment matched as a substring, so it needs no leading storage root.
        String ringtone_dir = owner.getResources().getString(R.string.app_folder_name) + "/ringtones";

        final String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID};

        // The leading and trailing % make the LIKE clause accept any DATA path containing the
        // folder anywhere. managedQuery leaves the cursor to the activity, so this task never
        // closes it.
        cursor = owner.getActivity().managedQuery(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Audio.Media.DATA + " like ? ",
                new String[]{"%" + ringtone_dir + "%"},
                MediaStore.Audio.Media.DATE_ADDED + " DESC");

        // With no matching rows, moveToFirst is false, nothing is added and the method still
        // returns true.
        if(cursor.moveToFirst())
        {
            do
            {
                RingtoneItem ringtoneItem = null;

                int index;
                String ringtoneName;
                String ringtoneTime;
                String ringtonePath;
                Uri ringtoneUri;
                String ringtoneSize;
                Long ringtoneAlbumID;

                mediaId = SelectVideoActivity.getVideoId(cursor);

                // Builds the item's content URI by appending the row id as the last path segment
                // of the external audio URI.
                ringtoneUri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaId);//set the URI of the song to the parsed complete mediaUri

                index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                ringtoneName = cursor.getString(index);

                index = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                ringtonePath = cursor.getString(index);

                index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                // Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05".
                // Minutes are not capped at 59, so 3700000 ms gives "61:40".
                long duration = cursor.getLong(index);
                // duration as mm:ss
                ringtoneTime = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration), TimeUnit.MILLISECONDS.toSeconds(duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));

                index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
                int ringtoneLength = cursor.getInt(index);//size of the file in bytes
                ringtoneSize = SelectVideoActivity.formatFileSize(ringtoneLength, true);

                index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);
                ringtoneAlbumID = cursor.getLong(index);

                ringtoneItem = new RingtoneItem(ringtoneName, ringtonePath, ringtoneTime, ringtoneSize, ringtoneUri, ringtoneAlbumID);

                // Items go into shared static state that populateAdapter reads later.
                MusicTabFragment.ringtoneItems.add(ringtoneItem);
            }while(cursor.moveToNext());
        }

        return true;
    }

    protected void populateAdapter(Boolean doneLoading)
    {
        // doneLoading is ignored and only the list size decides. When the list is empty, no
        // adapter is set and the list view keeps whatever it had.
        if(MusicTabFragment.ringtoneItems.size() > 0)
        {
            MusicTabFragment.ringtoneAdapter = new RingtoneListAdapter(owner.getActivity(), MusicTabFragment.ringtoneItems);
            MusicTabFragment.ringtoneListView.setAdapter(MusicTabFragment.ringtoneAdapter);
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return loadRingtones(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        populateAdapter(result);
    }
};
