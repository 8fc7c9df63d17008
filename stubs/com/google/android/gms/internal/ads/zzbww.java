// Stand-in for a rewarded ad load callback: keeps the load error code it was told (zze).
package com.google.android.gms.internal.ads;

public class zzbww {
    public int failedCode = -1;

    public void zze(int code) {
        failedCode = code;
    }
}
