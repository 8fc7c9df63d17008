/*
 * Keeps only the latest exposure time; each call overwrites the last.
 */
package app.support2;

public final class ExposureTracker extends ComponentBase {
    public long exposureStart;

    public ExposureTracker(AppComponent component) {
        super(component);
    }

    public void recordExposure(long time) {
        this.exposureStart = time;
    }
}
