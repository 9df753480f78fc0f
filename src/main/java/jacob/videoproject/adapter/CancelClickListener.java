/*
 * Empty Cancel handler: pressing an alert dialog button already closes the dialog.
 */
package jacob.videoproject.adapter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    CancelClickListener() {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
