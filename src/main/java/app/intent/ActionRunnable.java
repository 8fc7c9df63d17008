/*
 * Bundles many unrelated deferred actions into a single Runnable that can be posted to handlers,
 * executors or views. The integer type picks one branch of run(), and that branch casts object to
 * the class it expects, so a type paired with the wrong object fails with a ClassCastException
 * when run. Most of the extra constructors fix the type for one receiver and reject a null
 * receiver. Some branches work together: type 3 drains a job queue and then posts a type 2
 * runnable that wraps itself. Type 4 reposts itself on every animation frame until scrolling
 * stops.
 */
package app.intent;

import viewsupport.ViewSupport;

import app.support2.AppComponent;
import app.support2.BackgroundEvent;
import app.support2.Config;
import app.support2.ConfigProvider;
import app.support2.ConnectionHandler;
import app.support2.ControllerBinding;
import app.support2.ControllerCache;
import app.support2.ControllerCallbacks;
import app.support2.ControllerDispatcher;
import app.support2.ControllerSession;
import app.support2.Database;
import app.support2.DiagnosticsHub;
import app.support2.DispatchRunnable;
import app.support2.EngagementTimer;
import app.support2.Engine;
import app.support2.EventManager;
import app.support2.EventTask;
import app.support2.Flag;
import app.support2.FlagRegistry;
import app.support2.LongPreference;
import app.support2.MainThreadHelper;
import app.support2.PendingOperation;
import app.support2.PreferenceStore;
import app.support2.PrefsStore;
import app.support2.RequestTask;
import app.support2.ServiceClient;
import app.support2.ServiceRequest;
import app.support2.ServiceTask;
import app.support2.TaskExecutor;
import app.support2.UploadTrigger;
import app.support2.Utils;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.B_2;
import androidx.work.Worker;

import ads.AdListener;
import ads.FailingAdLoader;
import ads.FailingAdRequest;
import ads.FailingInitializer;

import adlog.Logger;
import adtasks.AdTask;
import channels.ChannelEvent;
import channels.ChannelTask;
import com.google.android.gms.common.util.DefaultClock;
import dispatch.JobDispatcher;
import holders.ConverterHolder;
import jobs.JobItem;
import jobs.JobSource;
import common.PendingResultInfo;
import scroll.AutoScroller;
import scroll.ScrollAnimator;
import setup.SetupToken;
import tasks.PendingTask;
import wakelock.TimedWakeLock;
import workresult.WorkOutcome;

import com.google.android.gms.common.api.internal.S_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzazj;
import com.google.android.gms.internal.ads.zzbec;
import com.google.android.gms.internal.ads.zzblu;
import com.google.android.gms.internal.ads.zzbww;
import com.google.android.gms.tasks.TaskCompletionSource;

import content.ContentFetcher;
import content.ContentWorker;

import screens.DialogScreen;
import screens.Screen;
import screens.ScreenManager;

import j$.util.Objects;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

public final class ActionRunnable implements Runnable
{
	/**
	 * Selects the branch in run(): 0 to 28 are handled explicitly, and any other value falls to
	 * the default branch.
	 */
	public final int type;
	/**
	 * The receiver for the chosen branch, cast inside run(); for type 2 it is another
	 * ActionRunnable whose own object is a JobDispatcher.
	 */
	public final Object object;
	
	/**
	 * General constructor; unlike most typed constructors below, it does not check object for
	 * null.
	 */
	public ActionRunnable(Object object, int type) {
	  this.type = type;
	  this.object = object;
	}
	
    /**
     * Takes the current value of f and puts B_2.k in its place while holding a's monitor, so the
     * swap is atomic. It then hands the taken value to j after the lock is released, so the lock
     * is not held while j runs.
     */
    private final void drainPending() {
      Object pending;
      synchronized (((B_2)object).a)
      {
        pending = ((B_2)object).f;
        ((B_2)object).f = B_2.k;
      }
      ((B_2)object).j(pending);
    }
    
    /**
     * Called when the timed hold expires; it does nothing if the wake lock was already released.
     */
    private final void releaseWakeLockIfHeld() {
      TimedWakeLock wakeLock = (TimedWakeLock)object;
      synchronized (wakeLock.lock)
      {
        if (wakeLock.isHeld())
        {
          Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
          wakeLock.release();
          // One release() can leave the lock held if it was acquired more than once, so the count
          // is forced to 1 and releaseNow() drops it completely.
          if (wakeLock.isHeld())
          {
            wakeLock.holdCount = 1;
            wakeLock.releaseNow();
          }
        }
        return;
      }
    }
    
    /**
     * Starts work only when fetching is enabled, the content is missing or not fresh, and the
     * zzbec.zzb flag reads true.
     */
    private final void startFetchingContent() {
      ContentFetcher fetcher = (ContentFetcher)object;
      if (fetcher.enabled && ((!fetcher.hasContent() || !fetcher.isFresh()) && ((Boolean)zzbec.zzb.zze()).booleanValue()))
      {
        synchronized (fetcher.lock)
        {
          // The monitor is created lazily on first use and reused after that; creation and zzd()
          // both happen under fetcher.lock.
          if (Looper.getMainLooper() != null) {
            if (fetcher.monitor == null) {
              fetcher.monitor = new zzazj();
            }
            fetcher.monitor.zzd();
            Logger.debug("start fetching content...");
          }
        }
      }
    }
    
	@Override
	public final void run() {
		switch (type) {
		case 0:
			{
		        // Fails the pending task with an IOException("TIMEOUT"); the warning is logged
		        // only when this call set the result, not when a result was already there.
		        if (((TaskCompletionSource)object).trySetException(new IOException("TIMEOUT")))
		        {
		          Log.w("Rpc", "No response");
		        }
		        return;
	      }
		case 1:
			{
				Object target = ((PendingTask)object).target;
				return;
			}
		// Posted by type 3 once the job queue is empty; object is the type 3 runnable, so two
		// casts reach the dispatcher's service.
		case 2:
			((io.flutter.plugins.firebase.messaging.a_2)((JobDispatcher)((ActionRunnable)object).object).service).d();
			return;
		case 3:
			// Loops until no job is left, handling each job's intent and then marking that job
			// complete.
			for (;;)
			{
				io.flutter.plugins.firebase.messaging.a_2 service = (io.flutter.plugins.firebase.messaging.a_2)((JobDispatcher)object).service;
				JobSource source = service.a;
				JobItem item;
				// Jobs come from the source first, and only when it is null or returns nothing
				// from the list e, taken from the front while holding the list's lock.
				if (source == null || (item = source.next()) == null) {
					ArrayList pending = service.e;
					synchronized (pending) {
						if (service.e.size() > 0) {
							item = (JobItem)service.e.remove(0);
						} else {
							item = null;
						}
					}
				}
				// With nothing left, a type 2 runnable wrapping this one is posted to the
				// dispatcher's handler, and that runnable calls the service's d().
				if (item == null) {
					((Handler)((JobDispatcher)object).handler).post(new ActionRunnable(this, 2));
					return;
				}
				((io.flutter.plugins.firebase.messaging.a_2)((JobDispatcher)object).service).c(item.getIntent());
				item.complete();
			}
		case 4:
			{
				AutoScroller scroller = (AutoScroller)object;
				if (scroller.animating) {
					boolean needsReset = scroller.needsReset;
					ScrollAnimator animator = scroller.animator;
					// A reset restarts the ramp at the current time, clears stopTime and sets
					// stopValue to 0.5.
					if (needsReset) {
						scroller.needsReset = false;
						long now = animator.startTime = AnimationUtils.currentAnimationTimeMillis();
						animator.stopTime = -1L;
						animator.lastTime = now;
						animator.stopValue = 0.5F;
					}
					// Scrolling ends once rampDownDuration has passed after a positive stopTime,
					// or when shouldAnimate() returns false; nothing is reposted then.
					if (animator.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > animator.stopTime + animator.rampDownDuration || !scroller.shouldAnimate()) {
						scroller.animating = false;
					} else {
						boolean needsCancel = scroller.needsCancel;
						View view = scroller.target;
						// Sends a single ACTION_CANCEL to the target view so touch handling
						// already in progress is cancelled before the list starts scrolling.
						if (needsCancel) {
							scroller.needsCancel = false;
							long uptime = SystemClock.uptimeMillis();
							MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
							view.onTouchEvent(cancelEvent);
							cancelEvent.recycle();
						}
						// lastTime is 0 only if start was never recorded; a reset sets it to the
						// current time, so this does not throw after a reset.
						if (animator.lastTime == 0L) {
							throw new RuntimeException("Cannot compute scroll delta before calling start()");
						}
						long now = AnimationUtils.currentAnimationTimeMillis();
						float value = animator.getValueAt(now);
						long elapsed = now - animator.lastTime;
						animator.lastTime = now;
						// The factor 4v − 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5.
						// For example, 16 ms elapsed, v = 0.5 and targetVelocity 0.5 give 16 × 1 ×
						// 0.5 = 8 pixels, and the int cast truncates fractions.
						int delta = (int)(elapsed * (value * 4.0F + -4.0F * value * value) * animator.targetVelocity);
						scroller.listView.scrollListBy(delta);
						Field field = ViewSupport.reflectedField;
						// Reposting on the next animation frame keeps the loop going until the
						// check above clears animating.
						view.postOnAnimation(this);
					}
				}
				return;
			}
		case 5:
			{
				Worker worker = (Worker)object;
				try
				{
					// The outcome goes to f.i and any Throwable, errors included, goes to f.j, so
					// nothing thrown by doWork escapes run().
					WorkOutcome outcome = worker.doWork();
					worker.f.i(outcome);
				}
				catch (Throwable throwable)
				{
					worker.f.j(throwable);
				}
				return;
			}
		case 6:
			((ControllerDispatcher)object).controller.runPending();
			return;
		case 7:
			{
				ServiceClient client = ((ConnectionHandler)object).client;
				Context context = client.component.context;
				// Reports a disconnect for the component built from the client's context and the
				// fixed measurement service class name.
				client.handleDisconnect(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
				return;
			}
		case 8:
			{
				ServiceClient client = ((ConnectionHandler)((DispatchRunnable)object).second).client;
				TaskExecutor executor = client.component.executor;
				AppComponent.requireInitialized(executor);
				// Runs a type 0 ServiceTask for the client on the component's executor, after
				// checking that the executor is initialized.
				executor.execute(new ServiceTask(client, 0));
				return;
			}
		case 9:
			{
				// Handles the move to the background: it logs, stores the backgrounded preference,
				// and marks the tracker active, with the worker-thread check running before and
				// after the preference write.
				BackgroundEvent event = (BackgroundEvent)object;
				MainThreadHelper tracker = event.source.helper;
				tracker.checkOnWorkerThread();
				AppComponent component = tracker.component;
				DiagnosticsHub diagnostics = component.diagnostics;
				AppComponent.requireInitialized(diagnostics);
				diagnostics.info.log("Application going to the background");
				PrefsStore state = component.prefs;
				AppComponent.requireInitialized(state);
				state.backgrounded.set(true);
				tracker.checkOnWorkerThread();
				tracker.active = true;
				Config config = component.config;
				// Engagement time is recorded and the timer's pending task cancelled only when
				// config is not deferred.
				if (!config.isDeferred()) {
					long elapsed = event.elapsedMillis;
					EngagementTimer timer = tracker.engagementTimer;
					timer.recordEngagement(elapsed, false, false);
					timer.task.cancel();
				}
				DiagnosticsHub logDiagnostics = component.diagnostics;
				AppComponent.requireInitialized(logDiagnostics);
				logDiagnostics.verbose.logValue(event.timestampMillis, "Application backgrounded at: timestamp_millis");
				EventManager manager = component.eventManager;
				AppComponent.requireInitialized(manager);
				manager.checkOnWorker();
				manager.checkInitialized();
				AppComponent managerComponent = manager.component;
				ServiceClient client = managerComponent.service();
				client.checkOnWorker();
				client.checkInitialized();
				// The request is skipped only when the client is connected and reports a service
				// version below 242600. When it is disconnected, or at 242600 or above, a request
				// is built and queued as a type 2 RequestTask.
				versionCheck: {
					if (client.isConnected()) {
						Utils utils = client.component.utils;
						AppComponent.requireInitialized(utils);
						if (utils.getServiceVersion() < 242600) {
							break versionCheck;
						}
					}
					ServiceClient requestClient = managerComponent.service();
					requestClient.checkOnWorker();
					requestClient.checkInitialized();
					ServiceRequest request = requestClient.buildRequest(true);
					requestClient.enqueue(new RequestTask(requestClient, request, 2));
				}
				// When SGTM_UPLOAD is on, a batch upload is scheduled. The latency is 1000 ms if
				// the package name matches config.tag, and otherwise the UPLOAD_LATENCY value
				// configured for that package.
				if (config.isEnabled(null, FlagRegistry.SGTM_UPLOAD)) {
					Utils utils = component.utils;
					AppComponent.requireInitialized(utils);
					Context context = component.context;
					long latency;
					if (utils.matches(context.getPackageName(), config.tag)) {
						latency = 1000L;
					} else {
						latency = config.getLong(context.getPackageName(), FlagRegistry.UPLOAD_LATENCY);
					}
					AppComponent.requireInitialized(logDiagnostics);
					logDiagnostics.debug.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
					AppComponent.requireInitialized(component.uploadScheduler);
					component.uploadScheduler.schedule(latency);
				}
				return;
			}
		case 10:
			{
				// Builds the controller's parts in a fixed order, storing each one after
				// initialize(). The dispatcher comes last, and the config provider must be
				// non-null before it is attached.
				Engine controller = (Engine)object;
				controller.getWorker().checkOnWorker();
				controller.callbacks = new ControllerCallbacks(controller);
				Database store = new Database(controller);
				store.initialize();
				controller.database = store;
				Config config = controller.config();
				ConfigProvider provider = controller.configProvider;
				Preconditions.checkNotNull(provider);
				config.provider = provider;
				PreferenceStore preferences = new PreferenceStore(controller);
				preferences.initialize();
				controller.preferences = preferences;
				ControllerCache cache = new ControllerCache(controller);
				cache.initialize();
				controller.cache = cache;
				ControllerBinding binding = new ControllerBinding(controller, 1);
				binding.initialize();
				controller.binding = binding;
				ControllerSession session = new ControllerSession(controller);
				session.initialize();
				controller.session = session;
				controller.dispatcher = new ControllerDispatcher(controller);
				// A mismatch between initializedCount and expectedCount is logged as an error, but
				// initialization still finishes and the initialized flag is set.
				if (controller.initializedCount != controller.expectedCount) {
					DiagnosticsHub diagnostics = controller.getLogger();
					diagnostics.error.logValues(controller.initializedCount, "Not all upload components initialized", controller.expectedCount);
				}
				controller.initialized.set(true);
				controller.getLogger().debug.log("UploadController is now fully initialized");
				controller.getWorker().checkOnWorker();
				Database dataStore = controller.database;
				Engine.checkReady(dataStore);
				dataStore.purgeExpired();
				Database triggerStore = controller.database;
				Engine.checkReady(triggerStore);
				triggerStore.checkOnWorker();
				triggerStore.checkInitialized();
				// Stale trigger URIs are deleted only when the store is available and
				// TRIGGER_URI_MAX_AGE is non-zero.
				if (triggerStore.isAvailable())
				{
					Flag maxAge = FlagRegistry.TRIGGER_URI_MAX_AGE;
					if (((Long)maxAge.get(null)).longValue() != 0L)
					{
						SQLiteDatabase database = triggerStore.getDatabase();
						AppComponent component = triggerStore.component;
						component.clock.getClass();
						// abs() removes rows too far in the past or the future. With a max age of
						// 86400000 ms, a row stamped 2 days before now differs by 172800000 and is
						// deleted.
						int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[] { String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null)) });
						if (deleted > 0)
						{
							DiagnosticsHub diagnostics = component.diagnostics;
							AppComponent.requireInitialized(diagnostics);
							diagnostics.debug.logValue(deleted, "Deleted stale trigger uris. rowsDeleted");
						}
					}
				}
				// initTime is written only once, when it still reads 0, so later runs keep the
				// first value.
				if (controller.preferences.initTime.get() == 0L) {
					LongPreference initTime = controller.preferences.initTime;
					((DefaultClock)controller.getClock()).getClass();
					initTime.set(System.currentTimeMillis());
				}
				// Pending work runs only after every part above is set up and cleanup is done.
				controller.runPending();
				return;
			}
		case 11:
			{
				AppComponent component = ((UploadTrigger)object).component;
				AppComponent.requireInitialized(component.uploadScheduler);
				// Schedules an upload after the delay held in the UPLOAD_DELAY flag.
				component.uploadScheduler.schedule((Long)FlagRegistry.UPLOAD_DELAY.get(null));
				return;
			}
		case 12:
			{
				AppComponent appComponent = (AppComponent)object;
				Utils utils = appComponent.utils;
				AppComponent.requireInitialized(utils);
				utils.checkOnWorker();
				// Only an eligibility result of exactly 1 registers: any pending operation is
				// cancelled first, and then a type 3 EventTask runs on a new thread.
				if (utils.checkEligibility() == 1L)
				{
					EventManager manager = appComponent.eventManager;
					AppComponent.requireInitialized(manager);
					manager.checkOnWorker();
					PendingOperation pending = manager.pending;
					if (pending != null)
					{
						pending.cancel();
					}
					AppComponent.requireInitialized(manager);
					new Thread(new EventTask(manager, 3)).start();
				}
				else
				{
					DiagnosticsHub diagnosticsHub = appComponent.diagnostics;
					AppComponent.requireInitialized(diagnosticsHub);
					diagnosticsHub.warn.log("registerTrigger called but app not eligible");
				}
				return;
			}
		case 13:
			drainPending();
			return;
		case 14:
			{
				// Reports a load failure with code 1 when a listener is set; a RemoteException
				// from the call is logged and not thrown.
				AdListener listener = ((FailingAdLoader)object).request.listener;
				if (listener != null) {
					try
					{
						if (false) {
							throw (RemoteException) null;
						}
						listener.onAdFailedToLoad(1);
					}
					catch (RemoteException e)
					{
						Logger.warn("Could not notify onAdFailedToLoad event.", e);
					}
				}
				return;
			}
		case 15:
			{
				AdListener listener = ((FailingAdRequest)object).listener;
				if (listener != null) {
					try
					{
						if (false) {
							throw (RemoteException) null;
						}
						listener.onAdFailedToLoad(1);
					}
					catch (RemoteException e)
					{
						Logger.warn("Could not notify onAdFailedToLoad event.", e);
					}
				}
				return;
			}
		case 16:
			{
				// Completes initialization with an empty list when a callback is set; a
				// RemoteException is logged.
				zzblu callback = ((FailingInitializer)object).callback;
				if (callback != null) {
					try
					{
						if (false) {
							throw (RemoteException) null;
						}
						callback.zzb(Collections.emptyList());
					}
					catch (RemoteException e)
					{
						Logger.warn("Could not notify onComplete event.", e);
					}
				}
				return;
			}
		case 17:
			{
				// Notifies the listener with code 1; a null listener is skipped.
				zzbww listener = (zzbww)object;
				if (listener != null) {
					try
					{
						if (false) {
							throw (RemoteException) null;
						}
						listener.zze(1);
					}
					catch (RemoteException e)
					{
						Logger.error("#007 Could not call remote method.", e);
					}
				}
				return;
			}
		case 18:
			((com.google.android.gms.common.api.internal.F_2)object).a();
			return;
		case 19:
			{
				com.google.android.gms.common.api.internal.F_2 client = (com.google.android.gms.common.api.internal.F_2)((ConverterHolder)object).apiClient;
				// The disconnect reason is the client's class name followed by the signed-out
				// message.
				String reason = client.b.getClass().getName().concat(" disconnecting because it was signed out.");
				client.b.disconnect(reason);
				return;
			}
		case 20:
			{
				((S_2)object).u.f(new PendingResultInfo(4));
				return;
			}
		case 21:
			releaseWakeLockIfHeld();
			return;
		case 22:
			((AdTask)object).execute();
			return;
		case 23:
			{
				Thread thread = Thread.currentThread();
				ContentWorker worker = (ContentWorker)object;
				// The current thread is attached before runTask() starts, so the worker has its
				// thread while the task runs.
				ContentWorker.attachThread(worker, thread);
				worker.runTask();
				return;
			}
		case 24:
			startFetchingContent();
			return;
		case 25:
			{
				DialogScreen dialogScreen = (DialogScreen)object;
				// Forwards the dismissal to the listener together with the dialog; dismissListener
				// must be non-null.
				dialogScreen.dismissListener.onDismiss(dialogScreen.dialog);
				return;
			}
		case 26:
			{
				Screen screen = (Screen)object;
				if (screen.view != null) {
					screen.getState().getClass();
				}
				return;
			}
		case 27:
			((ScreenManager)object).executePending(true);
			return;
		case 28:
			((ChannelEvent)object).owner.refresh();
			return;
		// Any type outside 0 to 28 lands here, so object must be a ChannelTask.
		default:
			((ChannelTask)object).owner.release();
			return;
		}
	}

	/**
	 * The boolean only selects this overload and is not stored.
	 */
	public ActionRunnable(ControllerDispatcher dispatcher, boolean flag) {
		type = 6;
		Objects.requireNonNull(dispatcher);
		object = dispatcher;
	}

	/**
	 * Type 7: reports the disconnect of the measurement service.
	 */
	public ActionRunnable(ConnectionHandler link) {
		type = 7;
		Objects.requireNonNull(link);
		object = link;
	}

	/**
	 * Type 10: the full upload controller setup; the token is not stored.
	 */
	public ActionRunnable(Engine controller, SetupToken token) {
		type = 10;
		Objects.requireNonNull(controller);
		object = controller;
	}

	/**
	 * Type 18: calls a() on the client.
	 */
	public ActionRunnable(com.google.android.gms.common.api.internal.F_2 client) {
		type = 18;
		Objects.requireNonNull(client);
		object = client;
	}

	/**
	 * Type 20: hands u.f a PendingResultInfo built with 4.
	 */
	public ActionRunnable(S_2 manager) {
		type = 20;
		Objects.requireNonNull(manager);
		object = manager;
	}

	/**
	 * Type 19: disconnects the holder's apiClient.
	 */
	public ActionRunnable(ConverterHolder holder) {
		type = 19;
		Objects.requireNonNull(holder);
		object = holder;
	}

	/**
	 * Type 1, with no null check; the int argument is ignored.
	 */
	public ActionRunnable(PendingTask task, int flag) {
		type = 1;
		object = task;
	}
}
