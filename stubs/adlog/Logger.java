// Stand-in for the ads SDK's client log: writes to android.util.Log under "Ads".
package adlog;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void verbose(String message) {
        Log.v("Ads", message);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
