package app.support

import android.os.Bundle
import android.os.Looper
import android.util.JsonWriter
import app.bridge.CallbackDispatcher
import app.support2.AppComponent
import app.support2.AppMeasurementService
import base.App
import callbacks.TaggedCallback
import channel.BinaryMessenger
import channel.MethodCodec
import channel.StandardMessageCodec
import channels.Channels
import com.google.android.gms.internal.measurement.zzql
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import common.RetryContinuation
import consent.ConsentForm
import consentplugin.ConsentCodec
import consentplugin.DebugParams
import consentplugin.RequestParams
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import local.IndexManager
import local.MutationQueue
import local.OverlayCache
import local.RemoteDocumentCache
import model.DocumentKey
import model.IndexOffset
import model.MutableDocument
import model.ResourcePath
import mutation.FieldMask
import mutation.Mutation
import mutation.PatchMutation
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rpc.BalancerProvider
import rpc.BalancerRegistry
import rpc.Status
import rpcimpl.BalancerHelper
import rpcimpl.ManagedChannel
import rpcimpl.PolicySelection
import scheduling.DefaultScheduler
import sessions.SessionService

@RunWith(RobolectricTestRunner::class)
class AdapterHostTest {
    private val context = RuntimeEnvironment.getApplication()
    private val channel = "plugins.flutter.io/google_mobile_ads/ump"

    private fun consentHost(withActivity: Boolean): Pair<BinaryMessenger, AdapterHost> {
        val messenger = BinaryMessenger()
        val host = AdapterHost(messenger, context)
        if (withActivity) host.quaternary = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        return messenger to host
    }

    private fun path(value: String) = ResourcePath(value.split("/").filter { it.isNotEmpty() })

    private fun key(value: String) = DocumentKey(path(value))

    @Test
    fun consentChannelAnswersEachMethodThroughTheSdk() {
        val (messenger, host) = consentHost(true)
        val codec = MethodCodec(host.primary as ConsentCodec)
        val call = { method: String, args: Any? -> callMethod(messenger, channel, codec, method, args) }
        call("ConsentInformation#requestConsentInfoUpdate", mapOf("params" to RequestParams(true, DebugParams(1, listOf("t")))))
        assertEquals(2, call("ConsentInformation#getConsentStatus", null))
        assertEquals(true, call("ConsentInformation#isConsentFormAvailable", null))
        assertEquals(false, call("ConsentInformation#canRequestAds", null))
        assertEquals(1, call("ConsentInformation#getPrivacyOptionsRequirementStatus", null))
        val form = call("UserMessagingPlatform#loadConsentForm", null) as ConsentForm
        assertSame(form, (host.primary as ConsentCodec).forms[form.hashCode()])
        assertNull(call("ConsentForm#show", mapOf("consentForm" to form)))
        assertEquals(true, call("ConsentInformation#canRequestAds", null))
        call("ConsentForm#dispose", mapOf("consentForm" to form))
        assertTrue((host.primary as ConsentCodec).forms.isEmpty())
        assertNull(call("UserMessagingPlatform#showPrivacyOptionsForm", null))
        call("ConsentInformation#reset", null)
        assertEquals(0, call("ConsentInformation#getConsentStatus", null))
        val loadError = call("UserMessagingPlatform#loadConsentForm", null) as MethodCodec.FlutterException
        assertEquals("3", loadError.code)
        assertEquals("3", (call("UserMessagingPlatform#showPrivacyOptionsForm", null) as MethodCodec.FlutterException).code)
        call("ConsentInformation#requestConsentInfoUpdate", mapOf("params" to RequestParams(null, DebugParams(1, null))))
        assertNull(call("UserMessagingPlatform#loadAndShowConsentFormIfRequired", null))
        assertEquals(3, call("ConsentInformation#getConsentStatus", null))
        assertEquals("notImplemented", call("ConsentInformation#other", null))
        assertSame(host.getConsentInformation(), host.getConsentInformation())
    }

    @Test
    fun consentCallsWithoutActivityOrFormAnswerError0() {
        val (messenger, host) = consentHost(false)
        val codec = MethodCodec(host.primary as ConsentCodec)
        for (method in listOf("ConsentInformation#requestConsentInfoUpdate", "UserMessagingPlatform#loadAndShowConsentFormIfRequired",
            "UserMessagingPlatform#showPrivacyOptionsForm", "ConsentForm#show")) {
            assertEquals(method, "0", (callMethod(messenger, channel, codec, method, mapOf("params" to null)) as MethodCodec.FlutterException).code)
        }
    }

    @Test
    fun privacyOptionsStatusMapsRequiredTo1NotRequiredTo0ElseTo2() {
        val (messenger, host) = consentHost(true)
        val codec = MethodCodec(host.primary as ConsentCodec)
        val status = { callMethod(messenger, channel, codec, "ConsentInformation#getPrivacyOptionsRequirementStatus") }
        assertEquals(2, status())
        callMethod(messenger, channel, codec, "ConsentInformation#requestConsentInfoUpdate", mapOf("params" to null))
        assertEquals(0, status())
    }

    @Test
    fun bundleIsKeptInPreferencesAsJsonAndBadEntriesAreDropped() {
        val store = AppComponent(context).prefs
        val bundle = Bundle().apply {
            putString("s", "text")
            putLong("l", 7L)
            putDouble("d", 1.5)
            putIntArray("ia", intArrayOf(1, 2))
        }
        AdapterHost(store, "key").saveBundle(bundle)
        var read = AdapterHost(store, "key").getBundle()
        assertEquals(setOf("s", "l", "d"), read.keySet())
        assertEquals(7L, read.getLong("l"))
        zzql.zzg = true
        try {
            AdapterHost(store, "key").saveBundle(bundle)
            read = AdapterHost(store, "key").getBundle()
            assertEquals(listOf(1, 2), read.getIntArray("ia")!!.toList())
        } finally {
            zzql.zzg = false
        }
        store.preferences().edit().putString("key", """[{"n":"a","t":"l","v":"x"},{"n":"b","t":"z","v":"1"},{"n":"c","t":"s","v":"ok"}]""").apply()
        assertEquals(setOf("c"), AdapterHost(store, "key").getBundle().keySet())
        AdapterHost(store, "key").saveBundle(Bundle())
        assertFalse(store.preferences().contains("key"))
        store.preferences().edit().putString("key", "not json").apply()
        assertTrue(AdapterHost(store, "key").getBundle().isEmpty)
    }

    @Test
    fun logAndAwaitCallbackWaitsFor500UnitsForTheAppExceptionEvent() {
        val component = AppComponent(context)
        val service = AppMeasurementService(component)
        val host = AdapterHost(TaggedCallback(CallbackDispatcher(service), 0), TimeUnit.MILLISECONDS)
        var started = System.nanoTime()
        host.logAndAwaitCallback(Bundle())
        assertTrue(System.nanoTime() - started >= TimeUnit.MILLISECONDS.toNanos(500))
        service.receivers.add(host)
        started = System.nanoTime()
        host.logAndAwaitCallback(Bundle())
        assertTrue(System.nanoTime() - started < TimeUnit.MILLISECONDS.toNanos(500))
        assertEquals(listOf("_ae", "_ae"), component.eventLogger.events.map { it.first })
    }

    @Test
    fun messageChannelEncodesSendsAndDecodesAlsoOnATaskQueue() {
        val messenger = BinaryMessenger()
        val dart = AdapterHost(messenger, "chan", StandardMessageCodec.INSTANCE, null, 1)
        dart.setMessageHandler { message, reply -> reply.reply(listOf(message, Thread.currentThread().name)) }
        var answer: Any? = null
        AdapterHost(messenger, "chan", StandardMessageCodec.INSTANCE, null, 1).send(mapOf("a" to 1)) { answer = it }
        assertEquals(listOf(mapOf("a" to 1), Thread.currentThread().name), answer)
        val queued = AdapterHost(messenger, "chan", StandardMessageCodec.INSTANCE, AppComponent(context).executor, 1)
        queued.setMessageHandler { message, reply -> reply.reply(Thread.currentThread().name) }
        val done = CountDownLatch(1)
        dart.send("x") { answer = it; done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals("Measurement Worker", answer)
    }

    @Test
    fun localDocumentsViewAppliesOverlaysToDocumentsAndQueries() {
        val remote = RemoteDocumentCache()
        remote.add(MutableDocument.newFoundDocument(key("rooms/a"), mapOf("n" to 1)))
        remote.add(MutableDocument.newFoundDocument(key("rooms/b"), mapOf("n" to 2)))
        remote.add(MutableDocument.newFoundDocument(key("users/u/rooms/x"), mapOf("n" to 5)))
        val queue = MutationQueue()
        queue.addMutationBatch(listOf(PatchMutation(key("rooms/a"), mapOf("n" to 5), FieldMask(setOf("n"))), Mutation(key("rooms/c"), mapOf("n" to 5))))
        val overlays = OverlayCache()
        val index = IndexManager()
        index.addToCollectionParentIndex(path("rooms"))
        index.addToCollectionParentIndex(path("users/u/rooms"))
        val view = AdapterHost(remote, queue, overlays, index, 13)

        val masks = view.recalculateAndSaveOverlays(remote.getAll(listOf(key("rooms/a"), key("rooms/c"))))
        assertEquals(setOf("n"), masks[key("rooms/a")]!!.fields)
        assertNull(masks[key("rooms/c")])
        assertTrue(overlays.getOverlay(key("rooms/a"))!!.mutation is PatchMutation)

        val docs = view.getDocuments(listOf(key("rooms/a"), key("rooms/b"), key("rooms/c")))
        assertEquals(listOf(5, 2, 5), docs.map { it.value.data!!["n"] })
        val fresh = view.getLocalViewOfDocuments(mapOf(key("rooms/b") to remote.get(key("rooms/b"))), hashSetOf(key("rooms/b")))
        assertEquals(2, fresh[key("rooms/b")]!!.data!!["n"])

        val filters = listOf("n" to (5 as Any?))
        val offset = IndexOffset(0)
        val collection = view.getDocumentsMatchingQuery(Query(path("rooms"), null, filters, null, null, null, null, null), offset, null)
        assertEquals(listOf(key("rooms/a"), key("rooms/c")), collection.map { it.key })
        val document = view.getDocumentsMatchingQuery(Query(path("rooms/c"), null, emptyList(), null, null, null, null, null), offset, null)
        assertEquals(listOf(key("rooms/c")), document.map { it.key })
        val group = view.getDocumentsMatchingQuery(Query(path(""), "rooms", filters, null, null, null, null, null), offset, null)
        assertEquals(listOf(key("rooms/a"), key("rooms/c"), key("users/u/rooms/x")), group.map { it.key })
    }

    @Test
    fun getBuildsTheSessionServiceForType3AndTheSchedulerOtherwise() {
        val app = App()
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
        val retried = host.then(Tasks.forException(Exception("INVALID_RECAPTCHA_TOKEN"))) as com.google.android.gms.tasks.Task<*>
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("retried with signIn:tenant:1", retried.result)
        val failed = Tasks.forException<Any?>(Exception("other"))
        assertSame(failed, host.then(failed))
    }

    @Test
    fun writeJsonWritesTheNetLogRequest() {
        val out = StringWriter()
        val writer = JsonWriter(out)
        writer.beginObject()
        AdapterHost("https://h/p", "GET", mapOf("a" to "b"), "hi".toByteArray(), 0).writeJson(writer)
        writer.endObject()
        writer.close()
        val params = JSONObject(out.toString()).getJSONObject("params")
        assertEquals("GET", params.getJSONObject("firstline").getString("verb"))
        assertEquals("b", params.getJSONObject("headers").getString("a"))
        assertEquals("aGk=", params.getString("body").trim())
    }

    @Test
    fun callableCallsAFunctionByNameOrUrlAndNeedsOne() {
        val client = FunctionsClient("https://fn.example", Executor { it.run() })
        client.functions["https://fn.example/echo"] = { "echo:$it" }
        assertEquals("echo:x", AdapterHost(client, "echo", CallOptions()).buildCallable("x").data)
        val task = AdapterHost(client, URL("https://fn.example/echo"), CallOptions()).fetchTask("y")
        assertEquals("echo:y", (task.result as functions.CallResult).data)
        try {
            AdapterHost(client, null as URL?, CallOptions()).buildCallable("z")
            throw AssertionError("no function")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun shutdownKeepsTheFirstStatusAndWaitsForPendingStreams() {
        val pending = AdapterHost(ManagedChannel())
        @Suppress("UNCHECKED_CAST")
        (pending.secondary as HashSet<Any?>).add("stream")
        val first = Status("first")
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
        assertEquals("balancer", AdapterHost(PolicySelection(registry, "round_robin"), BalancerHelper()).secondary)
        try {
            AdapterHost(PolicySelection(registry, "other"), BalancerHelper())
            throw AssertionError("no policy")
        } catch (expected: IllegalStateException) {
            assertTrue(expected.message!!.startsWith("Could not find policy 'other'"))
        }
    }

    @Test
    fun getInstanceKeepsOneSetOfConstraintTrackers() {
        AdapterHost.instance = null
        val first = AdapterHost.getInstance(context, null)
        assertSame(first, AdapterHost.getInstance(context, null))
        assertSame(context, (first.primary as ChargingTracker).context)
    }

    @Test
    fun actorCompletionClosesItsChannelAndTellsTheHandler() {
        val job = Job()
        var told: Throwable? = null
        val actor = AdapterHost({ mapOf(JobKey.KEY to job) }, { told = it }, null)
        val cause = IllegalStateException("done")
        job.complete(cause)
        assertSame(cause, told)
        assertSame(cause, (actor.tertiary as Channels).closeCause)
    }
}
