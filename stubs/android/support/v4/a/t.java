package android.support.v4.a;

/**
 * Stand-in for the support library's Fragment (obfuscated name): support-v4's Fragment.
 */
public class t extends android.support.v4.app.Fragment {
}
