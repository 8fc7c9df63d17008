/*
 * Remembers the current screen and, when asked, logs a screen_view event with origin auto.
 */
package app.support2;

import android.os.Bundle;

public final class ScreenTracker extends ComponentBase {
    /**
     * Volatile so a screen set on one thread is seen by readers on another.
     */
    private volatile ScreenInfo currentScreen;

    public ScreenTracker(AppComponent component) {
        super(component);
    }

    public ScreenInfo getCurrentScreen(boolean report) {
        // Returns null when report is false, even if a screen is set.
        return report ? this.currentScreen : null;
    }

    public void logScreenView(ScreenInfo screen, ScreenInfo previous, long timestamp, boolean logEvent, Bundle params) {
        this.currentScreen = screen;
        if (logEvent) {
            Utils.addScreenParams(screen, params, true);
            this.component.eventLogger.logEvent("auto", "screen_view", params);
        }
    }
}
