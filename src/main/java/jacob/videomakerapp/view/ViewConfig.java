/*
 * Holds a text value plus width, height and offset. The three sizes start at zero, text starts as
 * null, and only text, width and height have setters.
 */
package jacob.videomakerapp.view;

public class ViewConfig {
    private String text;
    private int width;
    private int height;
    private int offset;

    public ViewConfig() {
        this.width = 0;
        this.height = 0;
        this.offset = 0;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
