// Stand-in for an ads disk cache write: the cache and the key to write under.
package signals;

public final class CacheWriteRequest {
    public final DiskCache cache;
    public final String key;

    public CacheWriteRequest(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
    }
}
