// Stand-in for the ads app settings: their JSON (zzc) and last update time (zza).
package com.google.android.gms.internal.ads;

public final class zzbzg {
    private final String json;
    private final long lastUpdateMs;

    public zzbzg(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
    }

    public long zza() {
        return lastUpdateMs;
    }

    public String zzc() {
        return json;
    }
}
