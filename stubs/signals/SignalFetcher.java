// Stand-in for an ads signal fetcher: its callback receives the signal future (zzb).
package signals;

import futures.PendingResult;

public final class SignalFetcher {
    public final Callback callback = new Callback();

    public static final class Callback {
        public PendingResult received;

        public void zzb(PendingResult future) {
            received = future;
        }
    }
}
