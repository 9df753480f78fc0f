/*
 * Callback for receiving a width and height together.
 */
package jacob.videomakerapp.view;

public interface DimensionListener {
    void onDimensionsChanged(int width, int height);
}
