/*
 * Refresh loop that reposts activity.timerRunnable every 100 ms and writes changed start and end
 * positions into their fields as formatted times.
 */
package jacob.videoconverter.videotomp3;

class RingtoneTimeUpdater implements Runnable {
	final RingtoneMakerActivity activity;

	RingtoneTimeUpdater(RingtoneMakerActivity act) {
		activity = act;
	}

    public void run() {
        if(activity.startPos != activity.lastDisplayedStartPos) {
            // A focused field is skipped and its last-displayed value is not updated. The new
            // position is therefore written once the field loses focus, without overwriting text
            // being typed.
            if(!activity.startText.hasFocus()) {
                activity.startText.setText(activity.formatTime(activity.startPos));
                activity.lastDisplayedStartPos = activity.startPos;
            }
        }
        if(activity.endPos != activity.lastDisplayedEndPos) {
            if(!activity.endText.hasFocus()) {
                activity.endText.setText(activity.formatTime(activity.endPos));
                activity.lastDisplayedEndPos = activity.endPos;
            }
        }
        activity.handler.postDelayed(activity.timerRunnable, 100);
    }
}
