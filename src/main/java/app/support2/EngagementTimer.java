/*
 * Measures how long the current screen has been exposed, logs that span as an engagement event,
 * then re-arms an AppTask so the measurement repeats. exposureStart and lastRecorded hold
 * elapsedRealtime() readings. recordEngagement must run on the worker thread after initialization.
 */
package app.support2;

import android.os.Bundle;
import android.os.SystemClock;

import j$.util.Objects;

public final class EngagementTimer {
    public long exposureStart;
    public long lastRecorded;
    public final AppTask task;
    public final MainThreadHelper session;

    public EngagementTimer(MainThreadHelper mainThreadHelper) {
        Objects.requireNonNull(mainThreadHelper);
        this.session = mainThreadHelper;
        AppComponent component = mainThreadHelper.component;
        this.task = new AppTask(this, component);
        component.clock.getClass();
        // Both marks start at construction time; the task is created here but not scheduled.
        this.lastRecorded = this.exposureStart = SystemClock.elapsedRealtime();
    }

    /**
     * Example without force, starting from exposureStart 5000 and lastRecorded 2000. At time 5800
     * the 800 ms span is under 1000, so the method returns false and keeps both marks and the
     * schedule. At time 7000 it passes: it sends _et = 7000 − 2000 = 5000, sets lastRecorded and
     * exposureStart to 7000, and reschedules. With skipEvent, _et stays time − exposureStart,
     * lastRecorded is kept, and no _e event is logged.
     */
    public final boolean recordEngagement(long time, boolean force, boolean skipEvent) {
        MainThreadHelper mainThreadHelper = this.session;
        mainThreadHelper.checkOnWorkerThread();
        mainThreadHelper.checkInitialized();
        AppComponent component = mainThreadHelper.component;
        if (component.isEnabled()) {
            PrefsStore prefs = component.prefs;
            AppComponent.requireInitialized(prefs);
            component.clock.getClass();
            prefs.engagementTime.set(System.currentTimeMillis());
        }
        long elapsed = time - this.exposureStart;
        if (!force && elapsed < 1000) {
            AppComponent.requireInitialized(component.logger);
            component.logger.debug.logValue(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        if (!skipEvent) {
            elapsed = time - this.lastRecorded;
            this.lastRecorded = time;
        }
        AppComponent.requireInitialized(component.logger);
        component.logger.debug.logValue(elapsed, "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", elapsed);
        boolean reportScreen = !component.config.isLocalOnly();
        ScreenTracker screenTracker = component.screenTracker;
        AppComponent.requireInitialized(screenTracker);
        Utils.addScreenParams(screenTracker.getCurrentScreen(reportScreen), bundle, true);
        if (!skipEvent) {
            EventLogger eventLogger = component.eventLogger;
            AppComponent.requireInitialized(eventLogger);
            eventLogger.logEvent("auto", "_e", bundle);
        }
        this.exposureStart = time;
        AppTask appTask = this.task;
        appTask.cancel();
        appTask.schedule(((Long) FlagRegistry.engagementInterval.get(null)).longValue());
        return true;
    }
}
