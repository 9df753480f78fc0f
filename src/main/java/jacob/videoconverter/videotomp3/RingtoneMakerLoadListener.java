/*
 * Waveform listener that forwards the loaded event, with no data, to the ringtone maker activity's
 * onLoadComplete.
 */
package jacob.videoconverter.videotomp3;

import jacob.videoproject.ringmaker.WaveformListener;

class RingtoneMakerLoadListener implements WaveformListener {
    final RingtoneMakerActivity activity;

    RingtoneMakerLoadListener(RingtoneMakerActivity paramRingtoneMakerActivity) {
        this.activity = paramRingtoneMakerActivity;
    }

    public void onLoaded() {
        this.activity.onLoadComplete();
    }
}
