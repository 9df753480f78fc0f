package jacob.videoproject.ringmaker;

/**
 * Told by WaveformView when it has been given the levels of a loaded sound.
 */
public interface WaveformListener {

    /**
     * Takes no arguments, so an implementation keeps its own reference to whatever it updates.
     */
    void onLoaded();
}
