package android.support.v4.b;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for the support library's ContextCompat (obfuscated name): checks a permission through
 * the framework.
 */
public class a {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
