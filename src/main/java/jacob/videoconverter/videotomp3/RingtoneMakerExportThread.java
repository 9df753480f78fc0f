package jacob.videoconverter.videotomp3;

import jacob.audio.AudioFileUtils;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes the selection from startMs to endMs as M4A, or WAV if that fails, then checks the result
 * loads before handing it to the UI thread.
 */
class RingtoneMakerExportThread extends Thread {
    final RingtoneMakerActivity activity;
    private final int endMs;
    private final int ringtoneType;
    private final CharSequence sourceName;
    private final int startMs;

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
        String str1 = RingtoneMakerActivity.makeOutputPath(this.activity, this.sourceName, ".m4a");
        if (str1 == null) {
            this.activity.progressDialog.dismiss();
            return;
        }
        File localFile = new File(str1);
        int i = 0;
        try {
            // Length is end minus start, so 3000 to 8000 ms writes 5000 ms. A partial file is
            // removed on failure.
            this.activity.soundFile.saveAsM4a(localFile, this.startMs, this.endMs - this.startMs);
        } catch (Exception localIOException1) {
            if (localFile.exists())
                localFile.delete();
            StringWriter localStringWriter1 = new StringWriter();
            localIOException1.printStackTrace(new PrintWriter(localStringWriter1));
            i = 1;

        }
        // M4A encoding failed, fall back to WAV
        if (i != 0) {
            str1 = RingtoneMakerActivity.makeOutputPath(this.activity, this.sourceName, ".wav");
            if (str1 == null) {
                this.activity.progressDialog.dismiss();
                return;
            }

            File localFile2 = new File(str1);
            try {
                this.activity.soundFile.saveAsWav(localFile2, this.startMs, this.endMs - this.startMs);
            } catch (Exception localIOException2) {
                this.activity.progressDialog.dismiss();
                if (localFile2.exists())
                    localFile2.delete();
                this.activity.handler.post(new RingtoneMakerErrorRunnable(this.activity, "Ringtone not saved"));
                return;
            }
        }
        // Reloads the written file to make sure it decodes; one that does not is removed.
        try {
            AudioFileUtils.load(str1, new RingtoneMakerExportCallback(this));
        } catch (Exception localException) {
            this.activity.progressDialog.dismiss();
            new File(str1).delete();
            this.activity.handler.post(new RingtoneMakerErrorRunnable(this.activity, "Ringtone not saved"));
            return;
        }

        this.activity.progressDialog.dismiss();

        RingtoneMakerSetResultRunnable setResultRunnable = new RingtoneMakerSetResultRunnable(this, this.sourceName, str1, this.ringtoneType);
        this.activity.handler.post(setResultRunnable);
    }
}
