/*
 * Checks the range bar's handle rules by laying it out at a known width and feeding it a
 * touch-down then a move through drag. The listener stores the last range it reports in reported.
 */
package jacob.videomakerapp.view;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The range bar's rules: the touch picks the nearer handle, a drag stays within [0, max] and
 * keeps the minimum gap, a blocked bar does not move.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSliceSeekBarTest {
    private VideoSliceSeekBar bar;
    /**
     * The last min and max the listener saw, at index 0 and 1.
     */
    private final int[] reported = new int[2];

    @Before
    public void setUp() {
        bar = new VideoSliceSeekBar(RuntimeEnvironment.getApplication());
        // Handles of 10 px radius (mdpi): the track runs from x 10 to 1010, value = x - 10.
        bar.layout(0, 0, 1020, 40);
        // The bar starts with left at 200 (x 210), right at 800 (x 810), and a gap of at least
        // 100.
        bar.setMaxValue(1000);
        bar.setLeftProgress(200);
        bar.setRightProgress(800);
        bar.setProgressMinDiff(100);
        bar.setSeekBarChangeListener(new RangeSeekBarChangeListener() {
            @Override
            public void onRangeChanged(int minValue, int maxValue) {
                reported[0] = minValue;
                reported[1] = maxValue;
            }
        });
    }

    /**
     * No ACTION_UP is sent, so each drag begins with a fresh down that picks the handle.
     */
    private void drag(float from, float to) {
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, 20, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, to, 20, 0));
    }

    @Test
    public void touchMovesTheNearerHandle() {
        // A down at x 450 is value 440, which is 240 from the left handle and 360 from the right,
        // so the left handle moves to 300 − 10 = 290.
        drag(450, 300);
        assertEquals(1, bar.getSelectedThumb());
        // Value 590 is 300 from 290 and 210 from 800, so the right handle moves to 700.
        drag(600, 710);
        assertEquals(2, bar.getSelectedThumb());
        assertEquals(290, reported[0]);
        assertEquals(700, reported[1]);
        assertEquals(290, bar.getLeftProgress());
    }

    @Test
    public void handlesStayWithinBoundsAndGap() {
        drag(100, -500);
        assertEquals(0, bar.getLeftProgress());
        // Dragged to value 940, the left handle stops at 800 − 100 = 700.
        drag(0, 950);
        assertEquals(700, bar.getLeftProgress());
        drag(900, 2000);
        assertEquals(1000, bar.getRightProgress());
        // Dragged to value −510, the right handle stops at 700 + 100 = 800.
        drag(1010, -500);
        assertEquals(800, bar.getRightProgress());
        assertEquals(700, reported[0]);
        assertEquals(800, reported[1]);
    }

    @Test
    public void meetingHandlesArePickedBySide() {
        bar.setProgressMinDiff(0);
        // With both handles on 500 and no gap, a touch to the right of them takes the right
        // handle.
        bar.setLeftProgress(500);
        bar.setRightProgress(500);
        drag(600, 910);
        assertEquals(2, bar.getSelectedThumb());
        assertEquals(500, bar.getLeftProgress());
        drag(400, 110);
        assertEquals(1, bar.getSelectedThumb());
        assertEquals(100, bar.getLeftProgress());
        assertEquals(900, bar.getRightProgress());
    }

    @Test
    public void barIsBlockedWhilePlaybackRuns() {
        bar.setPlaybackProgress(300);
        // After setPlaybackProgress, the drag leaves the left handle at 200. Once unblocked, the
        // same drag moves it to x 0, which is value −10, clamped to 0.
        drag(210, 0);
        assertEquals(200, bar.getLeftProgress());
        bar.setSliceBlocked(false);
        drag(210, 0);
        assertEquals(0, bar.getLeftProgress());
    }
}
