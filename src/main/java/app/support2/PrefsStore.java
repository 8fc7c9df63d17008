/*
 * Component that hands out the app's private shared preferences and two typed preferences over
 * them.
 */
package app.support2;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore extends ComponentBase {
    public final BooleanPreference backgrounded = new BooleanPreference(this, "backgrounded");
    public final LongPreference engagementTime = new LongPreference(this, "last_engagement_time");

    public PrefsStore(AppComponent component) {
        super(component);
    }

    public AppComponent getService() {
        return this.component;
    }

    public SharedPreferences preferences() {
        // Looked up on every call rather than cached here; the platform returns the same instance
        // each time, and MODE_PRIVATE limits the file to this app.
        return this.component.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
