// Stand-in for Firestore's online-state tracker: its state (a), timer (d), log (c) and state change (d(int)).
package io.flutter.plugin.platform;

import android.util.Log;

public class v_2 {
    public int a;
    public Object d;

    public void c(String message) {
        Log.w("OnlineStateTracker", message);
    }

    public void d(int state) {
        a = state;
    }
}
