// Stand-in for the ads click-signal failure.
package com.google.android.gms.internal.ads;

public final class zzavb extends Exception {
    public zzavb(String message) {
        super(message);
    }
}
