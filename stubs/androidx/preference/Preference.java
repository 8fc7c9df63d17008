// Stand-in for androidx.preference.Preference: holds its context (a).
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context a;

    public Preference(Context context) {
        this.a = context;
    }

    public Context getContext() {
        return this.a;
    }
}
