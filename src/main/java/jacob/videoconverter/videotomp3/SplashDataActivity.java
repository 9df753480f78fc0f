package jacob.videoconverter.videotomp3;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

/**
 * Splash screen that runs SplashStartRunnable after splashDelay milliseconds (5000).
 */
public class SplashDataActivity extends Activity {

    Handler handler;
    Runnable finishRunnable;
    private static int splashDelay = 5000;

    /**
     * Cancels the pending start so the next screen does not open after the exit; the catch covers
     * a back press before onCreate set the handler.
     */
    @Override
    public void onBackPressed() {
        try {
            handler.removeCallbacks(finishRunnable);
        } catch (Exception e) {
        }
        finish();
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_splash_data);

        handler = new Handler();
        finishRunnable = new SplashStartRunnable(this);
        handler.postDelayed(finishRunnable, splashDelay);
    }

    /**
     * Keep-screen-on is cleared both here and in onStop so it never outlives the visible screen. The
     * pending start goes with this screen, so a recreated splash opens the main screen only once.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(finishRunnable);
        System.gc();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }
}
