package jacob.videoproject.data;

import java.util.ArrayList;

/**
 * The paths chosen for a merge, shared by the merger screen and its list.
 */
public class SelectionStore {
    /**
     * Static, so there is one list for the whole process, kept until something clears it.
     */
    public static ArrayList paths = new ArrayList();
}
