// Stand-in for a Play services API client connection: a() runs the calls queued until it connected; b is its client.
package com.google.android.gms.common.api.internal;

import java.util.ArrayList;

public final class F_2 {
    public final Client b = new Client();
    public final ArrayList<Runnable> queued = new ArrayList<>();
    public boolean connected;

    public void a() {
        connected = true;
        for (Runnable call : queued) {
            call.run();
        }
        queued.clear();
    }

    public static final class Client {
        public String disconnectReason;

        public void disconnect(String reason) {
            disconnectReason = reason;
        }
    }
}
