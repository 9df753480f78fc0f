package jacob.videoproject.tabslider;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import jacob.videoconverter.videotomp3.R;
import jacob.videoconverter.videotomp3.SelectVideoActivity;
import jacob.videoproject.adapter.MusicListAdapter;
import jacob.videoproject.model.FileItem;
import jacob.videoproject.model.MusicItem;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The "Music" tab: the audio files under the app's music folder, newest first, as the media store
 * knows them. A tap on a row opens the file in the player.
 */
public class FirstTabFragment extends Fragment {

    /**
     * The pager's position and application context are not needed: the tab reads its activity.
     */
    public static Fragment newInstance(int position, Context context) {
        // Each call builds a new tab; neither argument is kept.
        return new FirstTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab, container, false);
        // The row listeners cast the adapter's context to MainActivity, so it gets the activity.
        ((ListView) view.findViewById(R.id.listview)).setAdapter(new MusicListAdapter(getActivity(), listFolder(this, "music")));
        return view;
    }

    /**
     * The rows of the audio under {@code <external storage>/<app folder>/<folder>}: Music tab rows
     * for "music", Merge tab rows otherwise.
     */
    static ArrayList listFolder(Fragment fragment, String folder) {
        // Holds MusicItem or FileItem rows, depending on the folder.
        ArrayList items = new ArrayList();
        Cursor cursor = queryFolder(fragment, folder);
        while (cursor.moveToNext()) {
            // Column indexes follow the projection order in queryFolder; reordering the projection
            // breaks these reads.
            String duration = formatDuration(cursor.getLong(2));
            String size = SelectVideoActivity.formatFileSize(cursor.getLong(3), true);
            // Only the exact name "music" gives MusicItem rows; any other folder gives FileItem
            // rows.
            items.add(folder.equals("music") ? new MusicItem(cursor.getString(0), cursor.getString(1), duration, size)
                    : new FileItem(cursor.getString(0), cursor.getString(1), duration, size));
        }
        // The caller only gets the list, so the cursor is closed here.
        cursor.close();
        return items;
    }

    /**
     * Audio in the media store under {@code <external storage>/<app folder>/<folder>}, newest
     * first, with the columns name, path, duration (ms) and size (bytes) in that order.
     */
    static Cursor queryFolder(Fragment fragment, String folder) {
        // The folder name comes from the app_folder_name string resource, so every tab that lists
        // a folder looks under the same root.
        String dir = Environment.getExternalStorageDirectory() + "/" + fragment.getString(R.string.app_folder_name) + "/" + folder;
        String[] projection = {MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE};
        return fragment.getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Audio.Media.DATA + " like ?", new String[]{dir + "/%"},
                MediaStore.Audio.Media.DATE_ADDED + " DESC");
    }

    /** A duration in milliseconds as "mm:ss". */
    static String formatDuration(long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        // Seconds are the remainder after whole minutes, and minutes are not capped: 125000 ms
        // gives "02:05", 3725000 ms gives "62:05".
        return String.format("%02d:%02d", minutes, TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes));
    }
}
