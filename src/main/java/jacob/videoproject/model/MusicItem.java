package jacob.videoproject.model;

/**
 * One audio file of the Music tab: its name, path, duration ("mm:ss") and size, as shown in its row.
 */
public class MusicItem {
    final String name;
    /**
     * Only path is public, and it has no getter; the other fields are read through getters. All
     * fields are final.
     */
    public final String path;
    final String duration;
    final String size;

    public MusicItem(String name, String path, String duration, String size) {
        this.name = name;
        this.path = path;
        this.duration = duration;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }
}
