/*
 * Reads and writes one long under a fixed key in the store's shared preferences; a key never set
 * reads as 0.
 */
package app.support2;

public final class LongPreference {
    private final PrefsStore store;
    private final String key;

    public LongPreference(PrefsStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public long get() {
        return this.store.preferences().getLong(this.key, 0L);
    }

    public void set(long value) {
        this.store.preferences().edit().putLong(this.key, value).apply();
    }
}
