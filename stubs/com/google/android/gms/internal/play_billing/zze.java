// Stand-in for the Play billing library's request extras: the library version and client id.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zze {
    private zze() {
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }

    public static Bundle zze(String version, String clientId) {
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", version);
        extras.putString("clientId", clientId);
        return extras;
    }
}
