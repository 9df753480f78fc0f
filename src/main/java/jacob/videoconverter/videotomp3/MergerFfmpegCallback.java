package jacob.videoconverter.videotomp3;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

/**
 * FFmpeg library callback for the merger; onFailure is left empty.
 */
class MergerFfmpegCallback extends LoadBinaryResponseHandler {
    final MergerActivity activity;

    MergerFfmpegCallback(MergerActivity paramMergerActivity) {
        this.activity = paramMergerActivity;
    }

    public void onFailure() {
    }
}
