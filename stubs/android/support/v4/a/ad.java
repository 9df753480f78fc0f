package android.support.v4.a;

import android.support.v4.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager (obfuscated name): carries support-v4's
 * FragmentManager to the pager adapter.
 */
public class ad {
    final FragmentManager manager;

    public ad(FragmentManager manager) {
        this.manager = manager;
    }
}
