package jacob.videoproject.model;

/**
 * A device audio file as the merger lists it.
 */
public class AudioItem extends MusicItem {
    /**
     * The position, selected flag and album id are not read by the list, so they are not kept.
     */
    public AudioItem(String name, String path, String duration, String size, int position, boolean selected, Long albumId) {
        super(name, path, duration, size);
    }

    /**
     * Returns the same value as the public path field.
     */
    public String getPath() {
        return path;
    }
}
