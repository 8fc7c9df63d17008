// Stand-in for a measurement flag accessor: static getters over values that start at their defaults and can be set.
package com.google.android.gms.internal.measurement;

public final class zzqo {
    public static long zza = 0;

    public static long zza() {
        return zza;
    }
}
