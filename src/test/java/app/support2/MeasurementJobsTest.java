/*
 * Robolectric tests that drive measurement jobs through ActionRunnable with different targets and
 * kind numbers on one AppComponent per test. They then check the effects on the database,
 * preferences, service client, FA log lines and the MeasurementBackend.uploads map. Work that has
 * to happen on the component's worker goes through onWorker, which blocks for up to five seconds,
 * while waitFor polls for effects that finish asynchronously. Some tests change the statics
 * zzoy.zzac, zzqc.zza and zzpq.zzd; these are reset after every test, and the upload map is
 * cleared before every test.
 */
package app.support2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import app.intent.ActionRunnable;
import backend.MeasurementBackend;
import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.internal.measurement.zzpq;
import com.google.android.gms.internal.measurement.zzqc;
import connection.ConnectionStatus;
import setup.SetupToken;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test instance for each test method, so only static fields can carry
     * state from one test to the next.
     */
    private final AppComponent component = new AppComponent(app);
    private final String pkg = app.getPackageName();

    @Before
    public void setUp() {
        // uploads is static and keyed by package name, so it would pile up across tests if it were
        // not cleared here.
        MeasurementBackend.uploads.clear();
    }

    @After
    public void tearDown() {
        // Puts the three global settings back to 60000, false and 500, so one test's reconnect
        // delay, flag or latency cannot change the next test.
        zzoy.zzac = 60000L;
        zzqc.zza = false;
        zzpq.zzd = 500L;
    }

    /**
     * Submitting to the component's executor and blocking on get runs the task on the worker
     * thread; a thrown failure comes back wrapped in ExecutionException, and a task still running
     * after 5 seconds fails with TimeoutException.
     */
    private void onWorker(Runnable task) throws Exception {
        component.executor.submit(() -> {
            task.run();
            return null;
        }).get(5, TimeUnit.SECONDS);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks every 10 ms for at most 500 rounds, about 5 seconds, then asserts, so a condition
        // that is never met fails the test instead of hanging it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static boolean logged(String text) {
        // Searches every message logged under tag FA for the substring.
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void setupPurgesOldTriggerUrisAndUploads() throws Exception {
        Engine engine = component.engine;
        SQLiteDatabase db = new Database(engine).getDatabase();
        long now = System.currentTimeMillis();
        // One row is one minute older than 2592000000 ms (30 days) and the other is one minute
        // old; only one row survives setup, so the purge removes rows past that age.
        for (long age : new long[] {2592000000L + 60000L, 60000L}) {
            db.execSQL("INSERT INTO trigger_uris (trigger_uri, timestamp_millis) VALUES (?, ?)", new Object[] {"https://t", now - age});
        }
        // Logged before setup so that setup's upload has an event to send, and that event appears
        // as "first" at index 0.
        component.eventLogger.logEvent("app", "first", new Bundle());
        onWorker(new ActionRunnable(engine, new SetupToken()));
        assertTrue(engine.initialized.get());
        // Setup must count its initializations up to engine.expectedCount.
        assertEquals(engine.expectedCount, engine.initializedCount);
        assertTrue(engine.preferences.initTime.get() > 0);
        assertEquals(1, DatabaseUtils.queryNumEntries(engine.database.getDatabase(), "trigger_uris"));
        assertEquals("first", MeasurementBackend.uploads.get(pkg).get(0).first);

        component.eventLogger.logEvent("app", "second", new Bundle());
        // A second job, through ControllerDispatcher with false, uploads the next event, which is
        // appended at index 1 after "first".
        onWorker(new ActionRunnable(new ControllerDispatcher(engine), false));
        assertEquals("second", MeasurementBackend.uploads.get(pkg).get(1).first);
    }

    @Test
    public void disconnectAndError7777ReconnectsOtherErrorDisconnects() throws Exception {
        // Shortens the reconnect delay to 20 ms so that waitFor can see the reconnect well inside
        // its roughly 5 second window.
        zzoy.zzac = 20L;
        ServiceClient client = component.service();
        onWorker(client::connect);
        // A disconnect clears client.service; the check runs on the worker thread, where the
        // client's state is kept.
        client.handler.onServiceDisconnected(null);
        onWorker(() -> assertNull(client.service));
        onWorker(client::connect);
        // Status 7777 first clears the service and then, after the shortened delay, reconnects,
        // which waitFor detects.
        client.handler.onConnectionFailed(new ConnectionStatus(7777));
        onWorker(() -> assertNull(client.service));
        waitFor(() -> client.service != null);
        // Status 8 disconnects with no retry; the 100 ms sleep is longer than the 20 ms delay, so
        // a scheduled reconnect would already have shown up.
        client.handler.onConnectionFailed(new ConnectionStatus(8));
        onWorker(() -> { });
        Thread.sleep(100);
        assertNull(client.service);
        // Shuts down the client's scheduler so that its thread does not outlive the test.
        client.scheduler.shutdown();
    }

    private void goToBackground(String tag) throws Exception {
        // Sets the flag and the config tag, then runs a BackgroundEvent, timed 5000 ms past
        // elapsedRealtime, as kind 9 on the worker.
        zzqc.zza = true;
        component.config.tag = tag;
        BackgroundEvent event = new BackgroundEvent(component.mainThreadHelper.listener, SystemClock.elapsedRealtime() + 5000, 1234L);
        onWorker(new ActionRunnable(event, 9));
    }

    @Test
    public void backgroundStoresRecordsTellsServiceAndPicksSgtmLatency() throws Exception {
        // When the tag equals the app's own package the logged latency is 1000 ms; with another
        // package it comes from zzpq.zzd, so it is 700 once that field is set.
        goToBackground(pkg);
        assertTrue(component.prefs.backgrounded.get());
        assertTrue(component.mainThreadHelper.active);
        // Going to the background records an _e event first and sends the service a request marked
        // as backgrounded.
        assertEquals("_e", component.eventLogger.events.get(0).first);
        assertTrue(((ServiceRequest) component.service().service.requests.get(0)).backgrounded);
        assertTrue(logged("minimum latency in millis: 1000"));
        zzpq.zzd = 700L;
        goToBackground("other.package");
        assertTrue(logged("minimum latency in millis: 700"));
    }

    @Test
    public void uploadTriggerWaitsUploadDelay() throws Exception {
        component.eventLogger.logEvent("app", "queued", new Bundle());
        // Run directly on the test thread, kind 11 delays the upload on the main looper: after
        // 4999 ms nothing has been uploaded, and one more millisecond lets it happen.
        new ActionRunnable(new UploadTrigger(component), 11).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        onWorker(() -> { });
        assertNull(MeasurementBackend.uploads.get(pkg));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        waitFor(() -> MeasurementBackend.uploads.get(pkg) != null);
    }

    @Test
    public void triggerRegistration() throws Exception {
        TriggerRegistrar registrar = component.triggerRegistrar;
        // Two queued trigger URIs, one https and one http, in that order.
        registrar.queue.add(new TriggerUri("https://a.example/t", 1L));
        registrar.queue.add(new TriggerUri("http://b.example/t", 2L));
        // Without the attribution permission, kind 12 only logs that the app is not eligible.
        onWorker(new ActionRunnable(component, 12));
        assertTrue(logged("registerTrigger called but app not eligible"));

        shadowOf(app).grantPermissions("android.permission.ACCESS_ADSERVICES_ATTRIBUTION");
        onWorker(new ActionRunnable(component, 12));
        // Once the permission is granted, two attempts are made: the https URI is registered and
        // leaves the queue, the http one stays at the head, and registering is false again.
        waitFor(() -> registrar.attempts == 2);
        assertFalse(registrar.registering);
        assertEquals("http://b.example/t", registrar.queue.peek().uri);
        assertTrue(logged("Successfully registered trigger URI: https://a.example/t"));
    }

    @Test
    public void measurementJobFinishes() throws Exception {
        AppMeasurementJobService service = Robolectric.setupService(AppMeasurementJobService.class);
        // Called with null parameters, onStartJob returns true because the job carries on
        // asynchronously; waitFor then waits until the job reports that it has finished.
        assertTrue(service.onStartJob(null));
        waitFor(() -> shadowOf(service).getIsJobFinished());
        assertTrue(logged("[sgtm] AppMeasurementJobService processed"));
    }
}
