// Stand-in for a measurement flag accessor: static getters over values that start at their defaults and can be set.
package com.google.android.gms.internal.measurement;

public final class zzra {
    public static long zza = 2592000000L;

    public static long zza() {
        return zza;
    }
}
