// Stand-in for the ads SDK's flag list: the launch flags, all off until set; they live in memory, so loading does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbcl {
    public static final zzbcc zzmU = new zzbcc(false);
    public static final zzbcc zzeD = new zzbcc(false);
    public static final zzbcc zzeC = new zzbcc(false);
    public static final zzbcc zzlq = new zzbcc(false);
    public static final zzbcc zzlR = new zzbcc(false);

    private zzbcl() {
    }

    public static void zza(Context context) {
    }
}
