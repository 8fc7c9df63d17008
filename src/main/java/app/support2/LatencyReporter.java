/*
 * Puts the latency, keyed by name, into the reporter's latencies.
 */
package app.support2;

import com.google.android.gms.internal.ads.zzdrw;

public final class LatencyReporter {
    public static void recordLatency(zzdrw reporter, String name, long millis) {
        reporter.latencies.put(name, millis);
    }
}
