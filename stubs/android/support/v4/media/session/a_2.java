// Stand-in for Firestore's logger: l(level, tag, format, args) logs when level is at least b.
package android.support.v4.media.session;

import android.util.Log;

public class a_2 {
    public static int b = 1;

    public static void l(int level, String tag, String format, Object... args) {
        if (level >= b) {
            Log.d("Firestore", tag + ": " + String.format(format, args));
        }
    }
}
