/*
 * Back-button click handler for the converter screen: if its video view exists and is playing, it
 * pauses playback, shows the play icon and clears started, then runs the activity's normal back
 * handling.
 */
package jacob.videoconverter.videotomp3;

import android.view.View;

class ConvertorBackListener implements View.OnClickListener {
    final ConvertorActivity activity;

    ConvertorBackListener(ConvertorActivity paramConvertorActivity) {
        this.activity = paramConvertorActivity;
    }

    public void onClick(View paramView) {
        if (this.activity.videoView != null) {
            if (this.activity.videoView.isPlaying()) {
                this.activity.videoView.pause();
                this.activity.playButton.setImageResource(R.drawable.ic_play);
                this.activity.started = false;
            }
        }

        this.activity.onBackPressed();
    }
}
