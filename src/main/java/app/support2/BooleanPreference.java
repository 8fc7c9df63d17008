/*
 * Reads and writes one boolean under a fixed key in the store's shared preferences; a key never
 * set reads as false.
 */
package app.support2;

public final class BooleanPreference {
    private final PrefsStore store;
    private final String key;

    public BooleanPreference(PrefsStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public boolean get() {
        return this.store.preferences().getBoolean(this.key, false);
    }

    public void set(boolean value) {
        this.store.preferences().edit().putBoolean(this.key, value).apply();
    }
}
