/*
 * Runnable that turns the end control back on: it sets the activity's endEnabled flag and restores
 * the end button to full opacity.
 */
package jacob.videoconverter.videotomp3;

class RingtoneMakerEnableEndRunnable implements Runnable {
    final RingtoneMakerActivity activity;

    RingtoneMakerEnableEndRunnable(RingtoneMakerActivity paramRingtoneMakerActivity) {
        this.activity = paramRingtoneMakerActivity;
    }

    public void run() {
        this.activity.endEnabled = true;
        this.activity.endButton.setAlpha(1.0F);
    }
}
