/*
 * Tests the video-to-audio flow under Robolectric. A media-store video row is listed by
 * SelectVideoActivity, and a tap on it opens ConvertorActivity with the video's path. The
 * converter's seek bar, playback and Next button are then exercised on a real 4 s video made by
 * the machine's ffmpeg. Each converter test prepares the activity by hand through the video view's
 * prepared listener, then runs the main looper with Host.await until the background extraction
 * finishes, and checks output lengths with ffprobe.
 */
package jacob.videoconverter.videotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import jacob.videomakerapp.view.VideoSliceSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/**
 * Issue 4: a video of the media store is listed and opens the converter; the converter extracts
 * the audio of the chosen range (the whole video with untouched handles) with the machine's ffmpeg.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertorActivityTest {

    @Before
    public void setUp() {
        // Registers the media and contacts providers before every test so the activities' queries
        // resolve.
        Host.providers();
    }

    @Test
    public void listedVideoOpensConverter() throws Exception {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Video.Media.DATA, "/sdcard/clip.mp4");
        row.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        row.put(MediaStore.Video.Media.SIZE, 1536000);
        // The row is expected to show 125000 ms as 02:05 (2 min 5 s) and 1536000 bytes, about 1.46
        // MiB, as 1.5 MB.
        row.put(MediaStore.Video.Media.DURATION, 125000);
        row.put(MediaStore.Video.Media.DATE_TAKEN, 1);
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row);

        SelectVideoActivity activity = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_video);
        // The list is filled after a query, so the looper runs until the adapter exists;
        // populateItems then lays out the rows so getChildAt returns a view.
        Host.await(() -> list.getAdapter() != null);
        shadowOf(list).populateItems();
        android.view.View item = list.getChildAt(0);
        assertEquals("clip.mp4", ((TextView) item.findViewById(R.id.tv_videoName)).getText().toString());
        assertEquals("Time : 02:05", ((TextView) item.findViewById(R.id.fileduration)).getText().toString());
        assertEquals("Size : 1.5 MB", ((TextView) item.findViewById(R.id.filesize)).getText().toString());

        item.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConvertorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/sdcard/clip.mp4", started.getStringExtra("videopath"));
    }

    @Test
    public void convertsChosenRange() throws Exception {
        // The range dragged to 1-3 s should give 3000 - 1000 = 2000 ms of audio, within 0.1 s.
        assertEquals(2.0, Host.seconds(convert(true)), 0.1);
    }

    @Test
    public void convertsWholeVideoWithUntouchedHandles() throws Exception {
        // Untouched handles span the whole 4000 ms given to the shadow player, so the mp3 should
        // last about 4 s.
        assertEquals(4.0, Host.seconds(convert(false)), 0.1);
    }

    @Test
    public void playRunsToTheRightHandleThenPausesAndFreesTheHandles() throws Exception {
        ConvertorActivity activity = prepared();
        assertEquals("00:00:00", ((TextView) activity.findViewById(R.id.left_pointer)).getText().toString());
        assertEquals("00:00:04", ((TextView) activity.findViewById(R.id.right_pointer)).getText().toString());
        ImageButton play = activity.findViewById(R.id.btnPlayVideo);
        play.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ivScreen).getVisibility());
        assertTrue(activity.videoView.isPlaying());
        VideoSliceSeekBar bar = activity.findViewById(R.id.seek_bar);
        // While the video plays, the handles don't move: a drag from x 10 to 100 leaves the left
        // progress at 0.
        drag(bar, 10, 100);
        assertEquals(0, bar.getLeftProgress());

        // The player reaches the right handle.
        activity.videoView.seekTo(4000);
        // Seeking to 4000 ms reaches the right handle; after 100 ms of looper time, playback has
        // stopped, the play icon is back and the handles drag again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(activity.videoView.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        drag(bar, 10, 100);
        assertTrue(bar.getLeftProgress() > 0);

        // Played again, a touch on the video pauses it; back leaves.
        play.performClick();
        assertTrue(activity.videoView.isPlaying());
        activity.videoView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(activity.videoView.isPlaying());
        activity.findViewById(R.id.ivBtnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedExtractionSaysSoAndOpensNothing() throws Exception {
        // A zero-byte file has no streams for ffmpeg to read, so the extraction fails.
        File empty = Host.appFile("empty.mp4");
        empty.createNewFile();
        ConvertorActivity activity = prepared(empty.getPath());
        activity.findViewById(R.id.ivBtnNext).performClick();
        Host.await(() -> !activity.progressDialog.isShowing());
        // The dialog closes when the work ends; 2 more seconds of looper time let the activity
        // post its failure toast before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Extraction failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The converter on a 4 s video that the test makes with ffmpeg, once the video is prepared. */
    private ConvertorActivity prepared() throws Exception {
        String path = Host.appFile("clip.mp4").getPath();
        // Makes a 440 Hz sine tone muxed with a 64x64 blue video, encoded as mpeg4 and aac; both
        // inputs last 4 s, and -shortest stops at the shorter one.
        Host.ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=4",
                "-f", "lavfi", "-i", "color=c=blue:s=64x64:d=4", "-shortest",
                "-c:v", "mpeg4", "-c:a", "aac", path);
        return prepared(path);
    }

    private ConvertorActivity prepared(String path) throws Exception {
        // The shadow player needs media info for a source: this gives the path a 4000 ms duration
        // and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(4000, 0));
        ConvertorActivity activity = Robolectric.buildActivity(ConvertorActivity.class,
                new Intent().putExtra("videopath", path)).setup().get();
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        // Calls the video view's prepared listener with a player prepared on the same path;
        // afterwards the labels read 00:00:00 and 00:00:04, as the play test checks.
        shadowOf(activity.videoView).getOnPreparedListener().onPrepared(player);
        return activity;
    }

    /** Drags the range to 1-3 s if asked, then converts. */
    private File convert(boolean drag) throws Exception {
        ConvertorActivity activity = prepared();

        if (drag) {
            VideoSliceSeekBar bar = (VideoSliceSeekBar) activity.findViewById(R.id.seek_bar);
            // The track is taken as inset 10 dp on each side. With track width t, the left handle
            // moves from the start to t/4 (1000 of 4000 ms) and the right one from the end to 3t/4
            // (3000 ms).
            float pad = 10 * activity.getResources().getDisplayMetrics().density;
            float track = bar.getWidth() - 2 * pad;
            drag(bar, pad, pad + track / 4);
            drag(bar, pad + track, pad + track * 3 / 4);
            assertEquals(1000, bar.getLeftProgress());
            assertEquals(3000, bar.getRightProgress());
        }
        activity.findViewById(R.id.ivBtnNext).performClick();
        Host.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), started.getComponent().getClassName());
        // The mp3 takes the video's name in the app's music folder, and it must reach the media
        // scanner so the Music tab's media-store query can list it.
        File mp3 = Host.appFile("music/clip.mp3");
        assertEquals(mp3.getPath(), started.getStringExtra("song"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(mp3.getPath()));
        return mp3;
    }

    /**
     * A press at x from and a move to x to, both at y 1, with no ACTION_UP.
     */
    private static void drag(VideoSliceSeekBar bar, float from, float to) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, to, 1, 0));
    }
}
