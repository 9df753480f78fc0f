/*
 * Leaves the splash screen by starting the main activity, then finishing the splash one so that
 * back does not return to it.
 */
package jacob.videoconverter.videotomp3;

import android.content.Intent;

class SplashStartRunnable implements Runnable {
	private final SplashDataActivity activity;

	SplashStartRunnable(SplashDataActivity act){
		activity = act;
	}
	
	@Override
	public void run() {
		Intent mainActivityIntent = new Intent(activity, MainActivity.class);
		activity.startActivity(mainActivityIntent);
		activity.finish();
	}
}
