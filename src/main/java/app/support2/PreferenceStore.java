/*
 * Engine part whose initTime reads and writes first_init_time in the app's shared preferences.
 */
package app.support2;

public final class PreferenceStore extends EnginePart {
    public final LongPreference initTime;

    public PreferenceStore(Engine engine) {
        super(engine);
        this.initTime = new LongPreference(engine.app.prefs, "first_init_time");
    }
}
