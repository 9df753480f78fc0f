/*
 * Starts an audio merge only when the shared selection holds at least two paths. With zero or one
 * path it shows a short toast instead.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;
import android.widget.Toast;

import jacob.videoproject.data.SelectionStore;

class MergeClickListener implements View.OnClickListener {
    final MergerActivity activity;

    MergeClickListener(MergerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SelectionStore.paths.size() >= 2) {
            this.activity.mergeAudio();
        } else {
            Toast.makeText(this.activity, "At least two audio select for merge...", Toast.LENGTH_SHORT).show();
        }
    }
}
