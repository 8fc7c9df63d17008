// Stand-in for the ads flags of app settings: zzg turns off reading stored app settings.
package com.google.android.gms.internal.ads;

public final class zzbed {
    public static final zzbec zzg = new zzbec(Boolean.FALSE);
}
