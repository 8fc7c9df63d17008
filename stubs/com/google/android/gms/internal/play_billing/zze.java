// Stand-in for the Play billing library's request extras: the library version and client id.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;

public final class zze {
    private zze() {
    }

    public static Bundle zze(String version, String clientId) {
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", version);
        extras.putString("clientId", clientId);
        return extras;
    }
}
