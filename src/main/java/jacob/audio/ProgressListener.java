package jacob.audio;

/**
 * Told how far a load has got; returning false asks the load to stop.
 */
public interface ProgressListener {

    /** fractionComplete runs from 0 to 1; false stops the load. */
    boolean reportProgress(double fractionComplete);
}
