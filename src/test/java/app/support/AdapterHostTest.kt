/*
 * Exercises AdapterHost, whose many constructors each set up a different helper. These are: a
 * consent-method channel, a Bundle kept in preferences, a measurement callback waiter, a message
 * channel, a local document view with overlays, a component factory, a token-retrying
 * continuation, a net-log request writer, a function caller, a shutdown handler, a balancer
 * lookup, a tracker singleton and an actor completion hook. Several helpers keep their
 * collaborators in untyped slots named primary to quaternary, which the tests cast to the expected
 * type. Each test checks results through public calls or those slots.
 */
package app.support

import android.os.Bundle
import android.os.Looper
import android.util.JsonWriter
import app.bridge.CallbackDispatcher
import app.support2.AppComponent
import app.support2.AppMeasurementService
import base.App
import callbacks.TaggedCallback
import channel.*
import channels.Channels
import com.google.android.gms.internal.measurement.zzql
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import common.RetryContinuation
import consent.ConsentForm
import consentplugin.*
import core.Query
import coroutines.Job
import coroutines.JobKey
import factory.InstanceFactory
import functions.CallOptions
import functions.FunctionsClient
import host.HostActivity
import host.callMethod
import inject.Provider
import java.io.StringWriter
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import local.*
import model.*
import mutation.*
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import rpc.*
import rpcimpl.*
import scheduling.DefaultScheduler
import sessions.SessionService

@RunWith(RobolectricTestRunner::class)
class AdapterHostTest {
    private val context = RuntimeEnvironment.getApplication()
    private val channel = "plugins.flutter.io/google_mobile_ads/ump"

    /**
     * Returns a messenger paired with a host registered on it. With withActivity, quaternary holds
     * a created activity; the next test shows that without it, activity-bound methods answer an
     * error.
     */
    private fun consentHost(withActivity: Boolean): Pair<BinaryMessenger, AdapterHost> {
        val messenger = BinaryMessenger()
        val host = AdapterHost(messenger, context)
        if (withActivity) host.quaternary = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        return messenger to host
    }

    /**
     * Splits on '/' and drops empty segments, so "" gives the root path and "rooms/a" gives two
     * segments.
     */
    private fun path(value: String) = ResourcePath(value.split("/").filter { it.isNotEmpty() })

    private fun key(value: String) = DocumentKey(path(value))

    /**
     * The last check of the overlay test shows that a non-null group with an empty path searches
     * every collection with that id.
     */
    private fun query(path: String, group: String?, filters: List<Pair<String, Any?>>) = Query(path(path), group, filters, null, null, null, null, null)

    @Test
    fun consentChannelAnswersEachMethodAndMapsThePrivacyStatus() {
        val (messenger, host) = consentHost(true)
        val codec = MethodCodec(host.primary as ConsentCodec)
        fun call(method: String, args: Any? = null) = callMethod(messenger, channel, codec, method, args)
        fun info(method: String, args: Any? = null) = call("ConsentInformation#$method", args)
        // Before any update the privacy-options status is 2. After a debug update it becomes 1,
        // and a later update with null params gives 0.
        assertEquals(2, info("getPrivacyOptionsRequirementStatus"))
        info("requestConsentInfoUpdate", mapOf("params" to RequestParams(true, DebugParams(1, listOf("t")))))
        assertEquals(2, info("getConsentStatus"))
        assertEquals(true, info("isConsentFormAvailable"))
        assertEquals(1, info("getPrivacyOptionsRequirementStatus"))
        // loadConsentForm returns the form itself, which is then passed back as an argument to
        // show and dispose. Dispose removes it from the codec's forms.
        val form = call("UserMessagingPlatform#loadConsentForm") as ConsentForm
        assertNull(call("ConsentForm#show", mapOf("consentForm" to form)))
        assertEquals(true, info("canRequestAds"))
        call("ConsentForm#dispose", mapOf("consentForm" to form))
        assertTrue((host.primary as ConsentCodec).forms.isEmpty())
        assertNull(call("UserMessagingPlatform#showPrivacyOptionsForm"))
        // reset returns the consent status to 0. After that, an update with null params leaves
        // loadConsentForm answering an error with code "3".
        info("reset")
        assertEquals(0, info("getConsentStatus"))
        info("requestConsentInfoUpdate", mapOf("params" to null))
        assertEquals(0, info("getPrivacyOptionsRequirementStatus"))
        assertEquals("3", (call("UserMessagingPlatform#loadConsentForm") as MethodCodec.FlutterException).code)
        // After an update with DebugParams(1, null), loadAndShowConsentFormIfRequired answers null
        // and the status reads 3.
        info("requestConsentInfoUpdate", mapOf("params" to RequestParams(null, DebugParams(1, null))))
        assertNull(call("UserMessagingPlatform#loadAndShowConsentFormIfRequired"))
        assertEquals(3, info("getConsentStatus"))
        // Unknown method names answer notImplemented, and getConsentInformation returns one shared
        // instance each time.
        assertEquals("notImplemented", info("other"))
        assertSame(host.getConsentInformation(), host.getConsentInformation())
    }

    @Test
    fun consentCallsWithoutActivityOrFormAnswerError0() {
        val (messenger, host) = consentHost(false)
        val codec = MethodCodec(host.primary as ConsentCodec)
        // Without an activity, each of these answers an error with code "0".
        for (method in listOf("ConsentInformation#requestConsentInfoUpdate", "UserMessagingPlatform#loadAndShowConsentFormIfRequired",
            "UserMessagingPlatform#showPrivacyOptionsForm", "ConsentForm#show")) {
            assertEquals(method, "0", (callMethod(messenger, channel, codec, method) as MethodCodec.FlutterException).code)
        }
    }

    @Test
    fun bundleIsKeptInPreferencesAsJsonAndBadEntriesAreDropped() {
        // Each host() call builds a new AdapterHost over the same preferences, so reads show only
        // what was persisted under "key".
        val store = AppComponent(context).prefs
        val host = { AdapterHost(store, "key") }
        val bundle = Bundle().apply {
            putString("s", "text")
            putLong("l", 7L)
            putDouble("d", 1.5)
            putIntArray("ia", intArrayOf(1, 2))
        }
        host().saveBundle(bundle)
        var read = host().getBundle()
        // By default the int array is dropped on save, so only the string, long and double come
        // back.
        assertEquals(setOf("s", "l", "d"), read.keySet())
        // With zzql.zzg set to true the int array survives. The finally block restores false so
        // later tests see the default.
        zzql.zzg = true
        try {
            host().saveBundle(bundle)
            read = host().getBundle()
            assertEquals(listOf(1, 2), read.getIntArray("ia")!!.toList())
        } finally {
            zzql.zzg = false
        }
        // Of three hand-written entries only "c", typed "s" with value "ok", is read back. Entry
        // "a" pairs type "l" with the non-numeric "x", and entry "b" has type "z".
        store.preferences().edit().putString("key", """[{"n":"a","t":"l","v":"x"},{"n":"b","t":"z","v":"1"},{"n":"c","t":"s","v":"ok"}]""").apply()
        assertEquals(setOf("c"), host().getBundle().keySet())
        // Saving an empty Bundle removes the key from preferences rather than writing an empty
        // list.
        host().saveBundle(Bundle())
        assertFalse(store.preferences().contains("key"))
        assertTrue(host().getBundle().isEmpty)
    }

    @Test
    fun logAndAwaitCallbackWaitsFor500UnitsForTheAppExceptionEvent() {
        val component = AppComponent(context)
        val service = AppMeasurementService(component)
        // told waits in seconds and is registered as a receiver on the service. The second host
        // shares its TaggedCallback but waits in milliseconds and is not registered.
        val told = AdapterHost(TaggedCallback(CallbackDispatcher(service), 0), TimeUnit.SECONDS)
        service.receivers.add(told)
        // Each host waits 500 of its unit. The unregistered millisecond host gets no answer and
        // logs one Timeout line under FirebaseCrashlytics, while told is answered in time.
        AdapterHost(told.primary as TaggedCallback, TimeUnit.MILLISECONDS).logAndAwaitCallback(Bundle())
        told.logAndAwaitCallback(Bundle())
        // Waiting on an empty job lets work queued on the executor finish before logs and events
        // are read. Both calls logged an "_ae" event.
        component.executor.submit(Callable { null }).get()
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseCrashlytics").count { it.msg.startsWith("Timeout") })
        assertEquals(listOf("_ae", "_ae"), component.eventLogger.events.map { it.first })
    }

    @Test
    fun messageChannelEncodesSendsAndDecodesAlsoOnATaskQueue() {
        val messenger = BinaryMessenger()
        val codec = StandardMessageCodec.INSTANCE
        val dart = AdapterHost(messenger, "chan", codec, null, 1)
        // The echo handler wraps the message in a list, so the map comes back as a one-element
        // list.
        dart.setMessageHandler { message, reply -> reply.reply(listOf(message)) }
        val answers = LinkedBlockingQueue<Any?>()
        AdapterHost(messenger, "chan", codec, null, 1).send(mapOf("a" to 1)) { answers.put(it) }
        assertEquals(listOf(mapOf("a" to 1)), answers.take())
        // A new handler on "chan" replaces the echo, even though a different AdapterHost sets it.
        // Because it was built with the component's executor, it runs on that executor's thread,
        // named "Measurement Worker".
        AdapterHost(messenger, "chan", codec, AppComponent(context).executor, 1).setMessageHandler { _, reply -> reply.reply(Thread.currentThread().name) }
        dart.send("x") { answers.put(it) }
        // poll with a timeout makes a handler that never answers fail the test after 60 seconds,
        // rather than block the test as take would.
        assertEquals("Measurement Worker", answers.poll(60, TimeUnit.SECONDS))
    }

    @Test
    fun localDocumentsViewAppliesOverlaysToDocumentsAndQueries() {
        val remote = RemoteDocumentCache()
        // Three stored documents: two in rooms and one in the nested collection users/u/rooms.
        for ((name, n) in listOf("rooms/a" to 1, "rooms/b" to 2, "users/u/rooms/x" to 5)) {
            remote.add(MutableDocument.newFoundDocument(key(name), mapOf("n" to n)))
        }
        val queue = MutationQueue()
        // One batch patches n on rooms/a to 5 and sets rooms/c, which has no stored document, with
        // n 5.
        queue.addMutationBatch(listOf(PatchMutation(key("rooms/a"), mapOf("n" to 5), FieldMask(setOf("n"))), Mutation(key("rooms/c"), mapOf("n" to 5))))
        val overlays = OverlayCache()
        val index = IndexManager()
        index.addToCollectionParentIndex(path("rooms"))
        index.addToCollectionParentIndex(path("users/u/rooms"))
        val view = AdapterHost(remote, queue, overlays, index, 13)

        // Recalculating returns the patch's field mask for rooms/a and none for the set on
        // rooms/c. It also stores a PatchMutation overlay for rooms/a.
        val masks = view.recalculateAndSaveOverlays(remote.getAll(listOf(key("rooms/a"), key("rooms/c"))))
        assertEquals(setOf("n"), masks[key("rooms/a")]!!.fields)
        assertNull(masks[key("rooms/c")])
        assertTrue(overlays.getOverlay(key("rooms/a"))!!.mutation is PatchMutation)

        val docs = view.getDocuments(listOf(key("rooms/a"), key("rooms/b"), key("rooms/c")))
        // Overlays are applied on read: rooms/a shows 5, rooms/b keeps 2, and rooms/c exists only
        // through its mutation.
        assertEquals(listOf(5, 2, 5), docs.map { it.value.data!!["n"] })

        val filters = listOf("n" to (5 as Any?))
        // Each query starts at offset 0 and is reduced to its keys in result order.
        val matching = { query: Query -> view.getDocumentsMatchingQuery(query, IndexOffset(0), null).map { it.key } }
        assertEquals(listOf(key("rooms/a"), key("rooms/c")), matching(query("rooms", null, filters)))
        // A path naming a single document returns just that document, here one that exists only as
        // an overlay.
        assertEquals(listOf(key("rooms/c")), matching(query("rooms/c", null, emptyList())))
        // With an empty path and group "rooms", both registered parents are searched, so the
        // nested x, whose n is 5, matches along with rooms/a and rooms/c.
        assertEquals(listOf(key("rooms/a"), key("rooms/c"), key("users/u/rooms/x")), matching(query("", "rooms", filters)))
    }

    @Test
    fun getBuildsTheSessionServiceForType3AndTheSchedulerOtherwise() {
        val app = App()
        // Kind 3 builds a SessionService around the App from the first factory. Kind 2 builds a
        // DefaultScheduler around the executor from the first provider.
        val session = AdapterHost(InstanceFactory(app), Provider { null }, InstanceFactory(null), Provider { null }, 3).get() as SessionService
        assertSame(app, session.app)
        val executor = Executor { it.run() }
        val scheduler = AdapterHost(Provider { executor }, Provider { null }, Provider { null }, Provider { null }, 2).get() as DefaultScheduler
        assertSame(executor, scheduler.executor)
    }

    @Test
    fun thenRefreshesTheRecaptchaTokenAndRetriesOnlyOnAnInvalidToken() {
        val retry = RetryContinuation { token -> Tasks.forResult("retried with $token") }
        val host = AdapterHost("tenant", auth.AuthClient(), RecaptchaAction("signIn"), retry, 5)
        // A failure whose message is INVALID_RECAPTCHA_TOKEN makes then fetch a fresh token and
        // chain the retry with it. Idling the main looper lets that chain finish.
        val retried = host.then(Tasks.forException(Exception("INVALID_RECAPTCHA_TOKEN"))) as com.google.android.gms.tasks.Task<*>
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("retried with signIn:tenant:1", retried.result)
        val failed = Tasks.forException<Any?>(Exception("other"))
        // Any other failure is handed back as the same Task object, with no retry.
        assertSame(failed, host.then(failed))
    }

    @Test
    fun writeJsonWritesTheNetLogRequest() {
        val out = StringWriter()
        // writeJson writes into an object the caller has begun and will close. The body appears as
        // Base64, so "hi" becomes "aGk=".
        JsonWriter(out).use { AdapterHost("https://h/p", "GET", mapOf("a" to "b"), "hi".toByteArray(), 0).writeJson(it.beginObject()); it.endObject() }
        val params = JSONObject(out.toString()).getJSONObject("params")
        assertEquals("GET", params.getJSONObject("firstline").getString("verb"))
        assertEquals("b", params.getJSONObject("headers").getString("a"))
        assertEquals("aGk=", params.getString("body").trim())
    }

    @Test
    fun callableCallsAFunctionByNameOrUrlAndNeedsOne() {
        val client = FunctionsClient("https://fn.example", Executor { it.run() })
        client.functions["https://fn.example/echo"] = { "echo:$it" }
        // A function name is resolved against the client's base URL to find the registered "echo"
        // function. A full URL is used as given.
        assertEquals("echo:x", AdapterHost(client, "echo", CallOptions()).buildCallable("x").data)
        val task = AdapterHost(client, URL("https://fn.example/echo"), CallOptions()).fetchTask("y")
        assertEquals("echo:y", (task.result as functions.CallResult).data)
        // With neither a name nor a URL, buildCallable throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { AdapterHost(client, null as URL?, CallOptions()).buildCallable("z") }
    }

    @Test
    fun shutdownKeepsTheFirstStatusAndWaitsForPendingStreams() {
        val pending = AdapterHost(ManagedChannel())
        // A pending entry in the untyped secondary set makes shutdown wait; the cast is unchecked
        // because the slot is untyped.
        @Suppress("UNCHECKED_CAST")
        (pending.secondary as HashSet<Any?>).add("stream")
        val first = Status("first")
        // A second onShutdown does not replace the status kept in tertiary. While a stream is
        // pending, the delayed transport is not shut down yet; with none pending, it receives the
        // first status at once.
        pending.onShutdown(first)
        pending.onShutdown(Status("second"))
        assertSame(first, pending.tertiary)
        assertNull((pending.quaternary as ManagedChannel).delayedTransport.shutdownStatus)
        val idle = AdapterHost(ManagedChannel())
        idle.onShutdown(first)
        assertSame(first, (idle.quaternary as ManagedChannel).delayedTransport.shutdownStatus)
    }

    @Test
    fun balancerComesFromTheRegistryOrFails() {
        val registry = BalancerRegistry()
        registry.register(object : BalancerProvider("round_robin") {
            override fun newBalancer(helper: BalancerHelper?) = "balancer"
        })
        // The balancer is created during construction and kept in secondary. An unregistered
        // policy name throws IllegalStateException from the constructor.
        assertEquals("balancer", AdapterHost(PolicySelection(registry, "round_robin"), BalancerHelper()).secondary)
        assertTrue(assertThrows(IllegalStateException::class.java) { AdapterHost(PolicySelection(registry, "other"), BalancerHelper()) }.message!!.startsWith("Could not find policy 'other'"))
    }

    @Test
    fun getInstanceKeepsOneSetOfConstraintTrackers() {
        // Clearing the static instance makes getInstance build a fresh one here. The second call
        // returns that same object, whose primary is a ChargingTracker.
        AdapterHost.instance = null
        val first = AdapterHost.getInstance(context, null)
        assertSame(first, AdapterHost.getInstance(context, null))
        assertTrue(first.primary is ChargingTracker)
    }

    @Test
    fun actorCompletionClosesItsChannelAndTellsTheHandler() {
        val job = Job()
        var told: Throwable? = null
        // The first lambda supplies a context map holding the job, and the second is the
        // completion handler. Completing the job passes its cause to that handler and closes the
        // channel in tertiary with the same cause.
        val actor = AdapterHost({ mapOf(JobKey.KEY to job) }, { told = it }, null)
        val cause = IllegalStateException("done")
        job.complete(cause)
        assertSame(cause, told)
        assertSame(cause, (actor.tertiary as Channels).closeCause)
    }
}
