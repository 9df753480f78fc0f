package jacob.videoconverter.videotomp3;

import com.github.hiteshsondhi88.libffmpeg.k;

/**
 * FFmpeg library callback for the merger; the method c is left empty.
 */
class MergerFfmpegCallback extends k {
    final MergerActivity activity;

    MergerFfmpegCallback(MergerActivity paramMergerActivity) {
        this.activity = paramMergerActivity;
    }

    public void c() {
    }
}
