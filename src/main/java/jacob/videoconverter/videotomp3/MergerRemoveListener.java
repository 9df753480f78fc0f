/*
 * Removes the currently selected audio entry, hides the music panel and rebuilds the list.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class MergerRemoveListener implements View.OnClickListener {
    final MergerActivity activity;

    MergerRemoveListener(MergerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // selectedPosition must be a valid index into audioList.
        this.activity.audioList.remove(this.activity.selectedPosition);
        // The panel is hidden before the refresh so the list is rebuilt without the removed
        // entry's details showing.
        this.activity.findViewById(R.id.ll_music).setVisibility(View.GONE);
        this.activity.refreshMusicList();
    }
}
