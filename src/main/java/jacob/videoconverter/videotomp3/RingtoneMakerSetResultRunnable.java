/*
 * Runnable that the export thread posts to the activity's handler after a verified save. On the
 * handler's thread it passes the source name, saved path and ringtone type to
 * RingtoneMakerActivity.afterSavingRingtone.
 */
package jacob.videoconverter.videotomp3;

class RingtoneMakerSetResultRunnable implements Runnable {
    final RingtoneMakerExportThread exportThread;
    private final String outputPath;
    private final int ringtoneType;
    private final CharSequence sourceName;

    RingtoneMakerSetResultRunnable(RingtoneMakerExportThread paramRingtoneMakerExportThread, CharSequence paramCharSequence, String paramString, int paramInt) {
        this.exportThread = paramRingtoneMakerExportThread;
        this.sourceName = paramCharSequence;
        this.outputPath = paramString;
        this.ringtoneType = paramInt;
    }

    public void run() {
        RingtoneMakerActivity.afterSavingRingtone(this.exportThread.activity, this.sourceName, this.outputPath, this.ringtoneType);
    }
}
