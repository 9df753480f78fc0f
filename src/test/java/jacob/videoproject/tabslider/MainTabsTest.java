/*
 * Checks the main screen's three-page pager against files written under the app folder, each with
 * a media-store row added through addAudio. open starts MainActivity and drains the main looper;
 * showTab taps a tab, lets the pager settle and finds that page's list by its fragment tag. The
 * tests read the tab titles and the indicator's drawn pixels, and open a file from the Music and
 * Merge lists. They delete from the RingTone list, comparing the file, the media-store rows and
 * the list count after cancel and after confirm. The last test shows that opening the screen a
 * second time does not list a ringtone twice.
 */
package jacob.videoproject.tabslider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import jacob.videoconverter.videotomp3.Host;
import jacob.videoconverter.videotomp3.MainActivity;
import jacob.videoconverter.videotomp3.R;
import jacob.videoconverter.videotomp3.VideoViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The main screen's three tabs over the host's media store: the tab strip, the Music and Merge
 * lists, and the RingTone list with its delete dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        Host.providers();
        // Storage permission is granted before any activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // RingtoneLoadTask runs inline; its result still comes back through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** A file of 1500 bytes and 65 s under the app folder, with its media-store row. */
    private String addAudio(String folder, String name, long dateAdded) throws Exception {
        // Host.appFile places the file in the named folder, and each list shows only its own
        // folder.
        File file = Host.appFile(folder + "/" + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 1500 zero bytes, which the list shows as "Size : 1.5 kB".
            out.write(new byte[1500]);
        }
        // dateAdded is in seconds and setLastModified takes milliseconds, so 2 becomes 2000 ms.
        file.setLastModified(dateAdded * 1000);
        // 65000 ms in the row is shown as "Time : 01:05".
        Host.audioRow(file, 65000);
        return file.getPath();
    }

    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Shows the page by a tap on its tab and returns its list. */
    private ListView showTab(MainActivity activity, int page) {
        SlidingTabLayout tabs = (SlidingTabLayout) activity.findViewById(R.id.sliding_tabs);
        // A tap on the tab, not a pager call, so the strip's own click handling is what selects
        // the page.
        tabs.tabStrip.getChildAt(page).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // "android:switcher:<pager id>:<page>" is the tag FragmentPagerAdapter gives each page's
        // fragment.
        return (ListView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView().findViewById(R.id.listview);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabsShowTitlesSelectPagesAndTheIndicatorFollowsThePager() {
        MainActivity activity = open();
        SlidingTabLayout tabs = (SlidingTabLayout) activity.findViewById(R.id.sliding_tabs);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        String[] titles = {"Music", "Merge", "RingTone"};
        assertEquals(3, tabs.tabStrip.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.tabStrip.getChildAt(i)).getText().toString());
        }

        // The tab tap alone moves the pager to page 2.
        tabs.tabStrip.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the pager turns to page 1, the strip is drawn to a bitmap so its bottom row can be
        // read.
        Bitmap bitmap = Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888);
        tabs.draw(new Canvas(bitmap));
        int lineColor = activity.getResources().getColor(R.color.line_color);
        int bottom = tabs.getHeight() - 1;
        View merge = tabs.tabStrip.getChildAt(1);
        // The indicator line lies under the middle of Merge and not under the middle of Music,
        // taken as half Music's right edge since Music sits at the strip's left.
        assertEquals(lineColor, bitmap.getPixel((merge.getLeft() + merge.getRight()) / 2, bottom));
        assertNotEquals(lineColor, bitmap.getPixel(tabs.tabStrip.getChildAt(0).getRight() / 2, bottom));
    }

    @Test
    public void musicAndMergeTabsListTheirFolderAndOpenTheTappedFile() throws Exception {
        // One file in music and one in merger, so each tab must list exactly its own.
        String song = addAudio("music", "song.mp3", 1);
        String merged = addAudio("merger", "merged.mp3", 2);
        MainActivity activity = open();

        ListView music = showTab(activity, 0);
        assertEquals(1, music.getAdapter().getCount());
        View row = music.getAdapter().getView(0, null, music);
        assertEquals("song.mp3", text(row, R.id.tv_videoName));
        assertEquals("Time : 01:05", text(row, R.id.fileduration));
        assertEquals("Size : 1.5 kB", text(row, R.id.filesize));
        // The tap opens the player with the file's path in "song".
        row.findViewById(R.id.ll_background).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(song, started.getStringExtra("song"));

        ListView merge = showTab(activity, 1);
        assertEquals(1, merge.getAdapter().getCount());
        merge.getAdapter().getView(0, null, merge).findViewById(R.id.ll_background).performClick();
        assertEquals(merged, shadowOf(activity).getNextStartedActivity().getStringExtra("song"));
    }

    /**
     * Counts media-store rows whose path contains "/ringtones/", so rows from other folders are
     * left out.
     */
    private int ringtoneRows() {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, MediaStore.Audio.Media.DATA + " like ?", new String[]{"%/ringtones/%"}, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void ringtoneDeleteAsksThenRemovesFileRowAndListEntryAndCancelKeepsAll() throws Exception {
        String older = addAudio("ringtones", "older.m4a", 1);
        String newer = addAudio("ringtones", "newer.m4a", 2);
        ListView list = showTab(open(), 2);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        // newer.m4a, added at 2, comes before older.m4a, added at 1.
        assertEquals("newer.m4a", text(row, R.id.tv_videoName));

        // The row's more button asks before anything is deleted.
        row.findViewById(R.id.ivbtn_more).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete this file ?", shadowOf(dialog).getMessage().toString());
        // Cancel leaves the file, both rows and both list entries.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(newer).exists());
        assertEquals(2, ringtoneRows());
        assertEquals(2, list.getAdapter().getCount());

        // The same row is used again, so confirming deletes newer.m4a: its file, its row and its
        // list entry go, while older.m4a stays.
        row.findViewById(R.id.ivbtn_more).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(newer).exists());
        assertEquals(1, ringtoneRows());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("older.m4a", text(list.getAdapter().getView(0, null, list), R.id.tv_videoName));
        assertTrue(new File(older).exists());
    }

    @Test
    public void openingTheScreenAgainListsEachRingtoneOnce() throws Exception {
        addAudio("ringtones", "tone.m4a", 1);
        // Two MainActivity instances each load the RingTone page; the second must still show one
        // entry for the single file.
        showTab(open(), 2);
        ListView list = showTab(open(), 2);
        assertEquals(1, list.getAdapter().getCount());
    }
}
