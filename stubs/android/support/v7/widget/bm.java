package android.support.v7.widget;

import android.view.MenuItem;

/**
 * Stand-in for the support library's toolbar menu item listener (obfuscated name).
 */
public interface bm {
    boolean a(MenuItem item);
}
