package android.support.v7.a;

import android.support.v4.a.ad;
import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the support library's activity base (obfuscated name): a support-v4
 * FragmentActivity that hands its fragment manager on as {@link ad}.
 */
public class q extends FragmentActivity {
    public ad f() {
        return new ad(getSupportFragmentManager());
    }
}
