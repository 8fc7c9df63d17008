// Stand-in for an ads signal: the value a signal source gave.
package com.google.android.gms.internal.ads;

public final class zzdnl {
    public final Object value;

    public zzdnl(Object value) {
        this.value = value;
    }
}
