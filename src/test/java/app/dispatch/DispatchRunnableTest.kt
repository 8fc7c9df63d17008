/*
 * Robolectric tests that drive DispatchRunnable, which is built from an integer kind, a target and
 * an argument, or from a context and a task source, and check that each kind has the expected
 * effect on its target. Most tests call run() directly on the test thread, while the Firestore
 * kinds go through runOffMain, which runs the dispatch on another thread and joins it. Several
 * tests read or change static registries such as PluginHost.instances, FirestorePlugin.instances,
 * CookieRegistry.instance and the DeliveryRuntime singleton. The Play services test installs fake
 * packages into the shadow package manager before each check.
 */
package app.dispatch

import activity.ActivityState
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.a_2
import appcore.AppInstance
import channel.BinaryMessenger
import channel.MessageHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.w_2
import components.DeferredEnvelope
import components.LazyDeliverer
import crash.SessionMetadata
import database.DatabaseClient
import events.Event
import events.EventSubscriber
import executors.LimitedExecutor
import executors.TaskFuture
import executors.ThreadConfig
import firestore.FirestorePlugin
import fonts.TypefaceReceiver
import holders.FutureHolder
import host.HostActivity
import inject.Provider
import io.flutter.plugins.firebase.crashlytics.FlutterError
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService
import java.io.File
import java.nio.ByteBuffer
import java.util.AbstractMap
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import lifecycle.CookieRegistry
import listeners.ListenerSet
import messages.PluginHost
import messages.ResultCallback
import messaging.IntentProcessor
import messaging.ResultSupplier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import persistence.FileStore
import persistence.MetadataFileStore
import pigeon.ApiRegistrar
import priorities.DeliveryPriority
import registry.PluginCleaner
import registry.PluginState
import reporting.ReportingController
import reporting.ReportingCore
import reports.ReportSender
import safety.SafetyCheckClient
import steps.Step
import steps.StepRunner
import storeplugin.StorePlugin
import transport.DeliveryRuntime
import transport.SendRequest
import webview.InstanceListener
import webview.InstanceManager
import webview.JsChannel
import webview.ManagerApi

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Records "ok" for each success and the error message for each failure, so a test can compare
     * the whole sequence of outcomes in one assertion.
     */
    private class Result : ResultCallback {
        val got = ArrayList<Any?>()
        override fun success(result: Any?) { got.add("ok") }
        override fun error(error: Throwable) { got.add(error.message) }
    }

    /**
     * Joining before returning means every assertion after the call sees the finished effects of
     * the dispatch, which ran on a thread other than the test thread.
     */
    private fun runOffMain(kind: Int, target: Any?, argument: Any?) {
        val thread = Thread(DispatchRunnable(kind, target, argument))
        thread.start()
        thread.join()
    }

    /**
     * Uses reflection to read the first element of a static array field and the byte array that a
     * method returns for it. These bytes are the default signing certificate for fake packages, so
     * only installs that use them pass the authenticity check below.
     */
    private val trusted = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").let { zzf ->
        zzf.isAccessible = true
        val certs = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").also { it.isAccessible = true }
        zzf.invoke((certs.get(null) as Array<*>)[0]) as ByteArray
    }

    /**
     * The check below relies on each install under an existing package name superseding the
     * earlier one. Version, enabled flag and certificate are the only things varied between
     * checks.
     */
    private fun installPlayServices(version: Int, enabled: Boolean, name: String = "com.google.android.gms", cert: ByteArray = trusted) {
        val info = PackageInfo()
        info.packageName = name
        info.versionCode = version
        info.signatures = arrayOf(Signature(cert))
        info.applicationInfo = ApplicationInfo().also { it.packageName = info.packageName; it.enabled = enabled }
        shadowOf(context.packageManager).installPackage(info)
    }

    /**
     * The runnable built from a context and a source completes the source with either a client or
     * an exception. Returning the source lets each check read the task's result or exception.
     */
    private fun safetyNet(): TaskCompletionSource<Any?> = TaskCompletionSource<Any?>().also { DispatchRunnable(context, it).run() }

    @Test
    fun playServicesGiveASafetyNetClientOrTheReasonTheyCannot() {
        val prefix = "SafetyNet unavailable; unable to connect to Google Play Services: "
        // Only a differently named package is installed, so the default name is absent and the
        // reason reported is "missing". Version 1 then gives "out of date", Int.MAX_VALUE with
        // enabled false gives "disabled", and an 8-byte certificate that differs from the trusted
        // one gives "not authentic".
        installPlayServices(1, true, "com.android.vending")
        assertEquals(prefix + "Google Play services is missing on this device.", safetyNet().task.exception!!.message)
        installPlayServices(1, true)
        assertEquals(prefix + "The installed version of Google Play services is out of date.", safetyNet().task.exception!!.message)
        installPlayServices(Int.MAX_VALUE, false)
        assertEquals(prefix + "The installed version of Google Play services has been disabled on this device.", safetyNet().task.exception!!.message)
        installPlayServices(Int.MAX_VALUE, true, cert = ByteArray(8))
        assertEquals(prefix + "The version of the Google Play services installed on this device is not authentic.", safetyNet().task.exception!!.message)
        installPlayServices(Int.MAX_VALUE, true)
        assertTrue(safetyNet().task.result is SafetyCheckClient)
    }

    @Test
    fun valuesReachTheirReceivers() {
        val got = ArrayList<Any?>()
        // Kinds 1, 2 and 6 pass the argument unchanged to the receiver's callback. For kind 6 the
        // target is a map entry whose key is the subscriber.
        DispatchRunnable(1, object : TypefaceReceiver { override fun onTypeface(typeface: Typeface?) { got.add(typeface) } }, Typeface.MONOSPACE).run()
        val intent = Intent("message")
        DispatchRunnable(2, object : IntentProcessor { override fun process(intent: Intent?) { got.add(intent) } }, intent).run()
        val event = Event()
        DispatchRunnable(6, AbstractMap.SimpleEntry(object : EventSubscriber { override fun handle(event: Event?) { got.add(event) } }, 0), event).run()
        assertEquals(listOf(Typeface.MONOSPACE, intent, event), got)

        val service = Robolectric.buildService(JobInfoSchedulerService::class.java).create().get()
        // Kind 22 with a null argument marks the job service finished.
        DispatchRunnable(22, service, null).run()
        assertTrue(shadowOf(service).isJobFinished)
        val latch = CountDownLatch(1)
        // Kind 23 counts the latch down and hands the intent to the background service's static
        // delivered collection.
        DispatchRunnable(23, intent, latch).run()
        assertEquals(0, latch.count)
        assertTrue(FlutterFirebaseMessagingBackgroundService.w.delivered.contains(intent))
    }

    @Test
    fun resultsAndFailuresGoIntoTasksAndFutures() {
        val source = TaskCompletionSource<Any?>()
        // Kind 3 completes the source with the supplier's return value, or fails it with the
        // exception that compute throws.
        DispatchRunnable(3, object : ResultSupplier { override fun compute(): Any? = "value" }, source).run()
        assertEquals("value", source.task.result)
        val failed = TaskCompletionSource<Any?>()
        DispatchRunnable(3, object : ResultSupplier { override fun compute(): Any? = error("no") }, failed).run()
        assertEquals("no", failed.task.exception!!.message)

        val future = TaskFuture()
        // Kind 8 completes the holder's future with the callable's value. A throwing callable
        // surfaces from get() as an ExecutionException whose cause carries the original message.
        DispatchRunnable(8, Callable { 7 }, FutureHolder(future)).run()
        assertEquals(7, future.get())
        val failing = TaskFuture()
        DispatchRunnable(8, Callable { error("bad") }, FutureHolder(failing)).run()
        try {
            failing.get()
            fail()
        } catch (e: ExecutionException) {
            assertEquals("bad", e.cause!!.message)
        }
    }

    @Test
    fun deferredProviderIsSetOnce() {
        val handed = ArrayList<Provider>()
        val deferred = DeferredEnvelope { handed.add(it) }
        val envelope = Provider { "v" }
        // Kind 4 sets the envelope as the delegate and passes it once to the callback. A second
        // run on the same deferred instance throws instead of replacing the delegate.
        DispatchRunnable(4, deferred, envelope).run()
        assertSame(envelope, deferred.delegate)
        assertEquals(listOf(envelope), handed)
        try {
            DispatchRunnable(4, deferred, envelope).run()
            fail()
        } catch (e: IllegalStateException) {
            assertEquals("provide() can be called only once.", e.message)
        }
    }

    @Test
    fun lazySetQueuesUntilItExists() {
        val set = LazyDeliverer()
        val envelope = Provider { "v" }
        // While values is null, kind 5 keeps the envelope itself in pendingEnvelopes. Once values
        // exists, the provider's value "v" is added instead of the envelope.
        DispatchRunnable(5, set, envelope).run()
        assertEquals(setOf(envelope), set.pendingEnvelopes)
        set.values = HashSet()
        DispatchRunnable(5, set, envelope).run()
        assertEquals(setOf("v"), set.values)
    }

    @Test
    fun executorsRunThroughTheirFactoriesAndPermits() {
        var priority = 0
        // A thread made by ThreadConfig(10, null) runs at priority 10, read from inside the thread
        // because the priority is per thread id.
        val thread = ThreadConfig(10, null).newThread { priority = android.os.Process.getThreadPriority(android.os.Process.myTid()) }
        thread.start()
        thread.join()
        assertEquals(10, priority)

        val ran = ArrayList<String>()
        // The delegate runs tasks inline, and there is one permit. The task submitted while that
        // permit is taken still runs before the one submitted after release, and the permit count
        // ends back at one.
        val executor = LimitedExecutor({ it.run() }, 1)
        executor.permits.acquire()
        executor.execute { ran.add("held") }
        executor.permits.release()
        executor.execute { ran.add("next") }
        assertEquals(listOf("held", "next"), ran)
        assertEquals(1, executor.permits.availablePermits())
    }

    @Test
    fun pluginsDetachAndClear() {
        val host = PluginHost()
        PluginHost.instances["app"] = host
        val detached = TaskCompletionSource<Any?>()
        // Kind 10 detaches the host, empties PluginHost.instances and completes the source
        // successfully.
        DispatchRunnable(10, host, detached).run()
        assertFalse(host.attached)
        assertTrue(PluginHost.instances.isEmpty() && detached.task.isSuccessful)

        val cache = hashMapOf("task" to "running")
        PluginCleaner.caches.add(cache)
        val state = PluginState()
        val notified = ArrayList<String>()
        state.clearListeners.add { notified.add("cleared") }
        val cleared = TaskCompletionSource<Any?>()
        // Kind 24 empties every cache registered in PluginCleaner.caches, notifies each clear
        // listener and completes the source.
        DispatchRunnable(24, state, cleared).run()
        assertTrue(cache.isEmpty() && cleared.task.isSuccessful)
        assertEquals(listOf("cleared"), notified)
    }

    @Test
    fun appIsDeletedByName() {
        val app = AppInstance.initialize(context, "named", null)
        val deleted = TaskCompletionSource<Any?>()
        // Kind 11 deletes the app registered under that name. Repeating it for the same name fails
        // the task with IllegalStateException, because the name is gone.
        DispatchRunnable(11, "named", deleted).run()
        assertTrue(deleted.task.isSuccessful && app.deleted)
        val unknown = TaskCompletionSource<Any?>()
        DispatchRunnable(11, "named", unknown).run()
        assertTrue(unknown.task.exception is IllegalStateException)
    }

    @Test
    fun crashlyticsSessionsErrorsAndUserId() {
        val root = File(context.filesDir, "crash")
        val userData = SessionMetadata("s1", MetadataFileStore(FileStore(root)))
        val controller = ReportingController(userData)
        val core = ReportingCore(controller)
        // Kind 12 records session "s1" as closed, stored as false in openSessions.
        DispatchRunnable(12, controller, "s1").run()
        assertEquals(false, controller.openSessions["s1"])

        // Kind 13 writes the counters as internal keys: recorded set to 2 becomes "2", and dropped
        // stays "0". Without a settings provider the error is not recorded; once one is set, the
        // same error lands in recordedErrors.
        core.exceptionCounters.recorded.set(2)
        val error = FlutterError("boom")
        DispatchRunnable(13, core, error).run()
        assertEquals("2", controller.internalKeys["com.crashlytics.on-demand.recorded-exceptions"])
        assertEquals("0", controller.internalKeys["com.crashlytics.on-demand.dropped-exceptions"])
        assertTrue(controller.recordedErrors.isEmpty())
        controller.settingsProvider = Any()
        DispatchRunnable(13, core, error).run()
        assertEquals(listOf(error), controller.recordedErrors)

        // Kind 14 trims the id and cuts it to 1024 characters, so a leading space plus 1100
        // characters is stored as 1024 "u" characters. Waiting on an empty task submitted to the
        // disk worker lets the queued write finish before the file is read.
        DispatchRunnable(14, core, " " + "u".repeat(1100)).run()
        userData.workers.diskWorker.submit {}.get()
        val file = File(root, "sessions/s1/user-data")
        assertEquals("u".repeat(1024), org.json.JSONObject(file.readText()).getString("userId"))
        file.delete()
        // Passing the already stored id writes nothing, so the deleted file stays absent.
        DispatchRunnable(14, core, "u".repeat(1024)).run()
        userData.workers.diskWorker.submit {}.get()
        assertFalse(file.exists())
    }

    @Test
    fun firestoreCallsReportToTheirCallbacks() {
        val app = StorePlugin()
        val firestore = FirestorePlugin.firestoreFor(app)
        val result = Result()
        // Kind 15 clears the named queries, 16 disables the network, 19 enables it again, 20
        // reports success, 17 takes a boolean argument instead of the app, and 21 terminates the
        // client and drops the instance. That makes seven "ok" results.
        firestore.namedQueries["q"] = "query"
        runOffMain(15, app, result)
        assertTrue(firestore.namedQueries.isEmpty())
        runOffMain(16, app, result)
        val client = firestore.k.client as DatabaseClient
        assertFalse(client.networkEnabled)
        runOffMain(19, app, result)
        assertTrue(client.networkEnabled)
        runOffMain(20, app, result)
        DispatchRunnable(17, false, result).run()
        assertEquals(2, a_2.b)
        DispatchRunnable(17, true, result).run()
        assertEquals(1, a_2.b)
        runOffMain(21, app, result)
        assertTrue(client.terminated)
        assertFalse(FirestorePlugin.instances.containsKey(firestore))
        assertEquals(List(7) { "ok" }, result.got)

        // A new instance is fetched for the same app after termination. After j() is called on it,
        // kind 20 reports the terminated-client message through error.
        val stale = FirestorePlugin.firestoreFor(app)
        stale.j()
        runOffMain(20, app, result)
        assertEquals("The client has already been terminated", result.got.last())
    }

    @Test
    fun everyFirestoreInstanceIsTerminated() {
        val first = FirestorePlugin.firestoreFor(StorePlugin())
        val second = FirestorePlugin.firestoreFor(StorePlugin())
        val plugin = FirestorePlugin()
        plugin.eventListeners["listener"] = Any()
        val done = TaskCompletionSource<Any?>()
        // Kind 18 terminates the client of every registered instance, empties the instance
        // registry and the plugin's event listeners, then completes the task.
        runOffMain(18, plugin, done)
        assertTrue(done.task.isSuccessful)
        assertTrue(FirestorePlugin.instances.isEmpty() && plugin.eventListeners.isEmpty())
        assertTrue((first.k.client as DatabaseClient).terminated && (second.k.client as DatabaseClient).terminated)
    }

    @Test
    fun reportUploadsAtHighestPriorityAndAlwaysCountsDown() {
        // The latch starts at 2 and reaches 0 after two runs, one with a valid request and one
        // with a value of the wrong type. A valid request is uploaded as a copy with
        // DeliveryPriority.HIGHEST paired with 1.
        val latch = CountDownLatch(2)
        DispatchRunnable(25, ReportSender("reports" to SendRequest("cct")), latch).run()
        assertEquals(SendRequest("cct", DeliveryPriority.HIGHEST) to 1, DeliveryRuntime.getInstance().uploader.uploads.last())
        // The cast puts a String where a SendRequest is expected, so the runnable meets a wrongly
        // typed value only at runtime.
        @Suppress("UNCHECKED_CAST")
        DispatchRunnable(25, ReportSender(("reports" to "not a request") as Pair<String, SendRequest>), latch).run()
        assertEquals(0, latch.count)
    }

    @Test
    fun javaScriptMessageGoesToDart() {
        val messenger = BinaryMessenger()
        val registrar = ApiRegistrar(messenger, InstanceManager(InstanceListener(ManagerApi(messenger)), Handler(Looper.getMainLooper()), 3000))
        val sent = ArrayList<Any?>()
        // The handler decodes the message as a list and keeps element 1, the posted text. Replying
        // with null completes the call.
        messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", MessageHandler { message, reply ->
            sent.add((registrar.getCodec().decodeMessage(message as ByteBuffer?) as List<*>)[1])
            reply.reply(null)
        })
        JsChannel(JsChannel.Registrar(registrar)).postMessage("hello")
        // Idling the main looper runs the delivery that postMessage queued on it; without this,
        // sent would still be empty.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("hello"), sent)
    }

    @Test
    fun storageListenerTokenLeavesItsThreePlaces() {
        val listeners = ListenerSet(w_2 {})
        listeners.handlers["token"] = "handler"
        listeners.queue.add("token")
        CookieRegistry.instance.cookies["token"] = "cookie"
        // Kind 27 removes the token from the handler map, from the queue and from the shared
        // cookie registry.
        DispatchRunnable(27, listeners, "token").run()
        assertTrue(listeners.handlers.isEmpty() && listeners.queue.isEmpty() && CookieRegistry.instance.cookies.isEmpty())
    }

    @Test
    fun activityTaskWaitsInThePendingQueue() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val state = ActivityState()
        // State is still null right after run() and only becomes the given state once the main
        // looper idles, so kind 28 posts the assignment instead of applying it at once.
        DispatchRunnable(28, activity, state).run()
        assertNull(activity.state)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(state, activity.state)
    }

    @Test
    fun stepRunsThenBecomesCurrent() {
        val order = ArrayList<String>()
        val runner = StepRunner { order.add("callback") }
        val step = Step { order.add("action") }
        // Kind 29 runs the step's action, then the runner's callback, and leaves the step as the
        // runner's current step.
        DispatchRunnable(29, runner, step).run()
        assertSame(step, runner.current)
        assertEquals(listOf("action", "callback"), order)
    }
}
