/*
 * Tests MergerActivity under Robolectric. Real ffmpeg tones, or empty files, get media-store rows
 * that feed its list. The song named in the intent starts as the first selection, and further
 * files are toggled in SelectionStore by tapping rows. Background work runs inline through open,
 * and the tests run the main looper until the player starts or the progress dialog closes. Each
 * test registers the providers itself.
 */
package jacob.videoconverter.videotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jacob.videoproject.data.SelectionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: merging audio files. */
@RunWith(RobolectricTestRunner.class)
public class MergerActivityTest {

    private MergerActivity open(File song) {
        // Runs every AsyncTask on the calling thread so the list loads during setup; the idle then
        // runs what the tasks posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MergerActivity activity = Robolectric.buildActivity(MergerActivity.class,
                new Intent().putExtra("song", song.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the row that shows the file name. */
    private static View tap(MergerActivity activity, String name) {
        ListView list = activity.findViewById(R.id.listview);
        for (int row = 0; ; row++) {
            // Builds a fresh row view for each position and clicks that same view, so the returned
            // row's background can be checked after the tap.
            View view = list.getAdapter().getView(row, null, list);
            if (((TextView) view.findViewById(R.id.tv_videoName)).getText().toString().equals(name)) {
                view.findViewById(R.id.ll_background).performClick();
                return view;
            }
        }
    }

    @Test
    public void mergesTheSelectedFilesOneAfterAnotherAndOpensTheResult() throws Exception {
        Host.providers();
        File first = Host.tone("music/one.mp3", 1);
        File second = Host.tone("music/two.mp3", 2);
        Host.audioRow(first, 1000);
        Host.audioRow(second, 2000);
        MergerActivity activity = open(first);
        TextView selection = activity.findViewById(R.id.tv_selection);
        // The song passed in the intent already counts as one selected file.
        assertEquals("1 Audio Selected for Merge", selection.getText().toString());

        tap(activity, "two.mp3");
        assertEquals("2 Audio Selected for Merge", selection.getText().toString());
        activity.findViewById(R.id.ivBtnNext).performClick();
        Host.await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), player.getComponent().getClassName());
        File merged = new File(player.getStringExtra("song"));
        assertTrue(merged.getName().matches("merger_\\d+\\.mp3"));
        // The result is merger_<digits>.mp3 directly in the app's merger folder, the folder the
        // Merge tab lists.
        assertEquals(Host.appFile("merger").getPath() + "/" + merged.getName(), merged.getPath());
        // Tones of 1 s and 2 s should merge into about 1 + 2 = 3 s, within 0.2 s.
        assertEquals(3.0, Host.seconds(merged), 0.2);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(merged.getPath()));
    }

    @Test
    public void aFailedMergeSaysSoAndOpensNothing() throws Exception {
        Host.providers();
        File first = Host.tone("music/one.mp3", 1);
        File broken = Host.appFile("music/broken.mp3");
        // The empty file has a row and can be selected, but ffmpeg cannot read it, so the merge
        // fails.
        broken.createNewFile();
        Host.audioRow(first, 1000);
        Host.audioRow(broken, 1000);
        MergerActivity activity = open(first);
        tap(activity, "broken.mp3");
        activity.findViewById(R.id.ivBtnNext).performClick();
        Host.await(() -> !activity.progressDialog.isShowing());
        // After the dialog closes, 3 s of looper time let the failure toast be posted before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Merge failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rowsToggleUpToFiveAndAMergeNeedsTwo() throws Exception {
        Host.providers();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Empty files are enough here: this test only counts selections and never merges.
            File file = Host.appFile("music/t" + i + ".mp3");
            file.createNewFile();
            Host.audioRow(file, 1000);
            files.add(file);
        }
        MergerActivity activity = open(files.get(0));
        // With only the intent's song selected, Next refuses to merge.
        activity.findViewById(R.id.ivBtnNext).performClick();
        assertEquals("At least two audio select for merge...", ShadowToast.getTextOfLatestToast());

        View row = tap(activity, "t1.mp3");
        // The first tap leaves t1's row white and the second turns it #EEEEEE; afterwards the
        // selection holds only the intent's song again.
        assertEquals(Color.WHITE, ((ColorDrawable) row.findViewById(R.id.ll_row).getBackground()).getColor());
        row = tap(activity, "t1.mp3");
        assertEquals(Color.parseColor("#EEEEEE"), ((ColorDrawable) row.findViewById(R.id.ll_row).getBackground()).getColor());
        assertEquals(1, SelectionStore.paths.size());

        // t0 plus t1-t4 makes five; a sixth tap is refused with a dialog, and the count stays at
        // 5.
        for (int i = 1; i < 5; i++) {
            tap(activity, "t" + i + ".mp3");
        }
        assertEquals(5, SelectionStore.paths.size());
        tap(activity, "t5.mp3");
        assertEquals(5, SelectionStore.paths.size());
        assertEquals("Maximum 5 files Select.", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    @Test
    public void removeTakesTheTrackOutOfTheListAndHidesItsPanel() throws Exception {
        Host.providers();
        File song = Host.appFile("music/a.mp3");
        song.createNewFile();
        Host.audioRow(song, 1000);
        Host.audioRow(Host.appFile("music/b.mp3"), 1000);
        MergerActivity activity = open(song);
        // With rows for a and b, the more button on the intent's track leaves 1 of the 2 rows and
        // hides the music panel.
        activity.findViewById(R.id.ivbtn_more).performClick();
        assertEquals(1, ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_music).getVisibility());
    }
}
