package jacob.videoproject.model;

/**
 * A device audio file as the merger lists it.
 */
public class AudioItem {
    private final String name;
    private final String path;
    private final String duration;
    private final String size;

    /**
     * The position, selected flag and album id are not read by the list, so they are not kept.
     */
    public AudioItem(String name, String path, String duration, String size, int position, boolean selected, Long albumId) {
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }
}
