/*
 * On a row tap, asks MainActivity to open the ringtone file at the captured position.
 * RingtoneListAdapter's static context must be a MainActivity, or the cast fails.
 */
package jacob.videoproject.adapter;

import android.view.View;

import jacob.videoconverter.videotomp3.MainActivity;
import jacob.videoproject.model.RingtoneItem;

class PlayClickListener implements View.OnClickListener {
    private final int position;
    final RingtoneListAdapter owner;

    PlayClickListener(RingtoneListAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        ((MainActivity) RingtoneListAdapter.context).launchVideoActivity(((RingtoneItem) RingtoneListAdapter.items.get(position)).path);
    }
}
