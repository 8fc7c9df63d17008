/*
 * Keeps logged events in memory and hands them to the backend in one batch per upload, and writes
 * user properties to the engine's database under the app's package name. The events list is the
 * shared buffer: logEvent appends under its lock and upload copies and clears it under the same
 * lock, so no event is sent twice or lost between the two.
 */
package app.support2;

import android.os.Bundle;
import android.util.Pair;

import backend.MeasurementBackend;

import java.util.ArrayList;
import java.util.List;

public final class EventLogger extends ComponentBase {
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public EventLogger(AppComponent component) {
        super(component);
    }

    public void logEvent(String origin, String name, Bundle params) {
        // The copy keeps later changes to the caller's bundle out of the queued event; origin is
        // added under key _o.
        Bundle event = new Bundle(params);
        event.putString("_o", origin);
        synchronized (this.events) {
            this.events.add(Pair.create(name, event));
        }
        this.component.diagnostics.verbose.logValue(name, "Logging event");
    }

    public void applyUserProperty(long timestamp, Object value, String origin, String name) {
        Engine engine = this.component.engine;
        engine.ensureInitialized();
        engine.database.putUserProperty(this.component.context.getPackageName(), origin, name, value, timestamp);
    }

    /** Sends the logged events to the backend and forgets them. */
    public void upload() {
        List<Pair<String, Bundle>> batch;
        synchronized (this.events) {
            batch = new ArrayList<>(this.events);
            this.events.clear();
        }
        MeasurementBackend.upload(this.component.context.getPackageName(), batch);
    }
}
