package jacob.videomakerapp.view;

/**
 * Callback of {@link VideoSliceSeekBar}: the selected range after the user moved a handle.
 */
public interface RangeSeekBarChangeListener {
    /**
     * Called on every move event of a drag and on every setter call, so it should return quickly.
     */
    void onRangeChanged(int minValue, int maxValue);
}
