// Stand-in for the ads SDK's intent logger: counts the logged launches and keeps the latencies reported.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class zzdrw {
    public int launches;
    public final Map<String, Long> latencies = new HashMap<>();
}
