/*
 * Sends only the tapped row's position to SelectVideoActivity.startConvertor; the owner's context
 * must be that activity, or the cast fails.
 */
package jacob.videoproject.adapter;

import android.view.View;

import jacob.videoconverter.videotomp3.SelectVideoActivity;

class SelectItemClickListener implements View.OnClickListener {
    private final int position;
    final SelectVideoListAdapter owner;

    SelectItemClickListener(SelectVideoListAdapter adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        ((SelectVideoActivity) owner.context).startConvertor(position);
    }
}
