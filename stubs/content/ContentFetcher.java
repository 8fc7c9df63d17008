// Stand-in for the ads content fetcher: content older than its lifetime is stale; the monitor does the fetching.
package content;

import com.google.android.gms.internal.ads.zzazj;

public final class ContentFetcher {
    public final Object lock = new Object();
    public final boolean enabled;
    public zzazj monitor;
    public String content;
    public long fetchedAtMillis;
    public long lifetimeMillis = 3600000L;

    public ContentFetcher(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean hasContent() {
        return content != null;
    }

    public boolean isFresh() {
        return System.currentTimeMillis() - fetchedAtMillis < lifetimeMillis;
    }
}
