/*
 * Closes the dialog, shown by AudioRowClickListener, that appears when the audio selection is
 * full.
 */
package jacob.videoproject.adapter;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final AudioRowClickListener parent;

    DismissClickListener(AudioRowClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
