/*
 * Drives DispatchRunnable, whose first constructor argument picks the action that run performs on
 * the other two arguments. Most tests build collaborators for a few kinds and call run directly on
 * the test thread. They then inspect the state run should have changed: latencies, observers,
 * views, preferences, network registrations, billing listeners, loaders, caches, click URLs, menus
 * and futures. Apart from the executor test, effects are checked right after run returns, or by
 * waiting on a latch or future.
 */
package app.support2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.NetworkRequest;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import adclient.AdOverlay;
import adprefs.AdPreferences;
import androidx.lifecycle.B_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import appcore.AppInstance;
import asynctasks.BackgroundTask;
import billing.BillingConnection;
import billing.BillingResults;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzdnl;
import com.google.android.gms.internal.ads.zzdrw;
import com.google.android.gms.internal.ads.zzfcn;
import com.google.firebase.storage.E_2;
import executors.SequentialExecutor;
import futures.PendingResult;
import handlers.PurchaseUpdateHandler;
import handlers.TaskLoader;
import listeners.ResultListener;
import menucallbacks.MenuCallback;
import menucore.MenuModel;
import menus.MenuPresenter;
import menus.OverflowPopup;
import network.ConnectivityReceiver;
import network.NetworkMonitor;
import observers.StateObserver;
import overlay.BackgroundLoader;
import overlay.OverlayHost;
import purchases.PurchasesCallback;
import signals.CacheStorage;
import signals.CacheWriteRequest;
import signals.ClickTracker;
import signals.DiskCache;
import signals.SignalFetcher;
import signals.SignalResponse;
import storagecallbacks.StorageCallback;
import trackers.NetworkStateCallback;
import trackers.StateTracker;
import workstate.RetryResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void latencyStateOverlayAndStorage() {
        zzdrw reporter = new zzdrw();
        // Kind 3 records the time elapsed since the given start as the cld_r latency; starting 40
        // ms back gives at least 40.
        new DispatchRunnable(3, reporter, SystemClock.elapsedRealtime() - 40).run();
        assertTrue(reporter.latencies.get("cld_r") >= 40);

        List<Object> states = new ArrayList<>();
        StateTracker tracker = new StateTracker();
        tracker.currentState = "charging";
        StateObserver observer = new StateObserver(states::add);
        // Kind 4 passes the tracker's current state to each observer in the list.
        new DispatchRunnable(4, new ArrayList<>(List.of(observer)), tracker).run();
        assertEquals(List.of("charging"), states);

        AdOverlay overlay = new AdOverlay(new FrameLayout(context));
        View adView = new View(context);
        // Kind 5 unwraps the view and places it as the first child of the overlay's container.
        new DispatchRunnable(5, overlay, ObjectWrapper.wrap(adView)).run();
        assertSame(adView, overlay.container.getChildAt(0));

        StorageCallback callback = new StorageCallback();
        // Kind 6 leaves the callback's second field as "7", the number given to E_2, in text form.
        new DispatchRunnable(6, callback, new E_2(new AppInstance(context), "gs://b/f", 7)).run();
        assertEquals("7", callback.second);
    }

    @Test
    public void serialExecutorContinuesAfterThrow() throws Exception {
        SequentialExecutor executor = new SequentialExecutor(Executors.newSingleThreadExecutor());
        CountDownLatch next = new CountDownLatch(1);
        // The first task throws; the latch shows the executor still runs the next one instead of
        // stalling.
        executor.execute(() -> {
            throw new IllegalStateException("first");
        });
        executor.execute(next::countDown);
        assertTrue(next.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void adPreferencesLoadAndBadJsonOnlyLogs() {
        SharedPreferences admob = context.getSharedPreferences("admob", 0);
        // version_code is valid, but native_advanced_settings is not valid JSON.
        admob.edit().putInt("version_code", 7).putString("native_advanced_settings", "{bad").commit();
        AdPreferences preferences = new AdPreferences();
        new DispatchRunnable(9, preferences, context).run();
        // Kind 9 still loads the version code, and the bad JSON leaves empty settings instead of
        // throwing.
        assertEquals(7, preferences.versionCode);
        assertEquals(0, preferences.nativeAdvancedSettings.length());
    }

    @Test
    public void networkUnregister() {
        NetworkMonitor monitor = new NetworkMonitor(context);
        NetworkStateCallback callback = new NetworkStateCallback();
        monitor.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
        // Kind 10 unregisters the network callback from the monitor's ConnectivityManager, and
        // kind 11 unregisters the broadcast receiver.
        new DispatchRunnable(10, callback, monitor).run();
        assertTrue(shadowOf(monitor.connectivityManager).getNetworkCallbacks().isEmpty());
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        new DispatchRunnable(11, receiver, monitor).run();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void billingTimeoutsAndUpdates() {
        BillingConnection billing = new BillingConnection(context, "7.0", "client");
        // Each of these kinds reports TIMED_OUT. Kind 16 delivers it as the first element of a
        // Pair on the listener's continuation; the others deliver it through outcome.
        for (int kind : new int[] {13, 14, 16, 17, 20, 21, 22, 23}) {
            ResultListener listener = new ResultListener();
            new DispatchRunnable(kind, billing, listener).run();
            Object answer = kind == 16 ? ((Pair<?, ?>) listener.continuation.result).first : listener.outcome;
            assertSame("kind " + kind, BillingResults.TIMED_OUT, answer);
        }
        PurchasesCallback purchases = new PurchasesCallback();
        // Kind 18 gives the purchases callback TIMED_OUT together with an empty purchase list.
        new DispatchRunnable(18, billing, purchases).run();
        assertSame(BillingResults.TIMED_OUT, purchases.outcome);
        assertTrue(purchases.purchases.isEmpty());

        // The first kind 19 run has no listener attached to the broadcast manager and completes
        // without throwing; the second delivers ERROR to the handler.
        new DispatchRunnable(19, billing, BillingResults.ERROR).run();
        PurchaseUpdateHandler handler = new PurchaseUpdateHandler();
        billing.broadcastManager.listener = handler;
        new DispatchRunnable(19, billing, BillingResults.ERROR).run();
        assertSame(BillingResults.ERROR, handler.outcome);
    }

    @Test
    public void loaderDeliversOrRunsWaiting() {
        TaskLoader loader = new TaskLoader();
        loader.observer = new B_2();
        BackgroundTask task = new BackgroundTask(loader);
        loader.task = task;
        // Kind 24 passes the result to the loader's observer, clears the loader's current task and
        // leaves that task with status 3.
        new DispatchRunnable(24, "rows", task).run();
        assertEquals("rows", loader.observer.value);
        assertNull(loader.task);
        assertEquals(3, task.status);

        // With a cancelled task as the loader's cancellingTask and another task waiting, kind 24
        // leaves loader.task set to a task whose status is 2.
        BackgroundTask cancelled = new BackgroundTask(loader);
        cancelled.cancelled.set(true);
        loader.cancellingTask = cancelled;
        loader.waiting = new BackgroundTask(loader);
        new DispatchRunnable(24, "stale", cancelled).run();
        assertEquals(2, loader.task.status);
    }

    @Test
    public void diskCacheWriteAndEmptySkip() throws Exception {
        CacheStorage storage = new CacheStorage(context, "cache");
        DiskCache cache = new DiskCache(storage, false);
        // Kind 26 stores nothing for a response with an empty map and empty body.
        new DispatchRunnable(26, new CacheWriteRequest(cache, "empty"), new SignalResponse("p", Map.of(), "")).run();
        // A non-empty response is stored as JSON under the request key. The signal dictionary goes
        // under sr, and the body goes under rs, trimmed and Base64-encoded.
        new DispatchRunnable(26, new CacheWriteRequest(cache, "k"), new SignalResponse("p", Map.of("s", 1), " body ")).run();
        assertFalse(storage.preferences.contains("empty"));
        JSONObject entry = new JSONObject(storage.preferences.getString("k", null));
        assertEquals(1, entry.getJSONObject("sr").getJSONObject("signal_dictionary").getInt("s"));
        assertEquals("body", new String(Base64.decode(entry.getString("rs"), Base64.DEFAULT), "UTF-8"));
    }

    @Test
    public void clickUrlSignalsOrFallback() {
        // The last zzfcn holds abc, which kind 27 appends to the URL as the ms query parameter.
        ClickTracker tracker = new ClickTracker(context, null, new zzfcn(null), new zzfcn("abc"));
        String url = "https://ad.example/c";
        new DispatchRunnable(27, tracker, url).run();
        assertEquals(url + "?ms=abc", tracker.urlHandler.opened);
        // With zzbcl.zzlR on, the URL opens unchanged. The flag is switched off right after so
        // later tests see its usual value.
        zzbcl.zzlR.value = true;
        new DispatchRunnable(27, tracker, url).run();
        zzbcl.zzlR.value = false;
        assertEquals(url, tracker.urlHandler.opened);
    }

    @Test
    public void overlayBackgroundAndOverflowMenu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        // Kind 7 sets the drawable as the background of the activity window's decor view.
        new DispatchRunnable(7, new BackgroundLoader(new OverlayHost(activity)), drawable).run();
        assertSame(drawable, activity.getWindow().getDecorView().getBackground());
        View anchor = new View(activity);
        activity.setContentView(anchor);
        MenuPresenter presenter = new MenuPresenter();
        presenter.menu = new MenuModel();
        presenter.menu.callback = new MenuCallback();
        presenter.anchorView = anchor;
        // Kind 29 makes the menu callback prepare once, shows the popup and sets pendingOpen back
        // to null.
        presenter.pendingOpen = new Object();
        OverflowPopup popup = new OverflowPopup();
        popup.anchor = anchor;
        new DispatchRunnable(29, popup, presenter).run();
        assertEquals(1, presenter.menu.callback.prepared);
        assertTrue(popup.isShowing());
        assertNull(presenter.pendingOpen);
    }

    @Test
    public void constraintWorkerSlowTaskAndSignalFutures() throws Exception {
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        // With v true, kind 12 leaves a RetryResult in w. Without it, w later yields the value
        // passed to the inner PendingResult.
        unmet.v = true;
        new DispatchRunnable(12, new PendingResult(), unmet).run();
        assertTrue(unmet.w.get() instanceof RetryResult);
        ConstraintTrackingWorker met = new ConstraintTrackingWorker();
        PendingResult inner = new PendingResult();
        new DispatchRunnable(12, inner, met).run();
        inner.i("done");
        assertEquals("done", met.w.get());
        FutureTask<Object> slow = new FutureTask<>(() -> null);
        List<String> ran = new ArrayList<>();
        // Kind 15 cancels the future and runs the supplied runnable.
        new DispatchRunnable(15, slow, (Runnable) () -> ran.add("timeout")).run();
        assertTrue(slow.isCancelled());
        assertEquals(List.of("timeout"), ran);
        SignalFetcher fetcher = new SignalFetcher();
        zzdnl signal = new zzdnl("sig");
        // Kind 25 hands the signal from the array to the fetcher's callback.
        new DispatchRunnable(25, fetcher, new zzdnl[] {signal}).run();
        assertSame(signal, fetcher.callback.received.get());
    }
}
