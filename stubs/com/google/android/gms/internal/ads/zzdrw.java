// Stand-in for the ads SDK's intent logger: counts the logged launches.
package com.google.android.gms.internal.ads;

public final class zzdrw {
    public int launches;
}
