// Stand-in for the ads initialization callback: keeps the adapter status list it was given (zzb).
package com.google.android.gms.internal.ads;

import java.util.List;

public class zzblu {
    public List<?> statuses;

    public void zzb(List<?> statuses) {
        this.statuses = statuses;
    }
}
