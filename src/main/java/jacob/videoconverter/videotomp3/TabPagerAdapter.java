package jacob.videoconverter.videotomp3;

import android.support.v4.a.ad;
import android.support.v4.a.ap;
import android.support.v4.a.t;

import jacob.videoproject.tabslider.FirstTabFragment;
import jacob.videoproject.tabslider.MusicTabFragment;
import jacob.videoproject.tabslider.SecondTabFragment;

/**
 * Pager over three fixed tabs: first, second and music.
 */
public class TabPagerAdapter extends ap {
    final MainActivity activity;
    final int tabCount;

    public TabPagerAdapter(MainActivity activity, ad fm) {
        super(fm);
        this.activity = activity;
        this.tabCount = 3;
    }

    @Override
    public int a(Object object) {
        return -2;
    }

    @Override
    public t a(int position) {
        switch (position) {
            case 0:
                return FirstTabFragment.newInstance(position, this.activity.getApplicationContext());
            case 1:
                return SecondTabFragment.newInstance(position, this.activity.getApplicationContext());
            case 2:
                return MusicTabFragment.newInstance(position, this.activity.getApplicationContext());
            // Positions beyond 2 give no fragment; the count below keeps the pager within range.
            default:
                return null;
        }
    }

    @Override
    public int b() {
        return 3;
    }

    @Override
    public CharSequence c(int position) {
        // tabTitles needs at least three entries.
        return this.activity.Titles[position];
    }
}
