package jacob.videoproject.adapter;

import android.view.View;

import jacob.videoconverter.videotomp3.MainActivity;
import jacob.videoproject.model.MusicItem;

/**
 * Opens the file for the clicked music row through the activity.
 */
class MusicItemClickListener implements View.OnClickListener {
    /**
     * An index into the static MusicListAdapter.items, read at click time. If that list changes
     * after binding, the row opens whatever is then at this index.
     */
    private final int position;
    final MusicListAdapter owner;

    MusicItemClickListener(MusicListAdapter adapter, int i) {
        owner = adapter;
        position = i;
    }

    /**
     * The context last given to MusicListAdapter must be a MainActivity. The path is read at click
     * time from the shared static list.
     */
    public void onClick(View view) {
        ((MainActivity) MusicListAdapter.context).launchVideoActivity(((MusicItem) MusicListAdapter.items.get(position)).path);
    }
}
