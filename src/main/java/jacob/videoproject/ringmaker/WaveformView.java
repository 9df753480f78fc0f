package jacob.videoproject.ringmaker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a WaveformModel's levels across its width, the selection between the start and end
 * positions in another colour, and the play cursor. Positions are waveform pixels (model frames,
 * WaveformModel.FRAMES_PER_SECOND per second), converted here to and from time.
 */
public class WaveformView extends View {
    private final Paint wavePaint = new Paint();
    private final Paint selectedPaint = new Paint();
    private final Paint cursorPaint = new Paint();
    private WaveformModel model;
    private WaveformListener listener;
    /**
     * Only playPos starts at -1 (no cursor); startPos and endPos start at 0, so nothing is
     * selected until setPositions.
     */
    private int startPos, endPos, playPos = -1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setColor(Color.GRAY);
        selectedPaint.setColor(Color.rgb(0, 150, 136));
        cursorPaint.setColor(Color.RED);
    }

    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }

    /** Shows the model's levels and tells the listener. */
    public void setModel(WaveformModel model) {
        this.model = model;
        invalidate();
        // The listener is called without a null check, so setListener has to come before setModel.
        listener.onLoaded();
    }

    /** The last position, the end of the sound; 0 before a model is set. */
    public int maxPos() {
        return model == null ? 0 : model.levels.length;
    }

    /** The selection and the play cursor (-1: none). */
    public void setPositions(int start, int end, int play) {
        startPos = start;
        endPos = end;
        playPos = play;
        invalidate();
    }

    public int toPixels(int millis) {
        // The product is taken in long so large millisecond values don't overflow int; the result
        // truncates.
        return (int) ((long) millis * WaveformModel.FRAMES_PER_SECOND / 1000);
    }

    public int toPixels(double seconds) {
        // Rounds to the nearest pixel, unlike the millisecond form, which truncates.
        return (int) Math.round(seconds * WaveformModel.FRAMES_PER_SECOND);
    }

    public int toMillis(int pixels) {
        // Integer division truncates towards zero.
        return pixels * 1000 / WaveformModel.FRAMES_PER_SECOND;
    }

    public double toSeconds(int pixels) {
        return (double) pixels / WaveformModel.FRAMES_PER_SECOND;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int max = maxPos(), width = getWidth();
        float middle = getHeight() / 2f;
        // Without levels there is nothing to draw, and the divisions by max below would fail.
        if (max == 0)
            return;
        for (int x = 0; x < width; x++) {
            // Spreads the levels over the width: with max 1000 and width 500, x 250 reads level
            // 500. pos stays below max because x stays below width.
            int pos = (int) ((long) x * max / width);
            // Each level scales half the height, so a level of 1 reaches both the top and the
            // bottom.
            float half = model.levels[pos] * middle;
            canvas.drawLine(x, middle - half, x, middle + half,
                    pos >= startPos && pos < endPos ? selectedPaint : wavePaint);
        }
        if (playPos >= 0) {
            // Float keeps the cursor between columns; playPos equal to max lands on the right
            // edge.
            float x = (float) playPos * width / max;
            canvas.drawLine(x, 0, x, getHeight(), cursorPaint);
        }
    }
}
