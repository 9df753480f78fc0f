package jacob.videoconverter.videotomp3;

import android.app.ProgressDialog;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.widget.Toast;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;

/**
 * Progress callbacks for the merge command: onStart starts it, onProgress reports the command
 * start, onFinish ends it, and onFailure reports failure.
 */
class MergerFfmpegResponseHandler extends ExecuteBinaryResponseHandler {
    final MergerActivity activity;
    // Set by onFailure, so that onFinish opens nothing after a failed merge.
    boolean failed;

    MergerFfmpegResponseHandler(MergerActivity paramMergerActivity) {
        this.activity = paramMergerActivity;
    }

    /**
     * Creates the dialog that the later callbacks update and dismiss.
     */
    public void onStart() {
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("Processing...");
        this.activity.progressDialog.show();
    }

    public void onSuccess(String paramString) {
        Log.d("Ffmpeg command", "success" + paramString);
    }

    /**
     * Unless the merge failed, scans the output into the media store, then runs updateRunnable
     * after 2 seconds.
     */
    public void onFinish() {
        this.activity.progressDialog.dismiss();
        if (this.failed)
            return;
        MediaScannerConnection.scanFile(this.activity, new String[]{
                this.activity.outputPath}, new String[]{"mp3"}, null);
        this.activity.handler.postDelayed(this.activity.updateRunnable, 2000L);
    }

    public void onProgress(String paramString) {
        Log.d("Ffmpeg command",
                "Started command : ffmpeg " + paramString);
        this.activity.progressDialog.setMessage("Merging Audio...");
    }

    public void onFailure(String paramString) {
        Log.d("Ffmpeg command", "failure" + paramString);
        this.failed = true;
        Toast.makeText(this.activity, "Merge failed", Toast.LENGTH_LONG).show();
    }
}
