/*
 * Progress listener handed to the reload of an exported ringtone file; it ignores the reported
 * value and returns true on every call.
 */
package jacob.videoconverter.videotomp3;

import jacob.audio.ProgressListener;

class RingtoneMakerExportCallback implements ProgressListener {
    final RingtoneMakerExportThread exportThread;

    RingtoneMakerExportCallback(RingtoneMakerExportThread paramRingtoneMakerExportThread) {
        this.exportThread = paramRingtoneMakerExportThread;
    }

    public boolean reportProgress(double paramDouble) {
        return true;
    }
}
