/*
 * Ties an app component to its database, preferences and controller parts and queues trigger work.
 * The database is created lazily by ensureInitialized, which query needs to have run; runPending
 * must run on the worker thread and uploads only once the initialized flag is set.
 * scheduleNextTrigger starts one reused AppTask whenever trigger packages are waiting.
 */
package app.support2;

import android.os.Bundle;

import com.google.android.gms.common.util.Clock;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Engine {
    public final AppComponent app;
    public final ArrayDeque<String> pendingTriggerPackages = new ArrayDeque<>();
    public long lastTriggerTime;
    public String screenOwner;
    public ScreenInfo screenInfo;
    public Database database;
    private AppTask triggerTask;
    public final AtomicBoolean initialized = new AtomicBoolean();
    public final ConfigProvider configProvider = new ConfigProvider(this);
    public ControllerCallbacks callbacks;
    public PreferenceStore preferences;
    public ControllerCache cache;
    public ControllerBinding binding;
    public ControllerSession session;
    public ControllerDispatcher dispatcher;
    /**
     * Both counts are kept by EnginePart: each part's constructor raises expectedCount and each
     * part's initialize raises initializedCount.
     */
    public int initializedCount;
    public int expectedCount;

    public Engine(AppComponent app) {
        this.app = app;
    }

    public TaskExecutor getWorker() {
        return this.app.executor;
    }

    public Clock getClock() {
        return this.app.clock;
    }

    public DiagnosticsHub getLogger() {
        return this.app.diagnostics;
    }

    public Config config() {
        return this.app.config;
    }

    /** Once set up, uploads the events that wait. */
    public void runPending() {
        getWorker().checkOnWorkerThread();
        if (this.initialized.get()) {
            this.app.eventLogger.upload();
        }
    }

    /**
     * Synchronized so concurrent callers create at most one Database; once it is set, later calls
     * return at once.
     */
    public synchronized void ensureInitialized() {
        if (this.database == null) {
            this.database = new Database(this);
            this.database.initialize();
        }
    }

    public static void checkReady(ComponentBase part) {
        AppComponent.requireInitialized(part);
    }

    /** The app's user properties, narrowed by the bundle's origin and name when it holds them. */
    public List<Bundle> query(AppInfo appInfo, Bundle bundle) {
        // The database field is null until ensureInitialized runs, so calling this first throws
        // NullPointerException.
        return this.database.getUserProperties(appInfo.appId, bundle.getString("origin"), bundle.getString("name"));
    }

    /** Sends the next pending trigger notification from the worker, if one waits. */
    public void scheduleNextTrigger() {
        if (this.pendingTriggerPackages.isEmpty()) {
            return;
        }
        if (this.triggerTask == null) {
            // The task is created once and reused, so repeated calls reschedule the same task with
            // a delay of 0.
            this.triggerTask = new AppTask(this, this.app);
        }
        this.triggerTask.schedule(0);
    }
}
