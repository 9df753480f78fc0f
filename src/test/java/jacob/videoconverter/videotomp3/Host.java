package jacob.videoconverter.videotomp3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests need of the phone: its media store and contacts (the stand-ins in stubs/), files
 * made with the machine's ffmpeg, and waiting for background work.
 */
public final class Host {
    public static void providers() {
        // The authorities are the ones the MediaStore and contacts URIs use, so the app's queries
        // reach these providers.
        Robolectric.setupContentProvider(host.MediaProvider.class, "media");
        Robolectric.setupContentProvider(host.ContactsProvider.class, "com.android.contacts");
    }

    /** A file under the app's folder on external storage. */
    public static File appFile(String path) {
        // Tests compare these paths with the paths the app writes to, so the folder must be the
        // app's own.
        File file = new File(Environment.getExternalStorageDirectory(), "VideoToMp3/" + path);
        // Creates the parent folders so ffmpeg and createNewFile can write; folders that already
        // exist are fine.
        file.getParentFile().mkdirs();
        return file;
    }

    /** Runs ffmpeg (quietly, overwriting) and fails the test when it fails. */
    public static void ffmpeg(String... args) throws Exception {
        // Four fixed arguments go before the caller's.
        String[] command = new String[args.length + 4];
        command[0] = "ffmpeg";
        command[1] = "-v";
        command[2] = "error";
        command[3] = "-y";
        System.arraycopy(args, 0, command, 4, args.length);
        // inheritIO puts ffmpeg's errors in the test output; a non-zero exit fails the test.
        assertTrue(new ProcessBuilder(command).inheritIO().start().waitFor() == 0);
    }

    /** A sine tone of the given length, written by ffmpeg in the file name's format. */
    public static File tone(String path, int seconds) throws Exception {
        File file = appFile(path);
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, file.getPath());
        return file;
    }

    /** The media's length in seconds, as ffprobe reads it. */
    public static double seconds(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getPath()).start();
        // With csv=p=0 the duration is the only text, on the first line.
        String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        p.waitFor();
        return Double.parseDouble(line.trim());
    }

    /** Adds an audio row to the media store, as the phone's media scanner would. */
    public static Uri audioRow(File file, long durationMs) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put("duration", durationMs);
        // DATE_ADDED is in seconds, and the tabs sort newest first by it.
        values.put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000);
        values.put("album_id", 0);
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Runs the main looper until the condition holds, for at most 30 s of real time. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // A real-time deadline, independent of looper time.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives background threads time to work; each round advances the main looper
            // by 100 ms.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
