// Stand-in for the Firebase app: its application context, usable until deleted.
package appcore;

import android.content.Context;

public final class AppInstance {
    public final Context appContext;
    public boolean deleted;

    public AppInstance(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
