/*
 * Checks the splash, the main menu and the privacy policy screen under Robolectric by moving the
 * main looper's clock and reading what each screen started. The splash test shows the dots
 * stepping and then stopping, and the main screen opening once five seconds pass; the dots test
 * runs the dots' update step by hand. The menu test invokes the popup's own click listener through
 * choose. The policy test shows which page loads with and without an active network. find does a
 * depth-first search of a view tree for the first view of a type.
 */
package jacob.videoconverter.videotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.PopupMenu;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Issue 2: the splash screen, the main menu and the privacy policy screen. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    @Test
    public void splashAnimatesItsDotsThenOpensMainAfterFiveSeconds() {
        ActivityController<SplashDataActivity> controller = Robolectric.buildActivity(SplashDataActivity.class).setup();
        SplashDataActivity splash = controller.get();
        // The dots view is found by its type under the content view.
        DotsProgressBar dots = find(splash.findViewById(android.R.id.content), DotsProgressBar.class);
        // Runs whatever is already due, so the next 300 ms wait is measured from a settled index.
        shadowOf(Looper.getMainLooper()).idle();
        int first = dots.activeIndex;
        // 300 ms of clock moves the dots exactly one place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(first + 1, dots.activeIndex);
        // Before five seconds have passed, nothing has been started.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Once the splash is gone its dots stop.
        controller.pause().stop().destroy();
        // After destroy, a further second of clock leaves the index unchanged.
        int last = dots.activeIndex;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(last, dots.activeIndex);
    }

    @Test
    public void dotsBounceAtBothEnds() {
        DotsProgressBar dots = new DotsProgressBar(RuntimeEnvironment.getApplication());
        int[] seen = new int[8];
        for (int i = 0; i < seen.length; i++) {
            // The runnable is run directly, so no looper or timing is involved.
            dots.updateRunnable.run();
            seen[i] = dots.activeIndex;
        }
        // Starts at -1 before the first step; four dots go 0 1 2 3 then back 2 1 0, then 1 again.
        assertEquals("[0, 1, 2, 3, 2, 1, 0, 1]", java.util.Arrays.toString(seen));
    }

    @Test
    public void moreMenuOpensPolicyRatingAndSharing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivbtn_more).performClick();
        // Clicking the more button shows a popup, which the rest of the test reads back through
        // its shadow.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());

        choose(popup, R.id.menu_privacyurl);
        assertEquals(JacobPrivacyPolicyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        choose(popup, R.id.menu_rateus);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rating link is a market details URI built from this app's package name.
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());

        choose(popup, R.id.menu_tellafriend);
        // Sharing starts a chooser, and the real share intent is the chooser's EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(main.getString(R.string.tellafriend_tilte), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.tellafriend)));
    }

    @Test
    public void policyLoadsTheRemotePageWithANetworkAndTheAssetWithout() {
        JacobPrivacyPolicyActivity online = Robolectric.buildActivity(JacobPrivacyPolicyActivity.class).setup().get();
        WebView web = online.findViewById(R.id.webView1);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http"));
        // The progress dialog shows while the remote page loads and hides once onPageFinished is
        // called on the view's client.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        online.findViewById(R.id.fback).performClick();
        assertTrue(online.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen falls back to the bundled asset and shows a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        JacobPrivacyPolicyActivity offline = Robolectric.buildActivity(JacobPrivacyPolicyActivity.class).setup().get();
        assertEquals("file:///android_asset/Privacypolicy.html",
                shadowOf((WebView) offline.findViewById(R.id.webView1)).getLastLoadedUrl());
        assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Calls the popup's listener directly instead of tapping a shown item.
     */
    private static void choose(PopupMenu popup, int id) {
        MenuItem item = popup.getMenu().findItem(id);
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
    }

    /**
     * Checks the view itself first, then each child in order, so the first match in pre-order
     * wins; returns null when none matches.
     */
    static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
