/*
 * Robolectric tests that drive ActionRunnable, built either from a target and an integer kind or
 * from a target alone, and check each kind's effect on its target. Where the effect is posted to
 * the main looper, the test idles or advances that looper before asserting. One test also drives
 * TimedWakeLock directly through its timeout.
 */
package app.intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;

import ads.AdListener;
import ads.FailingAdLoader;
import ads.FailingAdRequest;
import ads.FailingInitializer;
import adtasks.AdTask;
import androidx.lifecycle.B_2;
import androidx.work.Worker;
import channels.ChannelEvent;
import channels.ChannelOwner;
import channels.ChannelTask;
import com.google.android.gms.common.api.internal.F_2;
import com.google.android.gms.common.api.internal.S_2;
import com.google.android.gms.internal.ads.zzbec;
import com.google.android.gms.internal.ads.zzblu;
import com.google.android.gms.internal.ads.zzbww;
import com.google.android.gms.tasks.TaskCompletionSource;
import content.ContentFetcher;
import content.ContentWorker;
import dispatch.JobDispatcher;
import holders.ConverterHolder;
import io.flutter.plugins.firebase.messaging.a_2;
import jobs.JobItem;
import screens.DialogScreen;
import screens.ScreenManager;
import scroll.AutoScroller;
import wakelock.TimedWakeLock;
import workresult.WorkOutcome;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void messagingJobLoopHandsOnIntentsThenStops() {
        a_2 service = new a_2();
        JobItem first = new JobItem(new Intent("first"));
        JobItem second = new JobItem(new Intent("second"));
        service.a = new ArrayDeque<>(List.of(first))::poll;
        service.e.add(second);
        // Kind 3 handles the queued items in order, first then second, and marks each completed.
        // The stop is posted to the main looper, so stopped becomes true only after idling.
        new ActionRunnable(new JobDispatcher(service, new Handler(Looper.getMainLooper())), 3).run();
        assertEquals("second", service.handled.get(1).getAction());
        assertTrue(first.completed && second.completed);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.stopped);
    }

    @Test
    public void autoScrollContinuesThenStops() {
        AutoScroller scroller = new AutoScroller(new ListView(context) {
            // Always reporting that the list can scroll keeps the scroller from stopping for lack
            // of room.
            public boolean canScrollList(int direction) {
                return true;
            }
        });
        scroller.animating = true;
        scroller.needsReset = true;
        scroller.animator.targetVelocity = 1f;
        // With animating and needsReset set, one pass of kind 4 clears needsReset and keeps
        // animating.
        new ActionRunnable(scroller, 4).run();
        assertTrue(scroller.animating);
        assertFalse(scroller.needsReset);

        // Setting the stop time and advancing the clock one second makes the animator finish, so
        // the next pass stops animating.
        scroller.animator.stopTime = 1L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        new ActionRunnable(scroller, 4).run();
        assertFalse(scroller.animating);
    }

    @Test
    public void workerOutcomeOrException() throws Exception {
        WorkOutcome done = new WorkOutcome(true, "out");
        Worker worker = new Worker() {
            public WorkOutcome doWork() {
                return done;
            }
        };
        // Kind 5 completes the worker's future with the outcome of doWork. If doWork throws, the
        // future completes exceptionally instead.
        new ActionRunnable(worker, 5).run();
        assertSame(done, worker.f.get());
        Worker failing = new Worker() {
            public WorkOutcome doWork() {
                throw new IllegalStateException("broken");
            }
        };
        new ActionRunnable(failing, 5).run();
        assertTrue(failing.f.isCompletedExceptionally());
    }

    @Test
    public void adCallbacksAreTold() {
        AdListener loaderListener = new AdListener();
        // Kinds 14, 15 and 17 report failure code 1 to their listener. Kind 16 leaves the init
        // callback with an empty set of statuses.
        new ActionRunnable(new FailingAdLoader(new FailingAdRequest(loaderListener)), 14).run();
        AdListener requestListener = new AdListener();
        new ActionRunnable(new FailingAdRequest(requestListener), 15).run();
        zzblu initCallback = new zzblu();
        new ActionRunnable(new FailingInitializer(initCallback), 16).run();
        zzbww rewarded = new zzbww();
        new ActionRunnable(rewarded, 17).run();
        assertEquals(1, loaderListener.failedCode);
        assertEquals(1, requestListener.failedCode);
        assertTrue(initCallback.statuses.isEmpty());
        assertEquals(1, rewarded.failedCode);
    }

    @Test
    public void apiClientConnectSignOutSignInFailure() {
        F_2 client = new F_2();
        List<String> ran = new ArrayList<>();
        client.queued.add(() -> ran.add("call"));
        // Built from the client alone, the runnable runs the client's queued calls. Wrapped in a
        // ConverterHolder, it disconnects the client with a reason ending in "signed out.".
        new ActionRunnable(client).run();
        assertEquals(List.of("call"), ran);
        new ActionRunnable(new ConverterHolder(client)).run();
        assertTrue(client.b.disconnectReason.endsWith("signed out."));
        S_2 coordinator = new S_2();
        new ActionRunnable(coordinator).run();
        assertEquals(4, coordinator.u.failure.statusCode);
    }

    @Test
    public void wakeLockForceReleasedOnTimeout() {
        TimedWakeLock wakeLock = new TimedWakeLock(context, "sync");
        // The later, longer acquire does not cancel the first timeout. After one second the lock
        // is forced off even though five seconds were asked for last.
        wakeLock.acquire(1000);
        wakeLock.acquire(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void staleContentFetchedWhenFlagged() {
        ContentFetcher fetcher = new ContentFetcher(true);
        // Kind 24 does nothing while the static flag is false. The flag is reset after the run so
        // other tests see its default.
        new ActionRunnable(fetcher, 24).run();
        assertNull(fetcher.monitor);
        zzbec.zzb.value = true;
        new ActionRunnable(fetcher, 24).run();
        zzbec.zzb.value = false;
        assertTrue(fetcher.monitor.started);
    }

    @Test
    public void screens() {
        DialogScreen dialogScreen = new DialogScreen();
        dialogScreen.dialog = new Dialog(context);
        List<Object> dismissed = new ArrayList<>();
        dialogScreen.dismissListener = dismissed::add;
        // Kind 25 dismisses the dialog, and the dismiss listener receives that dialog. Kind 27
        // runs the manager's pending transactions.
        new ActionRunnable(dialogScreen, 25).run();
        assertEquals(List.of(dialogScreen.dialog), dismissed);

        ScreenManager manager = new ScreenManager();
        manager.pending.add(() -> dismissed.add("transaction"));
        new ActionRunnable(manager, 27).run();
        assertEquals("transaction", dismissed.get(1));
    }

    @Test
    public void rpcTimeoutLiveDataAdTaskContentWorkerAndChannels() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // Kind 0 fails the source with an exception whose message is "TIMEOUT".
        new ActionRunnable(source, 0).run();
        assertEquals("TIMEOUT", source.getTask().getException().getMessage());
        B_2 liveData = new B_2();
        liveData.h("a");
        liveData.h("b");
        // Both values are set before the looper idles, yet only the later one, "b", is seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("b", liveData.value);
        List<Object> ran = new ArrayList<>();
        new ActionRunnable(new AdTask(() -> ran.add("ad")), 22).run();
        ContentWorker worker = new ContentWorker(() -> ran.add("content"));
        // Kinds 22 and 23 run the wrapped action. Kind 23 also records the running thread, here
        // the test thread because run() is called directly.
        new ActionRunnable(worker, 23).run();
        assertEquals(List.of("ad", "content"), ran);
        assertSame(Thread.currentThread(), worker.thread);
        ChannelOwner owner = new ChannelOwner();
        List<Object> events = new ArrayList<>();
        owner.sink = events::add;
        owner.lastEvent = "wifi";
        // Kind 28 sends the owner's last event to its sink, and kind 29 then clears the sink.
        new ActionRunnable(new ChannelEvent(owner), 28).run();
        assertEquals(List.of("wifi"), events);
        new ActionRunnable(new ChannelTask(owner), 29).run();
        assertNull(owner.sink);
    }
}
