/*
 * Opens the video view screen with the merge output path as the "song" extra, then finishes the
 * merger screen.
 */
package jacob.videoconverter.videotomp3;

import android.content.Intent;

class OpenVideoViewTask implements Runnable {
    final MergerActivity activity;

    OpenVideoViewTask(MergerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, VideoViewActivity.class);
        intent.putExtra("song", this.activity.outputPath);
        this.activity.startActivity(intent);
        // Finishing after starting the new screen removes the merger screen from the back stack.
        this.activity.finish();
    }
}
