package jacob.videoproject.adapter;

import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import jacob.videoproject.tabslider.MusicTabFragment;

import java.io.File;

/**
 * Deletes the file, removes its media store entry, and then removes the row.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    private final String path;
    private final int position;

    DeleteConfirmListener(String path, int position) {
        this.path = path;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        File file = new File(path);
        // A missing file leaves the list untouched, even though the row is still showing; so does
        // one that cannot be deleted.
        if (file.exists()) {
            if (!file.delete()) {
                Toast.makeText(RingtoneListAdapter.context, "Could not delete the file", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);
                // The media store entry is matched by its _data path column.
                RingtoneListAdapter.context.getContentResolver().delete(uri, "_data=?", new String[]{path});
            } catch (Exception exception) {
                Toast.makeText(RingtoneListAdapter.context, "Could not update the music library", Toast.LENGTH_SHORT).show();
            }
            // The file is gone, so its row goes. The item is removed by the captured index, which
            // assumes the list has not changed since the dialog opened.
            RingtoneListAdapter.items.remove(position);
            MusicTabFragment.ringtoneAdapter.notifyDataSetChanged();
        }
    }
}
