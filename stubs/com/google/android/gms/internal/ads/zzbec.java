// Stand-in for an ads flag: a value that starts at its default and can be set (zzb: content fetching).
package com.google.android.gms.internal.ads;

public final class zzbec {
    public static final zzbec zzb = new zzbec(Boolean.FALSE);

    public Object value;

    public zzbec(Object value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
