// Stand-in for a measurement flag accessor: static getters over values that start at their defaults and can be set.
package com.google.android.gms.internal.measurement;

public final class zzql {
    public static boolean zza = false;

    public static boolean zza() {
        return zza;
    }

    public static boolean zzg = false;

    public static boolean zzg() {
        return zzg;
    }

    public static boolean zzh = false;

    public static boolean zzh() {
        return zzh;
    }

    public static long zzi = 0;

    public static long zzi() {
        return zzi;
    }
}
