package jacob.videoproject.tabslider;

/**
 * Colours SlidingTabLayout draws for a tab position: the indicator under the selected tab (primary)
 * and the dividers between tabs (secondary).
 */
public interface TabColorProvider {
    /**
     * Called on every draw with the selected tab's position.
     */
    int getPrimaryColor(int position);

    /**
     * position is the tab to the right of the divider, from 1 up.
     */
    int getSecondaryColor(int position);
}
