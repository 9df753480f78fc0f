package jacob.videoconverter.videotomp3;

import android.view.View;

/**
 * Pauses any playing preview and resets the play icon and flag before running the activity's back
 * handling.
 */
class ConvertorBackListener implements View.OnClickListener {
    final ConvertorActivity activity;

    ConvertorBackListener(ConvertorActivity paramConvertorActivity) {
        this.activity = paramConvertorActivity;
    }

    public void onClick(View paramView) {
        if (this.activity.mediaPlayer != null) {
            if (this.activity.mediaPlayer.isPlaying()) {
                this.activity.mediaPlayer.pause();
                this.activity.playPauseButton.setBackgroundResource(R.drawable.ic_play);
                this.activity.playing = false;
            }
        }

        this.activity.onBackPressed();
    }
}
