// Stand-in for a measurement flag accessor: static getters over values that start at their defaults and can be set.
package com.google.android.gms.internal.measurement;

/**
 * Each getter returns a public static field that starts at a fixed value and changes only when
 * code assigns it. The measurement SDK reads its flags at run time instead.
 */
public final class zzoy {
    public static long zzu = 0;

    public static long zzu() {
        return zzu;
    }

    public static long zzae = 3600000L;

    public static long zzae() {
        return zzae;
    }

    public static long zzac = 60000L;

    public static long zzac() {
        return zzac;
    }

    public static long zzD = 5000L;

    public static long zzD() {
        return zzD;
    }

    public static long zzar = 0;

    public static long zzar() {
        return zzar;
    }

    public static long zzw = 0;

    public static long zzw() {
        return zzw;
    }

    public static long zzB = 0;

    public static long zzB() {
        return zzB;
    }

    public static long zzq = 0;

    public static long zzq() {
        return zzq;
    }

    public static long zzaj = 0;

    public static long zzaj() {
        return zzaj;
    }

    public static long zzY = 0;

    public static long zzY() {
        return zzY;
    }

    public static long zzaw = 0;

    public static long zzaw() {
        return zzaw;
    }

    public static long zzZ = 0;

    public static long zzZ() {
        return zzZ;
    }

    public static long zzv = 0;

    public static long zzv() {
        return zzv;
    }

    public static long zzan = 0;

    public static long zzan() {
        return zzan;
    }
}
