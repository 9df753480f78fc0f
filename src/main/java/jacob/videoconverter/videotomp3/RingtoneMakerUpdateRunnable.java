/*
 * Runnable that calls the ringtone maker activity's updateDisplay, so a handler can schedule
 * display refreshes.
 */
package jacob.videoconverter.videotomp3;

class RingtoneMakerUpdateRunnable implements Runnable {
    final RingtoneMakerActivity activity;

    RingtoneMakerUpdateRunnable(RingtoneMakerActivity paramRingtoneMakerActivity) {
        this.activity = paramRingtoneMakerActivity;
    }

    public void run() {
        this.activity.updateDisplay();
    }
}
