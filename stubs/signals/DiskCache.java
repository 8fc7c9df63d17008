// Stand-in for the ads disk cache: its store, whether caching is off, and the response form it stores.
package signals;

public final class DiskCache {
    public final CacheStorage storage;
    private final boolean disabled;

    public DiskCache(CacheStorage storage, boolean disabled) {
        this.storage = storage;
        this.disabled = disabled;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public static String normalize(String response) {
        return response.trim();
    }
}
