/*
 * Opens the video selection screen when the bound view is clicked.
 */
package jacob.videoconverter.videotomp3;

import android.content.Intent;
import android.view.View;

class SelectVideoClickListener implements View.OnClickListener {
    final MainActivity activity;

    SelectVideoClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity , SelectVideoActivity.class));
    }
}
