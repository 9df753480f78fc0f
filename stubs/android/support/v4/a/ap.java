package android.support.v4.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Stand-in for the support library's fragment pager adapter (obfuscated name), handing on to
 * support-v4's FragmentPagerAdapter: a(int) is getItem, b() getCount, c(int) getPageTitle and
 * a(Object) getItemPosition.
 */
public abstract class ap extends FragmentPagerAdapter {
    public ap(ad fm) {
        super(fm.manager);
    }

    public abstract t a(int position);

    public abstract int b();

    public abstract CharSequence c(int position);

    public abstract int a(Object object);

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return c(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return a(object);
    }
}
