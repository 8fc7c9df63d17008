/*
 * Runs one of three delayed jobs, chosen by the constructor that built the task: an
 * engagement-timer tick, an upload start, or a trigger broadcast to one app. Each constructor
 * fixes kind and stores its non-null owner in target, and run() casts target back according to
 * kind. Scheduling and cancelling come from DelayedTask and the Host passed to the constructor.
 */
package app.support2;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import compat.ApiCompat;
import j$.util.Objects;
import com.google.android.gms.common.util.DefaultClock;

public final class AppTask extends DelayedTask {
    /**
     * Set only by the constructors, to 0, 1 or 2; run() treats any value other than 0 and 1 as the
     * engine case.
     */
    public final int kind;
    public final Object target;

    public AppTask(EngagementTimer engagementTimer, Host host) {
        super(host);
        this.kind = 0;
        Objects.requireNonNull(engagementTimer);
        this.target = engagementTimer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EngagementTimer engagementTimer = (EngagementTimer) this.target;
                MainThreadHelper helper = engagementTimer.session;
                helper.checkOnWorkerThread();
                AppComponent component = helper.component;
                // getClass() only fails fast with a NullPointerException if clock is null; the
                // time itself is read from SystemClock.
                component.clock.getClass();
                // This is an unforced record that sends its event; EngagementTimer reschedules
                // this same task only when at least 1000 ms have passed since the last exposure
                // start.
                engagementTimer.recordEngagement(SystemClock.elapsedRealtime(), false, false);
                ExposureTracker exposureTracker = component.exposureTracker;
                AppComponent.requireInitialized(exposureTracker);
                component.clock.getClass();
                exposureTracker.recordExposure(SystemClock.elapsedRealtime());
                return;
            case 1:
                UploadScheduler uploadScheduler = (UploadScheduler) this.target;
                uploadScheduler.prepare();
                DiagnosticsHub logger = uploadScheduler.component.logger;
                AppComponent.requireInitialized(logger);
                logger.debug.log("Starting upload from DelayedRunnable");
                uploadScheduler.uploader.upload();
                return;
            default:
                Engine engine = (Engine) this.target;
                engine.getWorker().assertWorkerThread();
                // Handles one package per run; pollFirst returns null on an empty queue, which
                // skips the broadcast but still reaches scheduleNextTrigger.
                String packageName = engine.pendingTriggerPackages.pollFirst();
                if (packageName != null) {
                    ((DefaultClock) engine.getClock()).getClass();
                    engine.lastTriggerTime = SystemClock.elapsedRealtime();
                    engine.getLogger().debug.logValue(packageName, "Sending trigger URI notification to app");
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    intent.setPackage(packageName);
                    Context context = engine.app.context;
                    int sdk = Build.VERSION.SDK_INT;
                    // Below API 34 a plain broadcast is sent; from API 34 on, the broadcast
                    // carries BroadcastOptions set up by ApiCompat.
                    if (sdk < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        context.sendBroadcast(intent);
                    } else {
                        BroadcastOptions options = ApiCompat.configureOptions(BroadcastOptions.makeBasic());
                        ApiCompat.sendBroadcast(context, intent, options.toBundle());
                    }
                }
                engine.scheduleNextTrigger();
                return;
        }
    }

    public AppTask(UploadScheduler uploadScheduler, Host host) {
        super(host);
        this.kind = 1;
        Objects.requireNonNull(uploadScheduler);
        this.target = uploadScheduler;
    }

    public AppTask(Engine engine, Host host) {
        super(host);
        this.kind = 2;
        Objects.requireNonNull(engine);
        this.target = engine;
    }
}
