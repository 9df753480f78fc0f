/*
 * Forwards a click on the merger screen's back control to the activity's back handling.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class MergerBackListener implements View.OnClickListener {
    final MergerActivity activity;

    MergerBackListener(MergerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
