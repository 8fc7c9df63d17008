// Stand-in for the Firebase app: its application context, name and options, usable until deleted; apps by name.
package appcore;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppInstance {
    /**
     * Keys are names exactly as given. FirebaseApp trims surrounding whitespace from names first,
     * so " a" and "a" are one app there but two here.
     */
    public static final Map<String, AppInstance> apps = new HashMap<>();
    public final Context appContext;
    public boolean deleted;
    public String name;
    public AppOptions options;

    public AppInstance(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static synchronized AppInstance getInstance(String name) {
        AppInstance app = apps.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return app;
    }

    public static synchronized AppInstance initialize(Context context, String name, AppOptions options) {
        if (apps.containsKey(name)) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        AppInstance app = new AppInstance(context);
        app.name = name;
        app.options = options;
        apps.put(name, app);
        return app;
    }

    public synchronized void delete() {
        deleted = true;
        apps.remove(name);
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
