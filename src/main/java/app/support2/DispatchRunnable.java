/*
 * Bundles many small deferred actions into one Runnable. The kind code picks a branch in run(),
 * and the two untyped slots, first and second, carry that branch's arguments, cast back to the
 * types the branch expects. Callers build an instance with one of the constructors, which fix the
 * kind and the slot order, then hand it to an executor, handler or scheduler. Every case performs
 * its action and returns. The branches cover service reconnection, queued worker tasks, ad
 * preference loading, network teardown, billing time-outs, loader results, signal disk caching,
 * click tracking, trigger registration and showing an overflow popup.
 */
package app.support2;

import adclient.AdOverlay;
import adclient.ClientSingletons;
import adlog.Logger;
import adprefs.AdPreferences;
import adruntime.AdsRuntime;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.intent.ActionRunnable;
import appcore.AppInstance;
import asynctasks.BackgroundTask;
import billing.BillingConnection;
import billing.BillingResults;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzavb;
import com.google.android.gms.internal.ads.zzbcl;
import com.google.android.gms.internal.ads.zzbed;
import com.google.android.gms.internal.ads.zzbzg;
import com.google.android.gms.internal.ads.zzdnl;
import com.google.android.gms.internal.ads.zzdrw;
import com.google.android.gms.internal.ads.zzfcn;
import com.google.android.gms.internal.ads.zzgch;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import com.google.firebase.storage.E_2;

import config.AdConfig;
import connection.ConnectionStatus;
import continuations.ResultSink;
import describe.DescriptionBuilder;
import entries.DescriptionEntry;
import executors.SequentialExecutor;
import formatting.StringConverters;
import futures.PendingResult;
import handlers.PurchaseUpdateHandler;
import handlers.TaskLoader;
import helpers.Helpers;

import j$.util.Objects;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import jobs.JobServiceHelper;
import listeners.ResultListener;
import menucallbacks.MenuCallback;
import menucore.MenuModel;
import menus.MenuPresenter;
import menus.OverflowPopup;
import network.ConnectivityReceiver;
import network.NetworkMonitor;
import observers.StateObserver;

import org.json.JSONException;
import org.json.JSONObject;

import overlay.BackgroundLoader;
import overlay.OverlayHost;
import purchases.PurchasesCallback;
import registration.RegistrationCallback;
import requests.RequestParams;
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

/**
 * Fields are final, so an instance never changes after construction. The slots are cast without
 * checks, so a kind paired with the wrong objects fails with ClassCastException when run()
 * executes.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 through 28 each have their own case in run(); any other value takes the default
     * menu branch.
     */
    public final int kind;
    /**
     * Argument slots whose meaning depends on kind; for kind 0, first holds the ConnectionStatus
     * and second the ConnectionHandler.
     */
    public final Object first;
    public final Object second;

    /**
     * General constructor with nothing checked here: the caller must pass objects whose runtime
     * types match what run() casts them to for that kind.
     */
    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind-1 action that appends runnable to the host's pending list; jobHelper is only
     * null-checked and is not stored.
     */
    public DispatchRunnable(JobServiceHelper jobHelper, QueuedTaskHost host, Runnable runnable) {
        this.kind = 1;
        this.first = host;
        this.second = runnable;
        Objects.requireNonNull(jobHelper);
    }

    /**
     * Builds the kind-16 billing time-out action; params is not stored, so only the manager and
     * the listener reach run().
     */
    public DispatchRunnable(BillingConnection billingManager, ResultListener listener, RequestParams params) {
        this.kind = 16;
        this.first = billingManager;
        this.second = listener;
    }

    /**
     * Each branch reads only the slots it needs and returns right after its single action.
     */
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The service reference is cleared before either path, so both a plain disconnect
                // and a scheduled retry start from an unbound client.
                ConnectionHandler handler = (ConnectionHandler) this.second;
                ServiceClient client = handler.client;
                client.service = null;
                // Any error code other than 7777 goes to handleDisconnect; only 7777 leads to a
                // delayed reconnect attempt.
                if (((ConnectionStatus) this.first).errorCode != 7777) {
                    client.handleDisconnect();
                    return;
                }
                // The one-thread scheduler is created lazily on the first retry and reused by
                // later ones.
                if (client.scheduler == null) {
                    client.scheduler = Executors.newScheduledThreadPool(1);
                }
                // The retry wraps this same instance in an ActionRunnable with code 8 and fires
                // after the delay read from the reconnect flag, in milliseconds.
                client.scheduler.schedule(new ActionRunnable(this, 8), ((Long) FlagRegistry.reconnectDelay.get(null)).longValue(), TimeUnit.MILLISECONDS);
                return;
            }
            case 1: {
                QueuedTaskHost host = (QueuedTaskHost) this.first;
                // Both checks run before the list is touched: the host must be initialized, and
                // this code must be on the host's worker thread.
                host.checkInitialized();
                host.getExecutor().checkOnWorkerThread();
                if (host.pendingTasks == null) {
                    host.pendingTasks = new ArrayList();
                }
                host.pendingTasks.add((Runnable) this.second);
                // The runnable goes to the end of the list, so runnables already waiting stay
                // ahead of it when the list is drained.
                host.drainPendingTasks();
                return;
            }
            case 2: {
                JobServiceHelper jobHelper = (JobServiceHelper) this.first;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobFinisher) ((Service) jobHelper.service)).finishJob((JobParameters) this.second);
                return;
            }
            case 3: {
                AdsRuntime adsRuntime = AdsRuntime.INSTANCE;
                adsRuntime.clock.getClass();
                // Latency is the current elapsed realtime minus the start stamp held in second.
                // For example, a start of 1000 ms and a reading of 1250 ms records 250 under the
                // label cld_r.
                LatencyReporter.recordLatency((zzdrw) this.first, "cld_r", SystemClock.elapsedRealtime() - ((Long) this.second).longValue());
                return;
            }
            case 4: {
                // Pushes the tracker's current state into each observer and notifies its callback
                // with that value. The ArrayList is iterated directly, so changing it during the
                // loop, callbacks included, makes the iterator throw
                // ConcurrentModificationException.
                Iterator iterator = ((ArrayList) this.first).iterator();
                while (iterator.hasNext()) {
                    StateObserver observer = (StateObserver) iterator.next();
                    observer.currentValue = ((StateTracker) this.second).currentState;
                    observer.notifyCallback(observer.callback, observer.currentValue);
                }
                return;
            }
            case 5: {
                AdOverlay overlay = (AdOverlay) this.first;
                overlay.getClass();
                // second holds a wrapped View; unwrapping it yields the view that is added to the
                // overlay's container.
                overlay.container.addView((View) ObjectWrapper.unwrap((IObjectWrapper) this.second));
                return;
            }
            case 6: {
                E_2 storageTask = (E_2) this.second;
                String firstText = StringConverters.toText(storageTask.q);
                String secondText = StringConverters.toText(storageTask.r);
                AppInstance appInstance = storageTask.l.b.a;
                // The app instance is checked as active before its context is handed to the
                // callback, together with the two converted strings.
                appInstance.ensureActive();
                ((StorageCallback) this.first).onResolved(appInstance.appContext, firstText, secondText);
                return;
            }
            case 7:
                ((OverlayHost) ((BackgroundLoader) this.first).owner).activity.getWindow().setBackgroundDrawable((BitmapDrawable) this.second);
                return;
            case 8: {
                // The finally block asks the executor to schedule the next task even when this
                // task throws, so one failure does not stop the sequence.
                SequentialExecutor executor = (SequentialExecutor) this.first;
                try {
                    ((Runnable) this.second).run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            }
            case 9: {
                // Loads the stored ad settings from the private admob preferences file into the
                // preference object. The error tag below names this as initialization on a
                // background thread.
                AdPreferences adPreferences = (AdPreferences) this.first;
                Context context = (Context) this.second;
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                try {
                    // All fields are filled while holding the object's lock. Each getter falls
                    // back to the field's current value when its key is absent, so missing keys
                    // keep their defaults.
                    synchronized (adPreferences.lock) {
                        adPreferences.preferences = sharedPreferences;
                        adPreferences.editor = editor;
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        adPreferences.useHttps = adPreferences.preferences.getBoolean("use_https", adPreferences.useHttps);
                        adPreferences.contentUrlOptedOut = adPreferences.preferences.getBoolean("content_url_opted_out", adPreferences.contentUrlOptedOut);
                        adPreferences.contentUrlHashes = adPreferences.preferences.getString("content_url_hashes", adPreferences.contentUrlHashes);
                        adPreferences.gadIdless = adPreferences.preferences.getBoolean("gad_idless", adPreferences.gadIdless);
                        adPreferences.contentVerticalOptedOut = adPreferences.preferences.getBoolean("content_vertical_opted_out", adPreferences.contentVerticalOptedOut);
                        adPreferences.contentVerticalHashes = adPreferences.preferences.getString("content_vertical_hashes", adPreferences.contentVerticalHashes);
                        adPreferences.versionCode = adPreferences.preferences.getInt("version_code", adPreferences.versionCode);
                        // The app settings are rebuilt from the stored JSON and timestamp when
                        // either check is false. Only when both are true are they reset to an
                        // empty string with time 0.
                        if (!((Boolean) zzbed.zzg.zze()).booleanValue() || !AdConfig.instance.flags.zze()) {
                            String settingsJson = adPreferences.preferences.getString("app_settings_json", adPreferences.appSettings.zzc());
                            long lastUpdateMs = adPreferences.preferences.getLong("app_settings_last_update_ms", adPreferences.appSettings.zza());
                            adPreferences.appSettings = new zzbzg(settingsJson, lastUpdateMs);
                        } else {
                            adPreferences.appSettings = new zzbzg("", 0L);
                        }
                        adPreferences.appLastBackgroundTimeMs = adPreferences.preferences.getLong("app_last_background_time_ms", adPreferences.appLastBackgroundTimeMs);
                        adPreferences.requestInSessionCount = adPreferences.preferences.getInt("request_in_session_count", adPreferences.requestInSessionCount);
                        adPreferences.firstAdReqTimeMs = adPreferences.preferences.getLong("first_ad_req_time_ms", adPreferences.firstAdReqTimeMs);
                        adPreferences.neverPoolSlots = adPreferences.preferences.getStringSet("never_pool_slots", adPreferences.neverPoolSlots);
                        adPreferences.displayCutout = adPreferences.preferences.getString("display_cutout", adPreferences.displayCutout);
                        adPreferences.appMeasurementNpa = adPreferences.preferences.getInt("app_measurement_npa", adPreferences.appMeasurementNpa);
                        adPreferences.sdAppMeasureNpa = adPreferences.preferences.getInt("sd_app_measure_npa", adPreferences.sdAppMeasureNpa);
                        adPreferences.sdAppMeasureNpaTs = adPreferences.preferences.getLong("sd_app_measure_npa_ts", adPreferences.sdAppMeasureNpaTs);
                        adPreferences.inspectorInfo = adPreferences.preferences.getString("inspector_info", adPreferences.inspectorInfo);
                        adPreferences.linkedDevice = adPreferences.preferences.getBoolean("linked_device", adPreferences.linkedDevice);
                        adPreferences.linkedAdUnit = adPreferences.preferences.getString("linked_ad_unit", adPreferences.linkedAdUnit);
                        adPreferences.inspectorUiStorage = adPreferences.preferences.getString("inspector_ui_storage", adPreferences.inspectorUiStorage);
                        adPreferences.iabTcfTcString = adPreferences.preferences.getString("IABTCF_TCString", adPreferences.iabTcfTcString);
                        adPreferences.gadHasConsentForCookies = adPreferences.preferences.getInt("gad_has_consent_for_cookies", adPreferences.gadHasConsentForCookies);
                        // A missing key parses as an empty object. Stored text that is not valid
                        // JSON only logs a warning and keeps the previous value.
                        try {
                            adPreferences.nativeAdvancedSettings = new JSONObject(adPreferences.preferences.getString("native_advanced_settings", "{}"));
                        } catch (JSONException e) {
                            Logger.warn("Could not convert native advanced settings to json object", e);
                        }
                        // Listeners are notified while the lock is still held, after every field
                        // is set.
                        adPreferences.notifyLoaded();
                    }
                    return;
                } catch (Throwable throwable) {
                    AdsRuntime.INSTANCE.errorReporter.zzw(throwable, "AdSharedPreferenceManagerImpl.initializeOnBackgroundThread");
                    Logger.error("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", throwable);
                    return;
                }
            }
            case 10: {
                // Kinds 10 and 11 undo the monitor's two registration styles: a network callback
                // here, and a broadcast receiver in kind 11.
                NetworkStateCallback networkCallback = (NetworkStateCallback) this.first;
                ((NetworkMonitor) this.second).connectivityManager.unregisterNetworkCallback(networkCallback);
                return;
            }
            case 11: {
                ConnectivityReceiver receiver = (ConnectivityReceiver) this.first;
                ((NetworkMonitor) this.second).context.unregisterReceiver(receiver);
                return;
            }
            case 12: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.second;
                // Decided under the worker's lock: when the boolean field is set, a new
                // RetryResult is passed on; otherwise the pending result from first is.
                synchronized (constraintTrackingWorker.u) {
                    if (constraintTrackingWorker.v) {
                        constraintTrackingWorker.w.i(new RetryResult());
                    } else {
                        constraintTrackingWorker.w.k((PendingResult) this.first);
                    }
                }
                return;
            }
            case 13: {
                // Kinds 13, 14, 16–18 and 20–23 report BillingResults.TIMED_OUT with code 24 to
                // the listener shape of each operation. Where logBillingFailure is called, its
                // second argument differs per operation, 9 in this case.
                BillingConnection billingManager = (BillingConnection) this.first;
                billingManager.getClass();
                BillingResults timeout = BillingResults.TIMED_OUT;
                billingManager.logBillingFailure(24, 9, timeout);
                ((ResultListener) this.second).onListResult(timeout, zzco.zzl());
                return;
            }
            case 14: {
                BillingConnection billingManager = (BillingConnection) this.first;
                billingManager.getClass();
                BillingResults timeout = BillingResults.TIMED_OUT;
                // No logBillingFailure call here; completeWithError receives the listener, the
                // time-out result and code 24 directly.
                billingManager.completeWithError((ResultListener) this.second, timeout, 24, null);
                return;
            }
            case 15: {
                // Time-out watchdog: only a future that is neither done nor cancelled is cancelled
                // with interruption, and only then does the optional callback run. Otherwise this
                // branch does nothing.
                Future future = (Future) this.first;
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                    Runnable onTimeout = (Runnable) this.second;
                    if (onTimeout != null) {
                        onTimeout.run();
                        return;
                    }
                    return;
                }
                return;
            }
            case 16: {
                BillingConnection billingManager = (BillingConnection) this.first;
                billingManager.getClass();
                BillingResults timeout = BillingResults.TIMED_OUT;
                billingManager.logBillingFailure(24, 4, timeout);
                ((ResultSink) ((ResultListener) this.second).continuation).complete(Helpers.wrapOutcome(timeout));
                return;
            }
            case 17: {
                BillingConnection billingManager = (BillingConnection) this.first;
                billingManager.getClass();
                BillingResults timeout = BillingResults.TIMED_OUT;
                billingManager.logBillingFailure(24, 11, timeout);
                ((ResultListener) this.second).onItemResult(timeout, null);
                return;
            }
            case 18: {
                BillingConnection billingManager = (BillingConnection) this.first;
                BillingResults timeout = BillingResults.TIMED_OUT;
                billingManager.logBillingFailure(24, 7, timeout);
                ((PurchasesCallback) this.second).onPurchases(timeout, new ArrayList());
                return;
            }
            case 19: {
                BillingConnection billingManager = (BillingConnection) this.first;
                // Forwards whatever outcome is in second, not only a time-out, to the purchase
                // update listener with no purchases. When no listener is set, it only logs.
                BillingResults outcome = (BillingResults) this.second;
                if (((PurchaseUpdateHandler) billingManager.broadcastManager.listener) != null) {
                    ((PurchaseUpdateHandler) billingManager.broadcastManager.listener).onUpdated(outcome, null);
                    return;
                } else {
                    zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            }
            case 20: {
                BillingConnection billingManager = (BillingConnection) this.first;
                billingManager.getClass();
                BillingResults timeout = BillingResults.TIMED_OUT;
                billingManager.finishWithError((ResultListener) this.second, timeout, 24, null);
                return;
            }
            case 21: {
                BillingConnection billingManager = (BillingConnection) this.first;
                billingManager.getClass();
                BillingResults timeout = BillingResults.TIMED_OUT;
                billingManager.logBillingFailure(24, 3, timeout);
                ((ResultListener) this.second).onStatus(timeout);
                return;
            }
            case 22: {
                BillingConnection billingManager = (BillingConnection) this.first;
                billingManager.getClass();
                BillingResults timeout = BillingResults.TIMED_OUT;
                billingManager.logBillingFailure(24, 13, timeout);
                ((ResultListener) this.second).onComplete(timeout);
                return;
            }
            case 23: {
                BillingConnection billingManager = (BillingConnection) this.first;
                billingManager.getClass();
                BillingResults timeout = BillingResults.TIMED_OUT;
                billingManager.respondWithError((ResultListener) this.second, timeout, 24, null);
                return;
            }
            case 24: {
                // Delivers a finished task's result to its loader. The task is matched against
                // both the loader's current slot and its cancelling slot.
                BackgroundTask task = (BackgroundTask) this.second;
                Object result = this.first;
                boolean cancelled = task.cancelled.get();
                TaskLoader loader = task.loader;
                // A cancelled task never delivers its result. If it is the task in the cancelling
                // slot, the slot is freed and the loader's pending task is started.
                if (cancelled) {
                    if (loader.cancellingTask == task) {
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.executePendingTask();
                    }
                } else {
                    if (loader.task == task) {
                        // When the loader is abandoned, the result is dropped and the task slot is
                        // left set.
                        if (!loader.abandoned) {
                            SystemClock.uptimeMillis();
                            loader.task = null;
                            androidx.lifecycle.B_2 observer = loader.observer;
                            if (observer != null) {
                                // The call depends only on the current thread: j on the main
                                // looper, h from any other thread.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    observer.j(result);
                                } else {
                                    observer.h(result);
                                }
                            }
                        }
                    } else if (loader.cancellingTask == task) {
                        SystemClock.uptimeMillis();
                        loader.cancellingTask = null;
                        loader.executePendingTask();
                    }
                }
                // The status is set to 3 on every path, including those where the result is
                // dropped.
                task.status = 3;
                return;
            }
            case 25: {
                SignalFetcher fetcher = (SignalFetcher) this.first;
                fetcher.getClass();
                // Only the first array element is used; when it is null, the callback is not
                // called.
                zzdnl signal = ((zzdnl[]) this.second)[0];
                if (signal != null) {
                    fetcher.callback.zzb(zzgch.zzh(signal));
                    return;
                }
                return;
            }
            case 26: {
                CacheWriteRequest request = (CacheWriteRequest) this.first;
                SignalResponse response = (SignalResponse) this.second;
                DiskCache cache = request.cache;
                String key = request.key;
                cache.getClass();
                // Nothing is written when the key is empty or the cache is disabled.
                if (TextUtils.isEmpty(key) || cache.isDisabled()) {
                    return;
                }
                // Entry layout: sr holds the params and the signal dictionary, rs holds the Base64
                // of the normalized raw response in UTF-8, and ts_ms holds the wall-clock write
                // time.
                JSONObject entry = new JSONObject();
                try {
                    JSONObject signalRequest = new JSONObject();
                    signalRequest.put("params", response.params);
                    signalRequest.put("signal_dictionary", ClientSingletons.INSTANCE.utils.toJson(response.signals));
                    entry.put("sr", signalRequest);
                    if (TextUtils.isEmpty(response.rawResponse)) {
                        // nothing is cached without a response string
                        return;
                    }
                    // Flag 10 is Base64.NO_WRAP (2) plus Base64.URL_SAFE (8). The stored text
                    // therefore has no line breaks and uses - and _ in place of + and /.
                    entry.put("rs", Base64.encodeToString(DiskCache.normalize(response.rawResponse).getBytes(StandardCharsets.UTF_8), 10));
                    AdsRuntime.INSTANCE.clock.getClass();
                    entry.put("ts_ms", System.currentTimeMillis());
                } catch (JSONException e) {
                    AdsRuntime.INSTANCE.errorReporter.zzw(e, "DiskCachingManager.createStringToWrite");
                }
                String jsonStr = entry.toString();
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }
                CacheStorage storage = cache.storage;
                // The storage must be loaded before its editor is used. commit() writes
                // synchronously, under the storage lock.
                storage.ensureLoaded();
                synchronized (storage.lock) {
                    storage.editor.putString(key, jsonStr).commit();
                }
                return;
            }
            case 27: {
                ClickTracker tracker = (ClickTracker) this.first;
                String url = (String) this.second;
                tracker.getClass();
                Uri uri = Uri.parse(url);
                try {
                    // clickSignals is used only when the config flag is on and that object exists;
                    // otherwise signalAppender adds the signals.
                    if (((Boolean) AdConfig.instance.flags.zza(zzbcl.zzlR)).booleanValue() && tracker.clickSignals != null) {
                        zzfcn clickSignals = tracker.clickSignals;
                        uri = clickSignals.zza(uri, tracker.context, tracker.webView, null);
                    } else {
                        uri = tracker.signalAppender.zza(uri, tracker.context, tracker.webView, null);
                    }
                } catch (zzavb e) {
                    Logger.error("Failed to append the click signal to URL: ", e);
                    AdsRuntime.INSTANCE.errorReporter.zzw(e, "TaggingLibraryJsInterface.recordClick");
                }
                tracker.urlHandler.zzd(uri.toString(), null, null);
                return;
            }
            case 28: {
                RegistrationCallback callback = (RegistrationCallback) this.second;
                PendingResult pendingResult = (PendingResult) this.first;
                try {
                    // An ExecutionException is unwrapped so the callback sees its cause;
                    // RuntimeException and Error are passed on as they are.
                    Helpers.getDone(pendingResult);
                } catch (ExecutionException e) {
                    callback.handleFailure(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    callback.handleFailure(e);
                    return;
                } catch (Error e) {
                    callback.handleFailure(e);
                    return;
                }
                TriggerRegistrar registrar = (TriggerRegistrar) callback.host;
                // The success path changes registrar state, so the worker-thread check comes
                // first.
                registrar.checkOnWorkerThread();
                callback.markComplete();
                // registering is cleared and attempts reset to 1 before registerNext, so the next
                // trigger URI starts from these values.
                registrar.registering = false;
                registrar.attempts = 1;
                DiagnosticsHub diagnosticsHub = registrar.appComponent.diagnostics;
                AppComponent.requireInitialized(diagnosticsHub);
                diagnosticsHub.verbose.logError(((TriggerUri) callback.request).uri, "Successfully registered trigger URI");
                registrar.registerNext();
                return;
            }
            default: {
                // Reached by any kind not listed above. It runs the menu's prepared callback, then
                // shows or records the popup only while the anchor is attached to a window.
                MenuPresenter presenter = (MenuPresenter) this.second;
                MenuModel menu = presenter.menu;
                if (menu != null) {
                    MenuCallback menuCallback = menu.callback;
                    if (menuCallback != null) {
                        menuCallback.onMenuPrepared(menu);
                    }
                }
                View anchorView = presenter.anchorView;
                // A null window token means the anchor is detached: nothing is shown, but
                // pendingOpen is still cleared below.
                if (anchorView != null && anchorView.getWindowToken() != null) {
                    OverflowPopup popup = (OverflowPopup) this.first;
                    // A popup that is already showing is only recorded. A hidden one is shown only
                    // if it has an anchor; otherwise shownPopup is left unchanged.
                    if (popup.isShowing()) {
                        presenter.shownPopup = popup;
                    } else if (popup.anchor != null) {
                        popup.show(0, 0, false, false);
                        presenter.shownPopup = popup;
                    }
                }
                // Cleared on every path, whether or not a popup was shown.
                presenter.pendingOpen = null;
                return;
            }
        }
    }

    /**
     * Only kind 28 gets a custom description: one entry holding the registration callback is
     * linked after the builder's last entry. Every other kind uses Object.toString.
     */
    public String toString() {
        switch (this.kind) {
            case 28:
                DescriptionBuilder builder = Helpers.toStringHelper(this);
                DescriptionEntry entry = new DescriptionEntry(11);
                ((DescriptionEntry) builder.last).next = entry;
                builder.last = entry;
                entry.value = (RegistrationCallback) this.second;
                return builder.toString();
            default:
                return super.toString();
        }
    }

    // the boolean only tells this overload apart; the first two arguments arrive swapped
    public DispatchRunnable(Object second, Object first, int kind, boolean swapped) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Builds the kind-0 disconnect action. The handler is null-checked; the status is stored
     * unchecked.
     */
    public DispatchRunnable(ConnectionHandler handler, ConnectionStatus status) {
        this.kind = 0;
        this.first = status;
        Objects.requireNonNull(handler);
        this.second = handler;
    }
}
