package android.support.v4.a;

import android.app.Activity;

/**
 * Stand-in for the support library's ActivityCompat (obfuscated name): asks for permissions at
 * run time through the framework.
 */
public class a {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
