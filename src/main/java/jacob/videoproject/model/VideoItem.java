package jacob.videoproject.model;

/**
 * A device video as the picker lists it; the thumbnail is loaded from the video's content URI.
 */
public class VideoItem {
    /**
     * name and path are public and may be reassigned, while uri, duration and size are fixed.
     */
    public String name;
    public String path;
    private final String uri;
    private final String duration;
    private final String size;

    /**
     * The last argument is not kept: thumbnails come through the image loader.
     */
    public VideoItem(String name, String uri, String path, String duration, String size, Object thumbnail) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public String getImageUri() {
        return uri;
    }
}
