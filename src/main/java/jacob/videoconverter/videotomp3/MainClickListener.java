/*
 * Opens the main screen's popup menu, anchored on the clicked view.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class MainClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showPopupMenu(v);
    }
}
