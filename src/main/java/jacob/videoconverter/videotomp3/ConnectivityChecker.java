/*
 * Reports whether the device has an active network that is both available and connected, by asking
 * the system connectivity service. getInstance hands out one shared instance and stores the given
 * context in a static field. isNetworkAvailable queries the service through the context passed to
 * it and keeps the answer in connected.
 */
package jacob.videoconverter.videotomp3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectivityChecker {
    static Context appContext;
    private static ConnectivityChecker instance = new ConnectivityChecker();
    ConnectivityManager connectivityManager;
    boolean connected = false;

    public static ConnectivityChecker getInstance(Context ctx) {
        appContext = ctx;
        return instance;
    }

    public boolean isNetworkAvailable(Context ctx) {
        try {
            this.connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
            // A missing active network, an unavailable one, or one that is available but not
            // connected all set connected to false.
            if (networkInfo != null) {
                if (networkInfo.isAvailable()) {
                    if (networkInfo.isConnected()) {
                        this.connected = true;
                    } else {
                        this.connected = false;
                    }
                } else {
                    this.connected = false;
                }
            } else {
                this.connected = false;
            }
        } catch (Exception e) {
            System.out.println("CheckConnectivity Exception: " + e.getMessage());
            Log.v("connectivity", e.toString());
        }
        return this.connected;
    }
}
