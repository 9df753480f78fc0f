/*
 * Dialog button handler that acts on the type the user picked earlier, stored in
 * activity.selectedType, and then dismisses the dialog.
 */
package jacob.videoconverter.videotomp3;

import android.content.DialogInterface;
import android.media.RingtoneManager;

class RingtoneMakerSetDialogListener implements DialogInterface.OnClickListener {
    final RingtoneMakerActivity activity;

    RingtoneMakerSetDialogListener(RingtoneMakerActivity paramRingtoneMakerActivity) {
        this.activity = paramRingtoneMakerActivity;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // 0 makes the saved file the default phone ringtone and closes the screen, 1 opens contact
        // choice for that file, and 2 only closes the screen; any other value just dismisses the
        // dialog.
        switch (this.activity.selectedType) {
            case 0:
                RingtoneManager.setActualDefaultRingtoneUri(this.activity, RingtoneManager.TYPE_RINGTONE, this.activity.outputUri);
                this.activity.finish();
                break;
            case 1:
                RingtoneMakerActivity.chooseContactForRingtone(this.activity, this.activity.outputUri);
                break;
            case 2:
                this.activity.finish();
                break;
        }

        paramDialogInterface.dismiss();
    }
}
