/*
 * Click handler that passes any click to the ringtone maker screen's back handling, whichever view
 * it comes from.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class RingtoneMakerBackListener implements View.OnClickListener {
    final RingtoneMakerActivity activity;

    RingtoneMakerBackListener(RingtoneMakerActivity paramRingtoneMakerActivity) {
        this.activity = paramRingtoneMakerActivity;
    }

    public void onClick(View paramView) {
        this.activity.onBackPressed();
    }
}
