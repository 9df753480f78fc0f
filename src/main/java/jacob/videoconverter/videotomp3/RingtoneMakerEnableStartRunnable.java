/*
 * Runnable that turns the start control back on: it sets the activity's startEnabled flag and
 * restores the start button to full opacity.
 */
package jacob.videoconverter.videotomp3;

class RingtoneMakerEnableStartRunnable implements Runnable {
    final RingtoneMakerActivity activity;

    RingtoneMakerEnableStartRunnable(RingtoneMakerActivity paramRingtoneMakerActivity) {
        this.activity = paramRingtoneMakerActivity;
    }

    public void run() {
        this.activity.startEnabled = true;
        this.activity.startButton.setAlpha(1.0F);
    }
}
