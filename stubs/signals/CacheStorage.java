// Stand-in for the ads disk cache store: a SharedPreferences file opened on first use.
package signals;

import android.content.Context;
import android.content.SharedPreferences;

public final class CacheStorage {
    public final Object lock = new Object();
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    private final Context context;
    private final String name;

    public CacheStorage(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void ensureLoaded() {
        synchronized (lock) {
            if (editor == null) {
                preferences = context.getSharedPreferences(name, 0);
                editor = preferences.edit();
            }
        }
    }
}
