/*
 * Works with PlaybackTickTask as a polling loop: each message moves the seek bar's playback marker
 * to the video position and posts the tick again after 50 ms. The loop ends once the video stops
 * playing or reaches the bar's right slice bound.
 */
package jacob.videoconverter.videotomp3;

import android.os.Handler;
import android.os.Message;

class PlaybackHandler extends Handler {
    final ConvertorActivity activity;
    /**
     * True while a message is queued, so repeated scheduleUpdate calls queue at most one message.
     */
    private boolean pending = false;

    private Runnable tickTask = new PlaybackTickTask(this);

    PlaybackHandler(ConvertorActivity activity) {
        super();
        this.activity = activity;
    }

    final void scheduleUpdate() {
        if (!this.pending) {
            this.pending = true;
            sendEmptyMessage(0);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Cleared first so the next tick can queue a new message.
        this.pending = false;
        this.activity.seekBar.setPlaybackProgress(this.activity.videoView.getCurrentPosition());
        // Reaching the right bound while playing pauses the video and resets the play button. In
        // either stopping case the slice is unblocked and the bar is redrawn.
        if (!this.activity.videoView.isPlaying() || this.activity.videoView.getCurrentPosition() >= this.activity.seekBar.getRightProgress()) {
            if (this.activity.videoView.isPlaying()) {
                this.activity.videoView.pause();
                this.activity.started = false;
                this.activity.playButton.setImageResource(R.drawable.ic_play);
            }
            this.activity.seekBar.setSliceBlocked(false);
            this.activity.seekBar.redraw();
            return;
        }
        postDelayed(this.tickTask, 50);
    }
}
