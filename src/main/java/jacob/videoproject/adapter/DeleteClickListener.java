/*
 * On a tap, opens the delete confirmation for the ringtone at the position captured when its row
 * was bound, reading the path from RingtoneListAdapter's static list.
 */
package jacob.videoproject.adapter;

import android.view.View;

import jacob.videoproject.model.RingtoneItem;

class DeleteClickListener implements View.OnClickListener {
    private final int position;
    final RingtoneListAdapter owner;

    DeleteClickListener(RingtoneListAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        RingtoneListAdapter.showDeleteDialog(((RingtoneItem) RingtoneListAdapter.items.get(position)).path, position);
    }
}
