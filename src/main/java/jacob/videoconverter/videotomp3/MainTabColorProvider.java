/*
 * Gives the tab slider the line_color resource as both its primary and secondary color, whatever
 * the tab position.
 */
package jacob.videoconverter.videotomp3;

class MainTabColorProvider implements jacob.videoproject.tabslider.TabColorProvider {
    final MainActivity activity;

    MainTabColorProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getPrimaryColor(int position) {
        return this.activity.getResources().getColor(R.color.line_color);
    }

    @Override
    public int getSecondaryColor(int position) {
        return this.activity.getResources().getColor(R.color.line_color);
    }
}
