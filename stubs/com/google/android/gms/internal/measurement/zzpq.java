// Stand-in for a measurement flag accessor: static getters over values that start at their defaults and can be set.
package com.google.android.gms.internal.measurement;

public final class zzpq {
    public static long zzc = 0;

    public static long zzc() {
        return zzc;
    }

    public static long zzd = 500L;

    public static long zzd() {
        return zzd;
    }
}
