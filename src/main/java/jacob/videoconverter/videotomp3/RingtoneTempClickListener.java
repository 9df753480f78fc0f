package jacob.videoconverter.videotomp3;

import android.view.View;

/**
 * Ringtone screen button that pauses playback, saves the current selection under the name "temp",
 * then shows the interstitial ad if it is loaded.
 */
class RingtoneTempClickListener implements View.OnClickListener {
	final RingtoneMakerActivity activity;

	RingtoneTempClickListener(RingtoneMakerActivity act) {
		activity = act;
	}
	
    public void onClick(View sender) {
        // Pause first so the saved selection is not written while the player keeps running.
        if (activity.isPlaying) {
            activity.handlePause();
        }
        activity.saveRingtone("temp");
        // Any exception from the interstitial ad is swallowed, so a failed show leaves the saved file in
        // place.
        try {
			if(activity.interstitialAd.isLoaded())
				activity.interstitialAd.show();
		} catch (Exception e) {
		}

    }
}
