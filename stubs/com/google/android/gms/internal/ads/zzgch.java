// Stand-in for the ads futures helper: zzh gives a future already done with its value.
package com.google.android.gms.internal.ads;

import futures.PendingResult;

public final class zzgch {
    public static PendingResult zzh(Object value) {
        PendingResult future = new PendingResult();
        future.i(value);
        return future;
    }
}
