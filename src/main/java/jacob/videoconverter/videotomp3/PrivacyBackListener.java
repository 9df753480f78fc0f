/*
 * Forwards a click on the privacy policy screen's back control to the activity's back handling.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class PrivacyBackListener implements View.OnClickListener {
    final JacobPrivacyPolicyActivity activity;

    PrivacyBackListener(JacobPrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
