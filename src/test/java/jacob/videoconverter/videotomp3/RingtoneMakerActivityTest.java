/*
 * Drives the ringtone editor on one 3 s tone. setUp gives the shadow media player the file's
 * length and builds the activity with the file path in the "filename" extra, but does not start
 * it, so each test chooses when the lifecycle runs. The tests load, trim and save a selection,
 * then walk the dialog of choices shown after saving. They also play the selection with the start
 * and end marks, and cancel the load before it reports progress. choose answers whichever dialog
 * is latest, so each call must follow the dialog it means.
 */
package jacob.videoconverter.videotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** Issue 7: the ringtone maker. */
@RunWith(RobolectricTestRunner.class)
public class RingtoneMakerActivityTest {
    /**
     * Built in setUp but left unstarted, because the cancel test needs the activity before
     * onCreate runs.
     */
    private ActivityController<RingtoneMakerActivity> controller;

    /** A 3 s 440 Hz tone that ffmpeg writes as a 16-bit PCM WAV (44.1 kHz mono). */
    @Before
    public void setUp() throws Exception {
        Host.providers();
        File wav = Host.tone("tone.wav", 3);
        // A MediaInfo of 3000 ms with no preparation delay, so the player reports the tone's 3 s
        // length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        controller = Robolectric.buildActivity(RingtoneMakerActivity.class,
                new Intent().putExtra("filename", wav.getPath()));
    }

    /**
     * Ticks item which in the latest dialog, confirms with the positive button, then drains the
     * main looper so the work the choice posts has run before the asserts.
     */
    private static void choose(int which) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsSelectsSavesAndOffersTheChoices() throws Exception {
        final RingtoneMakerActivity activity = controller.setup().get();
        Host.await(() -> activity.endPos > 0);
        // 300 positions for 3 s; the play test below shows 100 of them per second.
        assertEquals(300, activity.waveformView.maxPos());
        assertEquals("0.00", activity.startText.getText().toString());
        assertEquals("3.00", activity.endText.getText().toString());

        // Each field takes focus before its text changes, as it would when a user edits it.
        activity.startText.requestFocus();
        activity.startText.setText("0.5");
        activity.endText.requestFocus();
        activity.endText.setText("2.5");
        activity.findViewById(R.id.btn_save).performClick();
        Host.await(() -> activity.outputUri != null);

        File saved = Host.appFile("ringtones/temp.wav");
        // A 44-byte WAV header plus (2.5 − 0.5) s × 44100 samples/s × 2 bytes per 16-bit mono
        // sample, which is 176444 bytes.
        assertEquals(44 + 2 * 44100 * 2, saved.length());
        Cursor row = activity.getContentResolver().query(activity.outputUri, null, null, null, null);
        assertTrue(row.moveToFirst());
        assertEquals(saved.getPath(), row.getString(row.getColumnIndex("_data")));
        assertEquals(1, row.getInt(row.getColumnIndex("is_ringtone")));
        row.close();

        // Item 1 hands the saved row's URI to the contact picker in "mp3Uri" and leaves this
        // screen open.
        choose(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectContactActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(activity.outputUri.toString(), chooser.getStringExtra("mp3Uri"));
        assertFalse(activity.isFinishing());

        // Item 2 only closes the screen; the system ringtone setting stays unset.
        choose(2);
        assertTrue(activity.isFinishing());
        assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));

        // The choices again, for the phone's default ringtone.
        RingtoneMakerActivity.afterSavingRingtone(activity, "temp", saved.getPath(), 1);
        // Item 0 points the system ringtone setting at the saved row.
        choose(0);
        Uri set = Uri.parse(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
        assertEquals(activity.outputUri.getPath(), set.getPath());
    }

    @Test
    public void playRunsTheSelectionWhileTheMarksTakeThePlayingPosition() throws Exception {
        final RingtoneMakerActivity activity = controller.setup().get();
        Host.await(() -> activity.endPos > 0);
        // The start mark is dimmed to 0.5 alpha while nothing plays and is at full alpha while
        // playing.
        assertEquals(0.5f, activity.startButton.getAlpha(), 0);
        activity.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(activity.isPlaying);
        assertEquals(1f, activity.startButton.getAlpha(), 0);
        activity.startButton.performClick();
        // After about 1000 ms of play at 100 positions per second, the start mark takes position
        // 100, give or take 10.
        assertEquals(100, activity.startPos, 10);

        // 1000 + 2200 = 3200 ms passes the tone's 3000 ms end, so play has stopped and the end
        // mark is dimmed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2200));
        assertFalse(activity.isPlaying);
        assertEquals(0.5f, activity.endButton.getAlpha(), 0);
    }

    @Test
    public void cancelledLoadLeavesNoWaveformAndTheScreen() throws Exception {
        // get before setup returns the activity without running its lifecycle, so the cancel
        // listener fires before the load starts.
        final RingtoneMakerActivity activity = controller.get();
        // Cancelled before the loader's first progress report.
        new RingtoneCancelListener(activity).onCancel(null);
        controller.setup();
        // Waits until the progress dialog is hidden, then checks that no sound was kept, the
        // waveform is empty and the screen is closing.
        Host.await(() -> !activity.progressDialog.isShowing());
        assertNull(activity.soundFile);
        assertEquals(0, activity.waveformView.maxPos());
        assertTrue(activity.isFinishing());
    }
}
