package jacob.videoproject.model;

/**
 * One merged file of the Merge tab, shown like a Music tab row.
 */
public class FileItem extends MusicItem {
    /**
     * Adds no state or behaviour to MusicItem.
     */
    public FileItem(String name, String path, String duration, String size) {
        super(name, path, duration, size);
    }
}
