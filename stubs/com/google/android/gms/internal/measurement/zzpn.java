// Stand-in for a measurement flag accessor: static getters over values that start at their defaults and can be set.
package com.google.android.gms.internal.measurement;

public final class zzpn {
    public static boolean zzb = false;

    public static boolean zzb() {
        return zzb;
    }
}
