package jacob.videoconverter.videotomp3;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on the host (Robolectric) as the phone would: the launcher opens the splash
 * screen, the splash passes, the user allows storage, and the main screen shows. Prints the screen
 * that shows and writes a picture of it to target/main-screen.png. Not part of the test run:
 * README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Host.providers();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent resolves to the splash screen, as the phone would open it.
        Activity splash = Robolectric.buildActivity(SplashDataActivity.class, launcher).setup().get();
        System.out.println("Showing: " + splash.getClass().getSimpleName());
        // Lets the splash's delayed start of the main screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The main screen is built from the intent the splash started, so it gets the same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // The grant comes before the result is delivered, so any permission check made while
        // handling the result passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(201, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing: " + main.getClass().getSimpleName());

        View screen = main.getWindow().getDecorView();
        // The picture takes the decor view's laid-out size; NATIVE graphics mode is what gives
        // real pixels here.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // Relative to the working directory. The target folder must already exist or the stream
        // cannot open.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
