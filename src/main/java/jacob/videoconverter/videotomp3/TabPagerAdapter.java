/*
 * Supplies the main screen's pager with three fragments: the first tab, the second tab and the
 * music tab. Each is created with the application context. Page titles come from the activity's
 * Titles array.
 */
package jacob.videoconverter.videotomp3;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import jacob.videoproject.tabslider.FirstTabFragment;
import jacob.videoproject.tabslider.MusicTabFragment;
import jacob.videoproject.tabslider.SecondTabFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;
    final int tabCount;

    public TabPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
        this.tabCount = 3;
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed, so notifyDataSetChanged
     * recreates the pages instead of reusing them.
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 are reachable because getCount is fixed at 3. Any other position
        // yields null.
        switch (position) {
            case 0:
                return FirstTabFragment.newInstance(position, this.activity.getApplicationContext());
            case 1:
                return SecondTabFragment.newInstance(position, this.activity.getApplicationContext());
            case 2:
                return MusicTabFragment.newInstance(position, this.activity.getApplicationContext());
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return this.tabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles needs at least three entries.
        return this.activity.Titles[position];
    }
}
