/*
 * Choice listener that stores the index of the clicked item as the activity's selectedType; the
 * set dialog's button handler reads it later.
 */
package jacob.videoconverter.videotomp3;

import android.content.DialogInterface;

class RingtoneMakerTypeListener implements DialogInterface.OnClickListener {
    final RingtoneMakerActivity activity;

    RingtoneMakerTypeListener(RingtoneMakerActivity paramRingtoneMakerActivity) {
        this.activity = paramRingtoneMakerActivity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.activity.selectedType = paramInt;
    }
}
