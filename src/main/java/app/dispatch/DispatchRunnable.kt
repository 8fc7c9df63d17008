/*
 * Packs a task code and two untyped operands into one Runnable so that any executor, handler or
 * thread can run it later. run() switches on kind and casts target and argument to whatever types
 * that case needs, so each caller must pair a kind with matching objects or the cast throws
 * ClassCastException. Most cases end by completing a TaskCompletionSource, ResultCallback, future
 * or CountDownLatch, which is how a waiting caller learns the outcome. The Firestore cases block
 * on Tasks.await, which throws on the main thread, so they expect a background thread; that
 * exception reaches their callback.
 */
package app.dispatch

import activity.ActivityState
import activity.ActivityTask
import host.HostActivity

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.os.StrictMode
import android.support.v4.media.session.a_2
import android.util.Log


import callbacks.TaggedCallback

import app.support.AdapterHost

import clients.InstanceIdTokenGetter

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.api.k_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.w_2

import components.DeferredEnvelope
import components.LazyDeliverer

import appcore.AppInstance

import database.ClientTask
import database.DatabaseClient

import errors.ErrorReporter

import events.Event
import events.EventSubscriber

import executors.LimitedExecutor
import executors.TaskFuture
import executors.ThreadConfig

import storeplugin.StorePlugin
import firestore.FirestorePlugin

import fonts.TypefaceReceiver

import handlers.ApiHandler

import holders.FutureHolder

import inject.Provider

import io.flutter.plugins.firebase.crashlytics.FlutterError
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService

import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger

import lifecycle.CookieRegistry

import listeners.ListenerSet

import collections.ListUtils

import messages.PluginHost
import messages.ResultCallback

import messaging.IntentProcessor
import messaging.ResultSupplier

import playservices.ServicesAvailability
import playservices.ServicesAvailabilityBase

import priorities.DeliveryPriority

import registry.PluginCleaner
import registry.PluginState

import reporting.ReportingController
import reporting.ReportingCore

import reports.ReportSender

import safety.SafetyCheckApi
import safety.SafetyCheckClient

import steps.Step
import steps.StepRunner

import dispatch.TaskRunnable

import text.ValueSanitizer

import transport.SendRequest
import transport.DeliveryRuntime

import webview.JsChannel
import webview.ReplyHandler


/**
 * Runs one of several small tasks, selected by [kind], on [target] with [argument].
 */
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(). Values 0 through 28 have their own cases, and any other value
     * falls to the step-runner branch.
     */
    @JvmField
    val kind: Int

    /**
     * Receiver or first operand, whose expected type depends on kind; for example, it is a
     * ReportingCore for 13 and 14, and a StorePlugin for 15, 16, 19, 20 and 21.
     */
    @JvmField
    val target: Any?

    @JvmField
    val argument: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        this.kind = kind
        this.target = target
        this.argument = argument
    }

    /**
     * Shortcut for kind 0: the context becomes target and the completion source becomes argument,
     * which later receives either the client or the failure.
     */
    constructor(context: Context?, completion: TaskCompletionSource<*>?) {
        this.kind = 0
        this.target = context
        this.argument = completion
    }

    /**
     * Kind 5. While the deliverer's values list is still null, the provider is queued unresolved
     * in pendingEnvelopes; once values exists, the provider is resolved at once with get() and its
     * result is appended.
     */
    private fun deliverPending() {
        val pending = target as LazyDeliverer
        val envelope = argument as Provider
        // Holding the deliverer's lock across the null check and the add keeps both on one view of
        // values, provided other code touching these lists locks the same object.
        synchronized(pending) {
            if (pending.values == null) {
                pending.pendingEnvelopes.add(envelope)
            } else {
                pending.values.add(envelope.get())
            }
        }
    }

    /**
     * Kind 14. Stores the new user id only when it differs from the current one, and only then
     * queues a TaskRunnable of kind 4 on the disk worker.
     */
    private fun setUserId() {
        val core = target as ReportingCore
        val value = argument as String?

        val userData = core.controller.userData

        // The comparison below uses the sanitized value rather than the raw argument, so two
        // inputs that sanitize alike count as the same id.
        var cachedValue: String? = ValueSanitizer.sanitize(1024, value)
        synchronized(userData.userId) {
            val previousValue = userData.userId.reference
            // Equal values, including both being null, return from the whole method, so nothing is
            // marked and no disk work is queued.
            if (cachedValue == previousValue) return

            userData.userId.set(cachedValue, true)
        }
        // Runs after the synchronized block, so the submit happens without holding userId's
        // monitor.
        userData.workers.diskWorker.submit(TaskRunnable(userData, 4))
    }

    /**
     * Kind 18. For each registered instance it awaits j() and then destroys it; only after every
     * instance succeeds are the plugin's event listeners removed and the source completed with
     * null. The first failure stops the loop and goes to setException.
     */
    private fun terminateFirestoreInstances() {
        val plugin = target as FirestorePlugin
        val taskCompletionSource = argument as TaskCompletionSource<Unit?>
        val instances = FirestorePlugin.instances

        try {
            synchronized(instances) {
                // The entries are copied with toList() first, so the loop does not walk the live
                // map while destroyInstance runs for each key.
                instances.entries.toList().forEach { entry ->
                    val firestore = entry.key as FirebaseFirestore

                    Tasks.await(firestore.j())
                    FirestorePlugin.destroyInstance(firestore)
                }
            }
            plugin.removeEventListeners()
            taskCompletionSource.setResult(null)
        } catch (ex: Exception) {
            taskCompletionSource.setException(ex)
        }

    }

    /**
     * Kind 16. Under the token getter's lock it makes sure a client exists, checks that it is not
     * terminated and enqueues a ClientTask built with 2. The returned task is then awaited, and
     * the callback gets null; any exception from the lookup, the check or the wait goes to
     * ErrorReporter.report.
     */
    private fun disableNetwork() {
        val app = target as StorePlugin?
        val callback = argument as ResultCallback

        try {
            val tokenProvider: InstanceIdTokenGetter = FirestorePlugin.firestoreFor(app).k
            val request = synchronized(tokenProvider) {
                tokenProvider.ensureClient()
                val client = tokenProvider.client as DatabaseClient
                client.verifyNotTerminated()
                val clientTask = ClientTask(client, 2)
                client.queue.enqueue(clientTask)
            }
            // The wait happens after leaving the synchronized block, so the token getter's lock is
            // not held while the queued operation runs.
            Tasks.await(request)
            callback.success(null)
        } catch (ex: Exception) {
            ErrorReporter.report(callback, ex)
        }

    }

    /**
     * Kind 19. Follows the same path as disableNetwork, except that the ClientTask is built with 1
     * instead of 2.
     */
    private fun enableNetwork() {
        val app = target as StorePlugin?
        val callback = argument as ResultCallback

        try {
            val tokenProvider: InstanceIdTokenGetter = FirestorePlugin.firestoreFor(app).k
            val request = synchronized(tokenProvider) {
                tokenProvider.ensureClient()
                val client = tokenProvider.client as DatabaseClient
                client.verifyNotTerminated()
                val clientTask = ClientTask(client, 1)
                client.queue.enqueue(clientTask)
            }
            Tasks.await(request)
            callback.success(null)
        } catch (ex: Exception) {
            ErrorReporter.report(callback, ex)
        }

    }

    /**
     * Kind 27. Removes the token from the handler map, the queue and CookieRegistry while holding
     * the lock taken from the listener's task, so the three removals are one step relative to
     * other code using that lock.
     */
    private fun unregisterListener() {
        val listener = target as ListenerSet
        val token: Any? = argument

        // A null token fails here with a NullPointerException before any lock is taken.
        Preconditions.checkNotNull(token)

        synchronized((listener.task as w_2).a) {
            (listener.handlers as HashMap<Any?, Any?>).remove(token)
            (listener.queue as ConcurrentLinkedQueue<Any?>).remove(token)

            CookieRegistry.instance.remove(token)
        }

    }

    /**
     * Kind 15. Awaits the task returned by the instance's a(), then reports null on success or
     * passes the exception to ErrorReporter.
     */
    private fun clearPersistence() {
        val app = target as StorePlugin?
        val callback = argument as ResultCallback

        try {
            Tasks.await(FirestorePlugin.firestoreFor(app).a())
            callback.success(null)
        } catch (ex: Exception) {
            ErrorReporter.report(callback, ex)
        }

    }

    /**
     * Kind 17. Writes 1 to a_2.b for true and 2 for false. A null target makes the !! throw a
     * NullPointerException, which is caught and reported to the callback.
     */
    private fun setLoggingEnabled() {
        val enabled = target as Boolean?
        val callback = argument as ResultCallback

        try {
            if (enabled!!) {
                a_2.b = 1
            } else {
                a_2.b = 2
            }
            callback.success(null)
        } catch (ex: Exception) {
            ErrorReporter.report(callback, ex)
        }

    }

    /**
     * Kind 21. Performs one pass of terminateFirestoreInstances for the single instance that
     * firestoreFor returns for this app, and reports the outcome to a ResultCallback.
     */
    private fun terminateFirestore() {
        val app = target as StorePlugin?
        val callback = argument as ResultCallback

        try {
            val firestore: FirebaseFirestore = FirestorePlugin.firestoreFor(app)

            Tasks.await(firestore.j())
            // destroyInstance runs only after j() completes; if the wait throws, the instance
            // stays in place and the error is reported instead.
            FirestorePlugin.destroyInstance(firestore)

            callback.success(null)
        } catch (ex: Exception) {
            ErrorReporter.report(callback, ex)
        }

    }

    /**
     * Kind 20. Blocks until the instance's l() task finishes, then reports success; a failure of
     * that task surfaces from Tasks.await and is reported.
     */
    private fun waitForPendingWrites() {
        val app = target as StorePlugin?
        val callback = argument as ResultCallback

        try {
            Tasks.await(FirestorePlugin.firestoreFor(app).l())
            callback.success(null)
        } catch (ex: Exception) {
            ErrorReporter.report(callback, ex)
        }

    }

    /**
     * Kind 0. Checks Play services availability against ServicesAvailabilityBase.versionCode. A
     * result of 0 completes the source with a SafetyCheckClient for the context, and any other
     * result completes it with an IllegalStateException.
     */
    private fun activateSafetyProvider() {
        val context = target as Context?

        val googleApiAvailability = ServicesAvailability.instance
        val result = googleApiAvailability.checkAvailability(context, ServicesAvailabilityBase.versionCode)
        val callback = argument as TaskCompletionSource<Any?>

        if (result == 0) {
            val api = SafetyCheckApi.api
            val handler = ApiHandler(20)
            val settings = k_2(handler, Looper.getMainLooper())

            callback.setResult(
                SafetyCheckClient(
                    context,
                    null,
                    api,
                    null,
                    settings
                )
            )
        } else {
            // Codes without their own text, such as 5, fall to "Unknown error.", so every failure
            // message shares the same prefix.
            val message =
                "SafetyNet unavailable; unable to connect to Google Play Services: " + when (result) {
                    1 -> "Google Play services is missing on this device."
                    2 -> "The installed version of Google Play services is out of date."
                    3 -> "The installed version of Google Play services has been disabled on this device."
                    9 -> "The version of the Google Play services installed on this device is not authentic."
                    18 -> "Google Play services is currently being updated on this device."
                    else -> "Unknown error."
                }

            callback.setException(IllegalStateException(message))
        }

    }

    /**
     * Only some cases catch exceptions themselves, so a wrong cast or an error outside those try
     * blocks propagates to whatever thread or executor runs this.
     */
    override fun run() {
        when (kind) {
            0 -> activateSafetyProvider()
            1 -> (target as TypefaceReceiver).onTypeface(argument as Typeface?)
            2 -> (target as IntentProcessor).process(argument as Intent?)
            // Kind 3. Completes the source with the supplier's value; an Exception becomes the
            // task's failure instead of escaping run().
            3 -> {
                val callback = argument as TaskCompletionSource<Any?>
                val supplier = target as ResultSupplier
                try {
                    callback.setResult(supplier.compute())
                } catch (ex: Exception) {
                    callback.setException(ex)
                }
            }
            // Kind 4. Under the envelope's lock it takes and clears the stored handler and sets
            // the delegate, then invokes that handler outside the lock. A second call finds the
            // delegate already replaced and throws.
            4 -> {
                val provider = target as DeferredEnvelope
                val envelope = argument as Provider?
                if (provider.delegate !== DeferredEnvelope.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler = synchronized(provider) {
                    val current = provider.handler
                    provider.handler = null
                    provider.delegate = envelope
                    current
                }
                handler.handle(envelope)
            }
            5 -> deliverPending()
            // Kind 6. The subscriber is the key of a map entry; the entry's value is not used.
            6 -> ((target as Map.Entry<*, *>).key as EventSubscriber).handle(argument as Event?)
            // Kind 7. Applies the config's priority and, when present, its StrictMode policy to
            // the current thread before running the wrapped Runnable. A null policy leaves the
            // thread's existing policy unchanged.
            7 -> {
                val config = target as ThreadConfig
                android.os.Process.setThreadPriority(config.priority)
                val policy = config.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
            // Kind 8. Stores either the callable's result or its exception in the holder's
            // TaskFuture, so waiters on the future see one outcome or the other.
            8 -> {
                val callable = target as Callable<*>
                val future = (argument as FutureHolder).future as TaskFuture
                try {
                    future.set(callable.call())
                } catch (ex: Exception) {
                    future.setFailure(ex)
                }
            }
            // Kind 9. The finally block releases one permit and asks the executor to schedule its
            // next task even when the task throws, including the NullPointerException from a null
            // task, so a failed task does not keep its permit.
            9 -> {
                val task = argument as Runnable?
                val executor = target as LimitedExecutor
                val permits = executor.permits as Semaphore
                try {
                    task!!.run()
                } finally {
                    permits.release()
                    executor.scheduleNext()
                }
            }
            // Kind 10. If detach throws, PluginHost.instances is not cleared and the failure goes
            // to the source.
            10 -> {
                val callback = argument as TaskCompletionSource<Any?>
                val host = target as PluginHost
                try {
                    host.detach()
                    PluginHost.instances.clear()
                    callback.setResult(null)
                } catch (ex: Exception) {
                    callback.setException(ex)
                }
            }
            // Kind 11. An IllegalStateException from delete() is ignored, so the source still
            // completes with null; a failure from getInstance goes to setException instead.
            11 -> {
                val appName = target as String?
                val callback = argument as TaskCompletionSource<Any?>
                try {
                    val app = AppInstance.getInstance(appName)
                    try {
                        app.delete()
                    } catch (ex: IllegalStateException) {
                    }
                    callback.setResult(null)
                } catch (ex: Exception) {
                    callback.setException(ex)
                }
            }
            12 -> (target as ReportingController).updateFlag(argument as String?, false)
            // Kind 13. Stores the current recorded and dropped exception counts as internal keys,
            // so the handled error is reported alongside counts read at this moment.
            13 -> {
                val core = target as ReportingCore
                val controller = core.controller
                val counters = core.exceptionCounters
                controller.setInternalKey(
                    "com.crashlytics.on-demand.recorded-exceptions",
                    (counters.recorded as AtomicInteger).get().toString()
                )
                core.controller.setInternalKey(
                    "com.crashlytics.on-demand.dropped-exceptions",
                    (counters.dropped as AtomicInteger).get().toString()
                )
                val currentController = core.controller
                val thread = Thread.currentThread()
                val settingsProvider = currentController.settingsProvider
                // Without a settingsProvider, only a warning is logged and the FlutterError is not
                // passed on.
                if (settingsProvider == null) {
                    Log.w("FirebaseCrashlytics", "settingsProvider not set", null)
                } else {
                    currentController.handleUncaughtException(settingsProvider, thread, argument as FlutterError?, true)
                }
            }
            14 -> setUserId()
            15 -> clearPersistence()
            16 -> disableNetwork()
            17 -> setLoggingEnabled()
            18 -> terminateFirestoreInstances()
            19 -> enableNetwork()
            20 -> waitForPendingWrites()
            21 -> terminateFirestore()
            // Kind 22. Passes false as jobFinished's reschedule flag, so the job is not asked to
            // run again.
            22 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            23 -> FlutterFirebaseMessagingBackgroundService.w.D(target as Intent?, argument as CountDownLatch?)
            // Kind 24. The source is completed after clearAll and before notifyCleared is called.
            24 -> {
                val plugin = target as PluginState
                PluginCleaner.clearAll()
                (argument as TaskCompletionSource<Any?>).setResult(null)
                plugin.notifyCleared()
            }
            // Kind 25. Uploads the transport's request at HIGHEST priority, ignoring any
            // exception, so the latch is counted down whether or not the upload throws and a
            // thread waiting on it is released.
            25 -> {
                val sender = target as ReportSender
                try {
                    val transport = sender.transport
                    val priority = DeliveryPriority.HIGHEST
                    val context = (transport.second as SendRequest).withPriority(priority)
                    DeliveryRuntime.getInstance().uploader.upload(context, 1)
                } catch (ex: Exception) {
                }
                (argument as CountDownLatch).countDown()
            }
            // Kind 26. Sends the channel and the message as a two-element list on the
            // JavaScriptChannel.postMessage channel, using the registrar holder's messenger and
            // codec; the reply goes to a ReplyHandler wrapping a TaggedCallback built with 2.
            26 -> {
                val reply = TaggedCallback(2)
                val channel = target as JsChannel
                val registrar = channel.registrar
                val message = argument as String
                val holder = registrar.holder
                val codec = holder.getCodec()
                val messenger = holder.binaryMessenger
                AdapterHost(
                    messenger,
                    "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                    codec,
                    null,
                    1
                ).send(ListUtils.listOf(channel, message), ReplyHandler(reply, 0))
            }
            27 -> unregisterListener()
            // Kind 28. Posts an ActivityTask to the activity's pendingQueue, so the state is
            // handled when that queue runs the task rather than during this call.
            28 -> {
                val activity = target as HostActivity
                val state = argument as ActivityState?
                val task = ActivityTask(state, activity)
                activity.pendingQueue.post(task)
            }
            else -> {
                // Any kind below 0 or above 28 lands here. The step's action runs first, then the
                // step becomes current, and then onStep fires, so onStep sees the new current
                // step.
                val runner = target as StepRunner
                val step = argument as Step
                step.action.run()
                runner.current = step
                runner.onStep.run()
            }
        }
    }
}
