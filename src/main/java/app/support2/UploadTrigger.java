/*
 * Holds only the AppComponent passed in and has no behavior of its own.
 */
package app.support2;

public final class UploadTrigger {
    public final AppComponent component;

    public UploadTrigger(AppComponent component) {
        this.component = component;
    }
}
