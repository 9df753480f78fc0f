/*
 * Checks the player screen on one empty file under the app's music folder. open gives the file a
 * media-store row and a 10 s length for the shadow player, starts the activity with its path in
 * "song" and drains the main looper. The tests move the main looper's clock to drive play and the
 * seek bar, and close the activity while it plays. They also use the toolbar's share and delete
 * items and follow the buttons to the merger, ringtone maker and main screens. chooseInToolbar
 * runs a toolbar menu item by id without drawing the menu.
 */
package jacob.videoconverter.videotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Issue 5: the player screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoViewActivityTest {
    /**
     * The file under test; it is created empty, since its length comes only from the shadow's
     * MediaInfo and the media-store row.
     */
    private File song;
    private ActivityController<VideoViewActivity> controller;
    private VideoViewActivity activity;

    @Before
    public void open() throws Exception {
        Host.providers();
        song = Host.appFile("music/song.mp3");
        song.createNewFile();
        // 10000 ms in the media-store row, matching the length the player reports.
        Host.audioRow(song, 10000);
        // The phone's part: the file's length as its decoder would report it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
        controller = Robolectric.buildActivity(VideoViewActivity.class,
                new Intent().putExtra("song", song.getPath())).setup();
        activity = controller.get();
        // Drains the work the activity posted while starting, before any test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playFollowsSeeksAndGoesBackToTheStartAtTheEnd() {
        SeekBar bar = activity.findViewById(R.id.sbVideo);
        TextView left = activity.findViewById(R.id.left_pointer);
        assertEquals("song.mp3", ((TextView) activity.findViewById(R.id.txt_filename)).getText().toString());
        // 10000 ms formats as "00:10", and the bar's max is the length in ms.
        assertEquals("00:10", ((TextView) activity.findViewById(R.id.right_pointer)).getText().toString());
        assertEquals(10000, bar.getMax());

        ImageButton play = activity.findViewById(R.id.btnPlayVideo);
        play.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        // While playing, the button shows the pause icon and the screen image has an animation.
        assertEquals(R.drawable.ic_pause_white, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertNotNull(activity.findViewById(R.id.ivScreen).getAnimation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // After 2100 ms of clock, the bar has followed the player to at least 2000 ms, and the
        // left label shows the bar's progress in the same format.
        assertTrue(bar.getProgress() >= 2000);
        assertEquals(VideoViewActivity.formatTime((long) bar.getProgress()), left.getText().toString());

        // A user move to 7000 ms seeks the player; without the seek, 2.1 + 4 = 6.1 s of play would
        // not reach the 10 s end below.
        activity.onProgressChanged(bar, 7000, true);
        assertEquals("00:07", left.getText().toString());

        // From about 7000 ms, 4 s passes the 10000 ms end, so the bar, the label and the icon
        // return to the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, bar.getProgress());
        assertEquals("00:00", left.getText().toString());
        assertEquals(R.drawable.ic_play_white, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void leavingWhilePlayingReleasesThePlayer() {
        MediaPlayer player = activity.mediaPlayer;
        activity.findViewById(R.id.btnPlayVideo).performClick();
        // Leaving while playing must release the player, which the shadow reports as the END
        // state.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void shareSendsTheFileAsAudio() {
        chooseInToolbar(R.id.menu_share);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The file is shared as audio, with its file URI as the stream extra.
        assertEquals("audio/*", share.getType());
        assertEquals(Uri.fromFile(song), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesFileAndRowOnlyWhenConfirmed() {
        chooseInToolbar(R.id.menu_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling the confirmation keeps both the file and the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(song.exists());
        assertFalse(activity.isFinishing());

        chooseInToolbar(R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming deletes the file, removes its only media-store row and closes the screen.
        assertFalse(song.exists());
        assertEquals(0, activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null).getCount());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonsOpenMergerRingtoneMakerAndMain() {
        activity.findViewById(R.id.ivbtn_merge).performClick();
        Intent merge = shadowOf(activity).getNextStartedActivity();
        assertEquals(MergerActivity.class.getName(), merge.getComponent().getClassName());
        // The merger receives the path in "song", and the ringtone maker receives it in
        // "filename".
        assertEquals(song.getPath(), merge.getStringExtra("song"));

        activity.findViewById(R.id.ivbtn_ringtone).performClick();
        Intent ringtone = shadowOf(activity).getNextStartedActivity();
        assertEquals(RingtoneMakerActivity.class.getName(), ringtone.getComponent().getClassName());
        assertEquals(song.getPath(), ringtone.getStringExtra("filename"));

        activity.findViewById(R.id.ivBtnBack).performClick();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Back starts the main screen in a new, cleared task, and nothing else is started after
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * performIdentifierAction with flags 0 runs the item as if it had been chosen from the
     * toolbar.
     */
    private void chooseInToolbar(int id) {
        ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }
}
