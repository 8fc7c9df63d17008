/*
 * Builds and owns one instance of each measurement part, sharing an application context and clock
 * among them. The constructor creates the parts in a fixed order and passes itself to each, and
 * start initializes each part it wraps before the next one is built. requireInitialized rejects a
 * null part and otherwise defers to that part's own checkInitialized.
 */
package app.support2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class AppComponent implements Host {
    public final Context context;
    /**
     * Field initializers run before the constructor body, so the clock is already set when the
     * first part receives this.
     */
    public final Clock clock = DefaultClock.getInstance();
    public final DiagnosticsHub diagnostics;
    public final DiagnosticsHub logger;
    public final TaskExecutor executor;
    public final Config config;
    public final PrefsStore prefs;
    public final Utils utils;
    public final ScreenTracker screenTracker;
    public final EventLogger eventLogger;
    public final ExposureTracker exposureTracker;
    public final UploadScheduler uploadScheduler;
    public final MainThreadHelper mainThreadHelper;
    public final Engine engine;
    public final EventManager eventManager;
    public final ServiceClient serviceClient;
    public final TriggerRegistrar triggerRegistrar;

    /**
     * Each part gets this while the constructor is still running. A part that read, during its own
     * construction, a field assigned on a later line would see null, so the order of these lines
     * matters.
     */
    public AppComponent(Context context) {
        // Keeps the application context rather than the caller's, so the component does not hold
        // on to a shorter-lived context such as a service.
        this.context = context.getApplicationContext();
        // diagnostics and logger refer to the same instance.
        this.diagnostics = this.logger = start(new DiagnosticsHub(this));
        this.executor = start(new TaskExecutor(this));
        this.config = start(new Config(this));
        this.prefs = start(new PrefsStore(this));
        this.utils = start(new Utils(this));
        this.screenTracker = start(new ScreenTracker(this));
        this.eventLogger = start(new EventLogger(this));
        this.exposureTracker = start(new ExposureTracker(this));
        this.uploadScheduler = start(new UploadScheduler(this));
        this.mainThreadHelper = start(new MainThreadHelper(this));
        // engine is constructed without start, so initialize is not called on it here.
        this.engine = new Engine(this);
        this.eventManager = start(new EventManager(this));
        this.serviceClient = start(new ServiceClient(this));
        this.triggerRegistrar = start(new TriggerRegistrar(this));
    }

    private static <T extends ComponentBase> T start(T part) {
        part.initialize();
        return part;
    }

    public ServiceClient service() {
        return this.serviceClient;
    }

    @Override
    public TaskExecutor getExecutor() {
        return this.executor;
    }

    /** Collection is on unless the manifest's firebase_analytics_collection_enabled meta-data turns it off. */
    public boolean isEnabled() {
        try {
            Bundle metaData = this.context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null || metaData.getBoolean("firebase_analytics_collection_enabled", true);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup falls back to enabled, the same as missing meta-data.
            return true;
        }
    }

    public DiagnosticsHub getLog() {
        return this.logger;
    }

    public static void requireInitialized(ComponentBase part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
        part.checkInitialized();
    }
}
