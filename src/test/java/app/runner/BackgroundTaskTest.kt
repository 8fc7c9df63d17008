/*
 * Drives BackgroundTask, whose run() performs a job chosen by the trailing integer of its
 * constructor. The kinds covered are: 0 sets or clears an analytics user property, 2 answers a
 * named query, 3 persists a transport event, 4 writes crash session files, 5 to 12 forward WebView
 * client callbacks, and 13 runs an aggregate query. A four-argument form initialises an app from
 * options. Each test builds real collaborators and calls run() directly or on a worker thread
 * through offMain. It then checks the completion source, callback, channel messages or files the
 * task touched.
 */
package app.runner

import android.content.Context
import android.net.Uri
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import async.TaskQueue
import backends.BackendRegistry
import cct.DecoratingBackend
import channel.BinaryMessenger
import channel.MessageHandler
import com.google.android.gms.common.internal.C_2
import core.ClientComponents
import core.Query
import core.SyncClient
import eventstore.SqlEventStore
import firebasecore.InitializeResponse
import model.ResourcePath
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper
import pigeon.ApiRegistrar
import remote.RemoteAccess
import remote.RemoteSync
import remote.RpcChannel
import rpc.CallProvider
import rpc.StoreServer
import schedule.ScheduleCallback
import scheduling.DefaultScheduler
import store.AggregateField
import store.AggregateFieldList
import store.AverageField
import store.CountField
import store.ErrorCode
import store.StoreException
import store.SumField
import transport.EventData
import transport.SendRequest
import webkit.ErrorCompat
import webview.ClientApi
import webview.CompatClient
import webview.InstanceListener
import webview.InstanceManager
import webview.ManagerApi
import webview.PlatformClient
import java.nio.ByteBuffer
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import crash.SessionMetadata
import firebasecore.CorePlugin
import firebasecore.OptionsMessage
import messages.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.FileStore
import persistence.MetadataFileStore
import store.StoreQuery
import storeplugin.GetOptions
import storeplugin.StorePlugin
import storeplugin.StoreRegistry
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Keeps the last outcome in value: the result on success, or only the error's message on
     * failure. One instance can therefore be reused and read after each call.
     */
    private class Result : ResultCallback {
        var value: Any? = null
        override fun success(result: Any?) { value = result }
        override fun error(error: Throwable) { value = error.message }
    }

    @Test
    fun userPropertyIsSetOrTheTaskFails() {
        // Kind 0 takes the plugin, a property name, a value and a completion source.
        val plugin = AnalyticsPlugin(FirebaseAnalytics())
        val done = TaskCompletionSource<Any?>()
        BackgroundTask(plugin, "plan", "gold", done, 0).run()
        assertEquals("gold", plugin.analytics.a.userProperties["plan"])
        assertTrue(done.task.isSuccessful)
        val removed = TaskCompletionSource<Any?>()
        // A null value removes the property rather than storing null, and the task still succeeds.
        BackgroundTask(plugin, "plan", null, removed, 0).run()
        assertTrue(removed.task.isSuccessful)
        assertFalse(plugin.analytics.a.userProperties.containsKey("plan"))
        val failed = TaskCompletionSource<Any?>()
        // An empty property name makes the task fail without throwing out of run().
        BackgroundTask(plugin, "", "x", failed, 0).run()
        assertFalse(failed.task.isSuccessful)
    }

    @Test
    fun namedQueryAnsweredOrMissing() {
        val plugin = StorePlugin()
        // Puts the query straight into the store's namedQueries map so that kind 2 can find it
        // under "top".
        StoreRegistry.getStore(plugin).namedQueries["top"] = StoreQuery(listOf(mapOf("id" to "a")))
        val result = Result()
        // offMain joins the worker, so result.value is read only after run() has returned on that
        // thread.
        offMain { BackgroundTask(plugin, "top", result, GetOptions("cache", "estimate"), 2).run() }
        val message = result.value as Map<*, *>
        assertEquals(listOf(mapOf("id" to "a")), message["documents"])
        // With the "cache" source, the reply's metadata reports isFromCache as true.
        assertEquals(mapOf("isFromCache" to true), message["metadata"])
        offMain { BackgroundTask(plugin, "absent", result, GetOptions(null, null), 2).run() }
        // An unknown name does not throw; its error message reaches Result.error and is stored as
        // the value.
        assertEquals("Named query has not been found. Please check it has been loaded properly via loadBundle().", result.value)
    }

    @Test
    fun crashlyticsFilesAreWrittenAndABadWriteDeleted() {
        val root = File(context.filesDir, "crash")
        // Kind 4 writes the user data, custom keys and rollout state of a session as JSON files
        // under sessions/<id>/.
        val metadata = SessionMetadata("s2", MetadataFileStore(FileStore(root)))
        metadata.userId.set("u", false)
        BackgroundTask(metadata, "s2", mapOf("k" to "v"), listOf(mapOf("rolloutId" to "r")), 4).run()
        assertEquals("{\"userId\":\"u\"}", File(root, "sessions/s2/user-data").readText())
        assertEquals("{\"k\":\"v\"}", File(root, "sessions/s2/keys").readText())
        assertEquals("{\"rollouts\":[{\"rolloutId\":\"r\"}]}", File(root, "sessions/s2/rollouts-state").readText())
        // Creating a directory at the rollouts-state path means that file cannot be written. The
        // task then deletes the path, so it no longer exists afterwards.
        val blocked = File(root, "sessions/s3/rollouts-state")
        blocked.mkdirs()
        // The second session reuses the first's metadata store, so both write under the same root.
        BackgroundTask(SessionMetadata("s3", metadata.metaDataStore), "s3", emptyMap<String, String>(), listOf("r"), 4).run()
        assertFalse(blocked.exists())
    }

    @Test
    fun webViewCallbacksSendTheirFourItemsInOrder() {
        val messenger = BinaryMessenger()
        val instances = InstanceManager(InstanceListener(ManagerApi(messenger)), Handler(Looper.getMainLooper()), 3000)
        val registrar = ApiRegistrar(messenger, instances)
        val sent = ArrayList<Any?>()
        val prefix = "dev.flutter.pigeon.webview_flutter_android.WebViewClient."
        // One handler per channel name records the method name followed by the decoded argument
        // list. Each handler replies null so every send gets an answer.
        for (method in listOf("onReceivedRequestErrorCompat", "onReceivedRequestError", "onReceivedHttpError", "onFormResubmission", "onReceivedSslError")) {
            messenger.setMessageHandler(prefix + method, MessageHandler { message, reply ->
                sent.add(listOf(method) + (registrar.getCodec().decodeMessage(message as ByteBuffer?) as List<*>))
                reply.reply(null)
            })
        }
        // Both clients wrap a ClientApi on the same registrar, and each callback carries the
        // client itself as its first argument.
        val compat = CompatClient(ClientApi(registrar))
        val platform = PlatformClient(ClientApi(registrar))
        val view = WebView(context)
        val a = Message.obtain()
        val b = Message.obtain()
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://a")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val error = ErrorCompat(-2, "lookup")
        val response = WebResourceResponse("text/html", "utf-8", null)
        val handler = object : SslErrorHandler() {}
        val ssl = SslError(SslError.SSL_UNTRUSTED, null as SslCertificate?, "https://a")
        // Kinds 5 to 8 go through the compat client and 9 to 12 through the platform one. Kind 5
        // takes an ErrorCompat and kind 11 a platform WebResourceError, which is why they land on
        // different channel names.
        BackgroundTask(compat, view, request, error, 5).run()
        BackgroundTask(compat, view, request, response, 6).run()
        BackgroundTask(compat, view, a, b, 7).run()
        BackgroundTask(compat, view, handler, ssl, 8).run()
        BackgroundTask(platform, view, a, b, 9).run()
        BackgroundTask(platform, view, handler, ssl, 10).run()
        val webError = object : WebResourceError() {
            override fun getErrorCode() = -2
            override fun getDescription() = "lookup"
        }
        BackgroundTask(platform, view, request, webError, 11).run()
        BackgroundTask(platform, view, request, response, 12).run()
        // The list is checked with no looper idling, which shows that each run() sent exactly one
        // message, in call order, carrying the client, the view and both arguments in that order.
        assertEquals(listOf(
            listOf("onReceivedRequestErrorCompat", compat, view, request, error),
            listOf("onReceivedHttpError", compat, view, request, response),
            listOf("onFormResubmission", compat, view, a, b),
            listOf("onReceivedSslError", compat, view, handler, ssl),
            listOf("onFormResubmission", platform, view, a, b),
            listOf("onReceivedSslError", platform, view, handler, ssl),
            listOf("onReceivedRequestError", platform, view, request, webError),
            listOf("onReceivedHttpError", platform, view, request, response),
        ), sent)
    }

    /**
     * Runs work on a new thread and waits up to 60 seconds for it. A task still running after that
     * leaves its result unset, and the following assertion then fails.
     */
    private fun offMain(work: () -> Unit) = Thread(work).apply { start(); join(60000) }

    @Test
    fun appIsInitialisedFromCheckedOptions() {
        val plugin = CorePlugin(context)
        val done = TaskCompletionSource<InitializeResponse>()
        // The first two positional values are the ones checked below: an empty first gives "ApiKey
        // must be set." and an empty second gives "ApplicationId must be set.".
        val options = OptionsMessage("key", "1:2:android:3", "2", "proj", authDomain = "proj.example.com")
        offMain { BackgroundTask(plugin, options, "second", done).run() }
        // The app is created under the name passed to the task, and its auth domain is kept in a
        // static map keyed by that name.
        assertEquals("second", done.task.result.name)
        assertEquals("proj.example.com", CorePlugin.authDomains["second"])
        for ((message, bad) in listOf("ApiKey must be set." to OptionsMessage("", "id", "2", "p"), "ApplicationId must be set." to OptionsMessage("key", "", "2", "p"))) {
            val failed = TaskCompletionSource<InitializeResponse>()
            offMain { BackgroundTask(plugin, bad, "x", failed).run() }
            // Validation failures end up as the completion source's exception rather than escaping
            // run().
            assertEquals(message, failed.task.exception!!.message)
        }
    }

    @Test
    fun eventIsPersistedOrRefusedForAnUnknownBackend() {
        val store = SqlEventStore(context, null)
        // Only the "cct" backend is registered, so a request naming any other backend is refused.
        val scheduler = DefaultScheduler(null, BackendRegistry(mapOf("cct" to DecoratingBackend())), null, store)
        val outcomes = ArrayList<String?>()
        // Collects each outcome's message; null means the event was accepted.
        val callback = ScheduleCallback { outcomes.add(it?.message) }
        BackgroundTask(scheduler, SendRequest("cct"), callback, EventData("hit", emptyMap()), 3).run()
        BackgroundTask(scheduler, SendRequest("other"), callback, EventData("miss", emptyMap()), 3).run()
        // The unknown backend is reported through the callback rather than thrown.
        assertEquals(listOf(null, "Transport backend 'other' is not registered"), outcomes)
        // Exactly one row exists, from the "cct" event, and its metadata column mentions
        // sdk-version.
        store.db.rawQuery("SELECT backend_name, payload, metadata FROM events", null).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("cct", it.getString(0))
            assertTrue(it.getString(2).contains("sdk-version"))
        }
    }

    /**
     * Builds a fresh server holding two "rooms" documents with n = 1 and n = 2, runs kind 13
     * against it and returns the completion task. Passing online as false turns the remote's
     * network off before the query.
     */
    private fun aggregate(fields: AggregateFieldList, online: Boolean = true): com.google.android.gms.tasks.Task<Any?> {
        val queue = TaskQueue()
        val server = StoreServer()
        server.collections["rooms"] = listOf(mapOf("n" to 1), mapOf("n" to 2))
        val remote = RemoteSync(RemoteAccess(C_2("projects/p/databases/(default)", null), RpcChannel(CallProvider(Tasks.forResult(server), queue), queue), queue))
        remote.networkEnabled = online
        val done = TaskCompletionSource<Any?>()
        val query = Query(ResourcePath(listOf("rooms")), null, emptyList(), null, null, null, null, null)
        BackgroundTask(SyncClient(ClientComponents(remote)), query, fields, done, 13).run()
        // Waiting on three empty jobs in turn flushes work the query queued on that executor,
        // including work that earlier jobs queued in turn. The main looper is then idled before
        // done.task is read.
        repeat(3) { queue.service.submit {}.get() }
        ShadowLooper.idleMainLooper()
        return done.task
    }

    @Test
    fun aggregatesAreAnsweredUnderAliases() {
        val fields = AggregateFieldList()
        // The duplicate CountField yields a single "count" key, while sum and average are keyed by
        // alias. With n = 1 and 2 the answer is count 2, sum_n 3.0 and average_n 1.5.
        fields.addAll(listOf(CountField(), SumField("n"), CountField(), AverageField("n")))
        assertEquals(mapOf("count" to 2L, "sum_n" to 3.0, "average_n" to 1.5), aggregate(fields).result)
        // With the network off, the task fails with a StoreException whose code is UNAVAILABLE.
        val offline = aggregate(fields, false).exception as StoreException
        assertEquals("Failed to get result from server.", offline.message)
        assertEquals(ErrorCode.UNAVAILABLE, offline.code)
        // An aggregate of any other kind makes the call throw "Unsupported aggregation" instead of
        // failing the returned task.
        fields.add(AggregateField("other", "n"))
        try {
            aggregate(fields)
            fail()
        } catch (e: RuntimeException) {
            assertEquals("Unsupported aggregation", e.message)
        }
    }
}
