package jacob.videomakerapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar over [0, max]: a track, the selected part between a left and a right handle, and a
 * playback marker. A touch picks the nearer handle; dragging moves it within the bounds, keeping
 * the minimum gap to the other handle. Every change of the range, dragged or set, is reported to
 * the listener. While the playback marker runs, the handles are blocked.
 */
public class VideoSliceSeekBar extends View {
    /**
     * selectedThumb is 0 until the first touch. A move without a down then goes to the right
     * handle.
     */
    private static final int LEFT = 1, RIGHT = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private RangeSeekBarChangeListener listener;
    /**
     * Starts with the whole range, 0 to 100, selected.
     */
    private int maxValue = 100, leftProgress = 0, rightProgress = 100, progressMinDiff = 0;
    private int playbackProgress = -1;
    private int selectedThumb = 0;
    private boolean sliceBlocked = false;

    public VideoSliceSeekBar(Context context) {
        this(context, null);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setSeekBarChangeListener(RangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    /**
     * Neither setter clamps or keeps the minimum gap, and both still notify the listener.
     */
    public void setLeftProgress(int progress) {
        leftProgress = progress;
        rangeChanged();
    }

    public void setRightProgress(int progress) {
        rightProgress = progress;
        rangeChanged();
    }

    private void rangeChanged() {
        if (listener != null) {
            listener.onRangeChanged(leftProgress, rightProgress);
        }
        invalidate();
    }

    public int getLeftProgress() {
        return leftProgress;
    }

    public int getRightProgress() {
        return rightProgress;
    }

    public void setProgressMinDiff(int diff) {
        progressMinDiff = diff;
    }

    /** The handle the current touch moves: 1 left, 2 right. */
    public int getSelectedThumb() {
        return selectedThumb;
    }

    /** While blocked (during playback) the handles do not move. */
    public void setSliceBlocked(boolean blocked) {
        sliceBlocked = blocked;
    }

    /**
     * This also blocks the handles. clearPlaybackPosition does not unblock them; only
     * setSliceBlocked(false) does.
     */
    public void setPlaybackProgress(int progress) {
        playbackProgress = progress;
        sliceBlocked = true;
        invalidate();
    }

    public void clearPlaybackPosition() {
        playbackProgress = -1;
        invalidate();
    }

    public void redraw() {
        invalidate();
    }

    /**
     * Inset by the handle radius so the circles stay inside the view. With width 220, radius 10
     * and max 100, the value 50 lands at x 110.
     */
    private float toX(int value) {
        return thumbRadius + (getWidth() - 2 * thumbRadius) * value / maxValue;
    }

    /**
     * The inverse of toX, rounded. Touches in the margins give values below 0 or past max, which
     * the caller clamps.
     */
    private int toValue(float x) {
        return Math.round((x - thumbRadius) * maxValue / (getWidth() - 2 * thumbRadius));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the gesture to other views.
        if (sliceBlocked) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Left of the middle between the handles is nearer the left one; when the
                // handles meet this picks by side.
                selectedThumb = x < (toX(leftProgress) + toX(rightProgress)) / 2 ? LEFT : RIGHT;
                break;
            case MotionEvent.ACTION_MOVE:
                int value = toValue(x);
                if (selectedThumb == LEFT) {
                    // The left handle stays between 0 and rightProgress minus the gap; the right
                    // one between leftProgress plus the gap and maxValue.
                    leftProgress = Math.max(0, Math.min(value, rightProgress - progressMinDiff));
                } else {
                    rightProgress = Math.min(maxValue, Math.max(value, leftProgress + progressMinDiff));
                }
                rangeChanged();
                break;
        }
        // Consuming the down keeps move events coming; other actions change nothing.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = toX(leftProgress), right = toX(rightProgress);
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(Color.rgb(0x21, 0x96, 0xf3));
        canvas.drawLine(left, y, right, y, paint);
        canvas.drawCircle(left, y, thumbRadius, paint);
        canvas.drawCircle(right, y, thumbRadius, paint);
        // -1 means there is no playback marker.
        if (playbackProgress >= 0) {
            float p = toX(playbackProgress);
            paint.setColor(Color.RED);
            canvas.drawLine(p, 0, p, getHeight(), paint);
        }
    }
}
