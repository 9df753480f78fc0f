/*
 * Background thread that loads the activity's input file through AudioFileUtils, reporting to the
 * given listener. It builds a WaveformModel from the result and stores both the sound file and the
 * model on the activity. A null result or any exception dismisses the progress dialog, and only
 * the exception posts an error message. After a good load, the activity's two loading flags decide
 * what happens next.
 */
package jacob.videoconverter.videotomp3;

import jacob.audio.AudioFileUtils;
import jacob.audio.ProgressListener;
import jacob.videoproject.ringmaker.WaveformModel;

class RingtoneMakerSaveThread extends Thread {
    final RingtoneMakerActivity activity;
    private final ProgressListener progressListener;

    RingtoneMakerSaveThread(RingtoneMakerActivity paramRingtoneMakerActivity, ProgressListener paramProgressListener) {
        this.activity = paramRingtoneMakerActivity;
        this.progressListener = paramProgressListener;
    }

    public void run() {
        try {
            this.activity.soundFile = AudioFileUtils.load(this.activity.inputFile.getAbsolutePath(), this.progressListener);
            // A null sound file ends the thread with no message, and waveformModel keeps its
            // previous value.
            if (this.activity.soundFile == null) {
                this.activity.progressDialog.dismiss();
                return;
            }
            this.activity.waveformModel = new WaveformModel(this.activity.soundFile);
        } catch (Exception e) {
            this.activity.progressDialog.dismiss();
            e.printStackTrace();
            this.activity.handler.post(new RingtoneMakerErrorRunnable(this.activity, "Audio file not supported"));
            return;
        }

        this.activity.progressDialog.dismiss();
        // loadingKeepGoing takes priority over loadingCancelled; the save completion must run on the UI
        // thread, hence the handler post.
        if (this.activity.loadingKeepGoing) {
            RingtoneMakerFinishRunnable finishRunnable = new RingtoneMakerFinishRunnable(this);
            this.activity.handler.post(finishRunnable);
        } else if (this.activity.loadingCancelled) {
            this.activity.finish();
            System.exit(0);
        }
    }
}
