// Stand-in for a measurement flag accessor: static getters over values that start at their defaults and can be set.
package com.google.android.gms.internal.measurement;

public final class zzqc {
    public static boolean zza = false;

    public static boolean zza() {
        return zza;
    }
}
