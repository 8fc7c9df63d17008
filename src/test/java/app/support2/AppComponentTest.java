/*
 * Exercises AppComponent under Robolectric by pushing work onto the component's own executor and
 * advancing the shadowed main looper. Each test builds a fresh component around the test
 * Application and sends jobs through onWorker so they run on the executor's thread. It then reads
 * shared state: the event logger's list, the FA log tag, preferences, broadcasts and engine
 * fields. Timed behaviour is advanced with idle. idle first lets the main looper post delayed
 * work, then waits for a no-op queued behind that work, so assertions see its effects.
 */
package app.support2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import backend.MeasurementBackend;
import billing.BillingConnection;
import billing.BillingResults;
import billing.PlayBillingService;
import compat.Callback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    /**
     * JUnit creates a new test instance per method, so each test gets its own component built on
     * the Robolectric application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppComponent component = new AppComponent(app);

    /**
     * Blocks for the job's result from the executor. A job running past 10 seconds fails with
     * TimeoutException, and an exception thrown inside the job comes back wrapped in
     * ExecutionException.
     */
    private Object onWorker(Callable<?> job) throws Exception {
        return component.executor.submit(job).get(10, TimeUnit.SECONDS);
    }

    /**
     * Wraps a result-less job as a Callable returning null, so it goes through the same executor
     * path and timeout.
     */
    private void onWorker(Runnable job) throws Exception {
        onWorker(() -> {
            job.run();
            return null;
        });
    }

    /** Lets delayed tasks post from the main looper, then waits until the worker has run them. */
    private void idle(long millis) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        onWorker(() -> null);
    }

    /**
     * Copies the events while holding the list's lock, so assertions work on a snapshot the worker
     * cannot change mid-check.
     */
    private List<Pair<String, Bundle>> events() {
        synchronized (component.eventLogger.events) {
            return new ArrayList<>(component.eventLogger.events);
        }
    }

    /**
     * Matches by substring anywhere in a message under the FA tag, so tests may check only a
     * prefix of a longer log line.
     */
    private boolean logged(String text) {
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void screenViewThenEngagementTickLogsBothAndReschedules() throws Exception {
        Bundle params = new Bundle();
        params.putString("screen_name", "Home");
        params.putString("screen_class", "HomeActivity");
        params.putString("extra", "x");
        // Sets the current screen to HomeActivity/Home with id 7. The later assertions show that
        // screen_name and screen_class are stripped from the params, while extra passes through
        // and the name reappears as _sn.
        onWorker(new ScreenTask(component.screenTracker, params, new ScreenInfo("HomeActivity", "Home", 7L), null, 1L));
        // Five seconds of main-looper time pass before the tick, which is why the first _e reports
        // an _et of 5000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Runs the engagement timer's task directly on the worker instead of waiting for it to
        // fire.
        onWorker(component.mainThreadHelper.engagementTimer.task);
        // Advancing an hour lets the rescheduled tick fire, logging a second _e whose _et covers
        // that whole hour.
        idle(3600000L);

        List<Pair<String, Bundle>> events = events();
        assertEquals("screen_view", events.get(0).first);
        Bundle screenView = events.get(0).second;
        assertFalse(screenView.containsKey("screen_name") || screenView.containsKey("screen_class"));
        assertEquals("x", screenView.getString("extra"));
        assertEquals("Home", screenView.getString("_sn"));
        assertEquals("_e", events.get(1).first);
        assertEquals(5000L, events.get(1).second.getLong("_et"));
        assertEquals("HomeActivity", events.get(1).second.getString("_sc"));
        assertEquals("auto", events.get(1).second.getString("_o"));
        assertEquals("_e", events.get(2).first);
        assertEquals(3600000L, events.get(2).second.getLong("_et"));
        // After a tick the exposure start is moved to the current elapsed time, so the next
        // measurement starts from zero.
        assertEquals(SystemClock.elapsedRealtime(), component.exposureTracker.exposureStart);
        // The tick also writes last_engagement_time into the component's preferences.
        assertTrue(component.prefs.preferences().getLong("last_engagement_time", 0) > 0);
    }

    @Test
    public void engagementUnder1000MsIsDroppedUnlessForcedAndSkipLogsNothing() throws Exception {
        EngagementTimer timer = component.mainThreadHelper.engagementTimer;
        // Offsets are added to the timer's own start so the durations are exact: 999, 1000 and
        // 1200 ms.
        long start = timer.exposureStart;
        // 999 ms is under the 1000 ms threshold, so this call returns false and logs the drop
        // message with the time.
        assertEquals(false, onWorker(() -> timer.recordEngagement(start + 999, false, false)));
        // A dropped engagement leaves the exposure start unchanged.
        assertEquals(start, timer.exposureStart);
        assertTrue(logged("Screen exposed for less than 1000 ms. Event not sent. time: 999"));
        // At 1000 ms with the second flag set, the call returns true but logs no event.
        assertEquals(true, onWorker(() -> timer.recordEngagement(start + 1000, false, true)));
        assertTrue(events().isEmpty());
        // With that flag set, lastRecorded still holds the original start.
        assertEquals(start, timer.lastRecorded);
        // With the first flag true and the second false, the 1200 ms is logged as the _et of the
        // first event.
        assertEquals(true, onWorker(() -> timer.recordEngagement(start + 1200, true, false)));
        assertEquals(1200L, events().get(0).second.getLong("_et"));
    }

    @Test
    public void uploadTaskSendsLoggedEventsToTheBackend() throws Exception {
        Bundle params = new Bundle();
        params.putLong("value", 3L);
        // Logs the event on the worker, like every other logger call here, so it is queued before
        // the upload runs.
        onWorker(() -> component.eventLogger.logEvent("app", "purchase", params));
        // Schedules the upload 100 ms out; idle(100) advances exactly that far so the delayed
        // runnable posts and the worker sends the queued events.
        component.uploadScheduler.schedule(100);
        idle(100);
        // Only the last upload for the package is checked, so any earlier entries under the same
        // key do not affect the test.
        List<Pair<String, Bundle>> uploaded = MeasurementBackend.uploads.get(app.getPackageName());
        assertEquals("purchase", uploaded.get(uploaded.size() - 1).first);
        assertEquals(3L, uploaded.get(uploaded.size() - 1).second.getLong("value"));
        // After a successful upload the logger's event list is empty.
        assertTrue(events().isEmpty());
        assertTrue(logged("Starting upload from DelayedRunnable"));
    }

    @Test
    public void triggerTaskNotifiesOnePackagePerRunThenTheNext() throws Exception {
        Engine engine = component.engine;
        engine.pendingTriggerPackages.add("com.example.one");
        engine.pendingTriggerPackages.add("com.example.two");
        // One AppTask run broadcasts to only the first pending package and leaves the second
        // queued.
        onWorker(new AppTask(engine, component));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE", sent.get(0).getAction());
        assertEquals("com.example.one", sent.get(0).getPackage());
        // idle(0) runs the work the task posted without advancing time; that work broadcasts to
        // the second package and empties the queue.
        idle(0);
        assertEquals("com.example.two", shadowOf(app).getBroadcastIntents().get(1).getPackage());
        assertTrue(engine.pendingTriggerPackages.isEmpty());
    }

    @Test
    public void mainThreadHelperIsEnabledAndMakesOneMainLooperHandlerOnTheWorker() throws Exception {
        MainThreadHelper helper = component.mainThreadHelper;
        assertFalse(helper.isDisabled());
        helper.checkInitialized();
        // ensureHandler runs on the worker both times. The second call keeps the first handler,
        // and that handler is bound to the main looper.
        onWorker(helper::ensureHandler);
        Object first = helper.handler;
        onWorker(helper::ensureHandler);
        assertSame(first, helper.handler);
        assertSame(Looper.getMainLooper(), helper.handler.getLooper());
        // Called from the test thread instead of the worker, ensureHandler throws
        // IllegalStateException.
        try {
            helper.ensureHandler();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void tasksRunHighPriorityFirstThenInOrderAndFailuresAreLoggedByName() throws Exception {
        TaskExecutor executor = component.executor;
        // The gate keeps the worker busy, so the next three tasks all wait in the queue before any
        // of them runs.
        CountDownLatch gate = new CountDownLatch(1);
        List<String> order = new ArrayList<>();
        executor.execute(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        executor.execute(() -> order.add("a"));
        // Passing true makes this task high priority, so it runs before a and b even though it was
        // queued between them.
        executor.enqueue(new PrioritizedTask(executor, () -> order.add("high"), true, "high"));
        executor.execute(() -> order.add("b"));
        gate.countDown();
        // The no-op returns only after the queued tasks have run, so order is complete when
        // checked.
        onWorker(() -> null);
        assertEquals(List.of("high", "a", "b"), order);

        // When a task throws, its future reports ExecutionException and the executor logs the
        // task's name followed by the exception class and message.
        PrioritizedTask task = new PrioritizedTask(executor, () -> {
            throw new IllegalArgumentException("boom");
        }, false, "Upload task failed");
        executor.enqueue(task);
        try {
            task.get(10, TimeUnit.SECONDS);
            fail();
        } catch (ExecutionException expected) {
        }
        assertTrue(logged("Upload task failed: java.lang.IllegalArgumentException: boom"));
        // Comparing a task with itself returns 0 and logs the shared-index message with that
        // task's sequence number.
        assertEquals(0, task.compareTo(task));
        assertTrue(logged("Two tasks share the same index. index: " + task.sequence));
    }

    @Test
    public void aUserPropertySetByScreenTaskIsFoundByTheQueries() throws Exception {
        String appId = app.getPackageName();
        ServiceBinder binder = new ServiceBinder(component.engine);
        // These ScreenTasks store user properties by origin, name, value and set timestamp:
        // favorite under app and level under auto.
        onWorker(new ScreenTask(component.eventLogger, "app", "favorite", "blue", 42L));
        onWorker(new ScreenTask(component.eventLogger, "auto", "level", 3L, 43L));
        // Kinds 0 and 1 must give the same answers, both for an origin query and for a name-only
        // filter.
        for (int kind = 0; kind < 2; kind++) {
            List<Bundle> rows = (List<Bundle>) onWorker(new QueryCallable(binder, appId, "app", null, kind));
            assertEquals(1, rows.size());
            assertEquals("favorite", rows.get(0).getString("name"));
            assertEquals("blue", rows.get(0).getString("value"));
            assertEquals(42L, rows.get(0).getLong("set_timestamp"));
            Bundle filter = new Bundle();
            filter.putString("name", "level");
            // Filtering by name alone finds level even though it was set under a different origin.
            rows = (List<Bundle>) onWorker(new BundleCallable(binder, new AppInfo(appId), filter, kind));
            assertEquals(3L, rows.get(0).getLong("value"));
        }
        // A null origin returns every property of the app, so both rows count.
        assertEquals(2, ((List<?>) onWorker(new QueryCallable(binder, appId, null, null, 0))).size());
        // Setting a null value removes the property, so the app-origin query comes back empty.
        onWorker(new ScreenTask(component.eventLogger, "app", "favorite", null, 44L));
        assertTrue(((List<?>) onWorker(new QueryCallable(binder, appId, "app", null, 0))).isEmpty());
    }

    @Test
    public void conditionalPropertiesAreQueriedByAppOriginAndName() throws Exception {
        ServiceBinder binder = new ServiceBinder(component.engine);
        // Rows go straight into the conditional_properties table on the worker, after the engine
        // has been initialised.
        onWorker(() -> {
            component.engine.ensureInitialized();
            for (String[] row : new String[][] {{"app1", "o", "a"}, {"app1", "o", "b"}, {"app2", "o", "a"}}) {
                ContentValues values = new ContentValues();
                values.put("app_id", row[0]);
                values.put("origin", row[1]);
                values.put("name", row[2]);
                component.engine.database.getDatabase().insert("conditional_properties", null, values);
            }
        });
        // Kind 2 filters by app and origin, kind 3 by app and name.
        assertEquals(2, ((List<?>) onWorker(new QueryCallable(binder, "app1", "o", null, 2))).size());
        List<Bundle> rows = (List<Bundle>) onWorker(new QueryCallable(binder, "app1", null, "b", 3));
        assertEquals(1, rows.size());
        assertEquals("b", rows.get(0).getString("name"));
        // An app with no rows yields an empty list, not null.
        assertTrue(((List<?>) onWorker(new QueryCallable(binder, "app3", null, null, 2))).isEmpty());
    }

    @Test
    public void screenOwnerClaimsFollowTheOwnerRule() throws Exception {
        ServiceBinder binder = new ServiceBinder(component.engine);
        Engine engine = component.engine;
        // The binder's ScreenTask claims the screen for ownerA with a name, a class and id 5.
        onWorker(new ScreenTask(binder, "Home", "ownerA", "HomeActivity", 5L));
        assertEquals("ownerA", engine.screenOwner);
        assertEquals("Home", engine.screenInfo.screenName);
        assertEquals("HomeActivity", engine.screenInfo.screenClass);
        // A clear from ownerB is ignored while ownerA holds the screen, so owner and info stay as
        // they were.
        onWorker(new ScreenTask(binder, null, "ownerB", null, 6L));
        assertEquals("ownerA", engine.screenOwner);
        assertEquals("Home", engine.screenInfo.screenName);
        // A clear from ownerA itself keeps ownerA as owner but sets screenInfo to null.
        onWorker(new ScreenTask(binder, null, "ownerA", null, 7L));
        assertEquals("ownerA", engine.screenOwner);
        assertNull(engine.screenInfo);
        // After that clear, ownerB's claim with full info takes over, including id 8.
        onWorker(new ScreenTask(binder, "Cart", "ownerB", "CartActivity", 8L));
        assertEquals("ownerB", engine.screenOwner);
        assertEquals(8L, engine.screenInfo.screenId);
    }

    @Test
    public void billingCallGetsTheStandInsUnpaidAnswerOrReportsTheFailureCode() throws Exception {
        List<Object> answers = new ArrayList<>();
        // Failures reach this callback and are recorded as response code and reason joined by a
        // slash. Results go to answers::add directly.
        Callback callback = (result, reason) -> answers.add(result.responseCode + "/" + reason);
        BillingConnection connection = new BillingConnection(app, "7.0.0", "client");
        // With no service set, the call returns null and reports DISCONNECTED with reason 119.
        assertNull(new QueryCallable(connection, callback, null, answers::add).call());
        connection.service = new PlayBillingService();
        // With a PlayBillingService attached, its answer 3 goes to the result consumer instead of
        // the callback.
        new QueryCallable(connection, callback, null, answers::add).call();
        // A DeadObjectException maps to DISCONNECTED; the IllegalStateException below maps to
        // ERROR. Both carry reason 74.
        connection.service = (version, pkg, extras, binder) -> {
            throw new DeadObjectException();
        };
        new QueryCallable(connection, callback, null, answers::add).call();
        connection.service = (version, pkg, extras, binder) -> {
            throw new IllegalStateException();
        };
        new QueryCallable(connection, callback, null, answers::add).call();
        int disconnected = BillingResults.DISCONNECTED.responseCode;
        assertEquals(List.of(disconnected + "/119", 3, disconnected + "/74", BillingResults.ERROR.responseCode + "/74"), answers);
    }
}
