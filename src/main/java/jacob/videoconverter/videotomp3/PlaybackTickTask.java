/*
 * Runnable posted by PlaybackHandler that simply asks it to queue the next update.
 */
package jacob.videoconverter.videotomp3;

class PlaybackTickTask implements Runnable {
    final PlaybackHandler handler;

    PlaybackTickTask(PlaybackHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.scheduleUpdate();
    }
}
