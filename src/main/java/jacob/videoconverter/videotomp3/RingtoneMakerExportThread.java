/*
 * Background thread that writes the selected span of the activity's loaded sound to a new file. It
 * tries M4A first and switches to WAV if that throws. It then reloads the file through
 * AudioFileUtils and posts a RingtoneMakerSetResultRunnable to the activity's handler. Each return
 * path dismisses the activity's progress dialog. A failed WAV write or reload also posts an error
 * runnable, while a null output path returns without a message.
 */
package jacob.videoconverter.videotomp3;

import jacob.audio.AudioFileUtils;

import java.io.File;

class RingtoneMakerExportThread extends Thread {
    final RingtoneMakerActivity activity;
    private final int endMs;
    private final int ringtoneType;
    private final CharSequence sourceName;
    private final int startMs;

    /**
     * The arguments are kept in order as source name, start, end and ringtone type. The type is
     * not used here and is only passed on to the result runnable.
     */
    RingtoneMakerExportThread(RingtoneMakerActivity paramRingtoneMakerActivity, CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        this.activity = paramRingtoneMakerActivity;
        this.sourceName = paramCharSequence;
        this.startMs = paramInt1;
        this.endMs = paramInt2;
        this.ringtoneType = paramInt3;

    }

    public void run() {
        // A null path means no output name could be made, and the thread dismisses the dialog and
        // quits.
        String outputPath = RingtoneMakerActivity.makeOutputPath(this.activity, this.sourceName, ".m4a");
        if (outputPath == null) {
            this.activity.progressDialog.dismiss();
            return;
        }
        File m4aFile = new File(outputPath);
        boolean m4aFailed = false;
        try {
            // The third argument is a length, not an end point: start 5000 and end 35000 give
            // 30000.
            this.activity.soundFile.saveAsM4a(m4aFile, this.startMs, this.endMs - this.startMs);
        } catch (Exception e) {
            // A partly written M4A file is removed so that only the WAV attempt's file can remain.
            if (m4aFile.exists())
                m4aFile.delete();
            m4aFailed = true;

        }
        // M4A encoding failed, fall back to WAV
        if (m4aFailed) {
            // A fresh name is made with the .wav extension, so outputPath now points at the WAV
            // file that is checked and reported.
            outputPath = RingtoneMakerActivity.makeOutputPath(this.activity, this.sourceName, ".wav");
            if (outputPath == null) {
                this.activity.progressDialog.dismiss();
                return;
            }

            File wavFile = new File(outputPath);
            try {
                this.activity.soundFile.saveAsWav(wavFile, this.startMs, this.endMs - this.startMs);
            } catch (Exception e) {
                this.activity.progressDialog.dismiss();
                if (wavFile.exists())
                    wavFile.delete();
                this.activity.handler.post(new RingtoneMakerErrorRunnable(this.activity, "Ringtone not saved"));
                return;
            }
        }
        // Reloads the written file to make sure it decodes; one that does not is removed.
        try {
            AudioFileUtils.load(outputPath, new RingtoneMakerExportCallback(this));
        } catch (Exception e) {
            this.activity.progressDialog.dismiss();
            new File(outputPath).delete();
            this.activity.handler.post(new RingtoneMakerErrorRunnable(this.activity, "Ringtone not saved"));
            return;
        }

        // The dialog is dismissed before the result is posted, and the result carries whichever
        // path was written, M4A or WAV.
        this.activity.progressDialog.dismiss();

        RingtoneMakerSetResultRunnable setResultRunnable = new RingtoneMakerSetResultRunnable(this, this.sourceName, outputPath, this.ringtoneType);
        this.activity.handler.post(setResultRunnable);
    }
}
