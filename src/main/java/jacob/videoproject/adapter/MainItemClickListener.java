/*
 * On a tap, asks MainActivity to open the file at the captured position. MainListAdapter's static
 * context must be a MainActivity, or the cast throws a ClassCastException.
 */
package jacob.videoproject.adapter;

import android.view.View;

import jacob.videoconverter.videotomp3.MainActivity;
import jacob.videoproject.model.FileItem;

class MainItemClickListener implements View.OnClickListener {
    private final int position;
    final MainListAdapter owner;

    MainItemClickListener(MainListAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        ((MainActivity) MainListAdapter.context).launchVideoActivity(((FileItem) MainListAdapter.items.get(position)).path);
    }
}
