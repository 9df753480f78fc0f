package android.support.v7.widget;

import android.view.MenuItem;

/**
 * Stand-in for the support library's popup menu item listener (obfuscated name).
 */
public interface az {
    boolean a(MenuItem item);
}
