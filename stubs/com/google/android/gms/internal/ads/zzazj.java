// Stand-in for the ads content monitor: zzd starts it.
package com.google.android.gms.internal.ads;

public final class zzazj {
    public boolean started;

    public void zzd() {
        started = true;
    }
}
