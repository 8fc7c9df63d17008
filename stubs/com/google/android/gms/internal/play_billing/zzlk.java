// Stand-in for a Play billing library message: holds the value that zzh reads.
package com.google.android.gms.internal.play_billing;

public final class zzlk {
    private final Object value;

    public zzlk(Object value) {
        this.value = value;
    }

    public Object zzh() {
        return this.value;
    }
}
