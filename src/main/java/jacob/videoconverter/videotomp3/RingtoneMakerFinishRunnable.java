/*
 * Runnable that the save thread posts to the handler. It calls onSaveComplete on the activity,
 * which it reaches through the thread's activity field.
 */
package jacob.videoconverter.videotomp3;

class RingtoneMakerFinishRunnable implements Runnable {
    final RingtoneMakerSaveThread saveThread;

    RingtoneMakerFinishRunnable(RingtoneMakerSaveThread paramRingtoneMakerSaveThread) {
        this.saveThread = paramRingtoneMakerSaveThread;
    }

    public void run() {
        this.saveThread.activity.onSaveComplete();
    }
}
