package jacob.videoconverter.videotomp3;

import android.widget.Toast;

/**
 * Shows a failure of the ringtone maker's background work on the UI thread.
 */
class RingtoneMakerErrorRunnable implements Runnable {
    final RingtoneMakerActivity activity;
    private final String message;

    RingtoneMakerErrorRunnable(RingtoneMakerActivity paramRingtoneMakerActivity, String paramString) {
        this.activity = paramRingtoneMakerActivity;
        this.message = paramString;
    }

    /**
     * A Toast needs a thread with a Looper, so post this to the UI thread.
     */
    public void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
    }
}
