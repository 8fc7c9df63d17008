/*
 * Robolectric tests for TaskRunnable, which takes a target and a kind number and, when run,
 * performs the action that the kind selects on that target. Each test builds a target, runs it
 * directly on the calling thread, and checks the target's state, files, database rows, posted
 * messages or thrown errors. One constructor takes an Operation in place of a number. Helpers
 * count rows in an SqlDatabase, run work on a TaskQueue's executor with a 60 second limit, and
 * write a small font file for the emoji metadata loader.
 */
package dispatch

import auth.UserKey
import channel.BinaryMessenger
import channel.MessageHandler
import channel.MethodChannel
import channel.MethodCodec
import channel.StandardMessageCodec
import model.DocumentKey
import model.MutableDocument
import model.ResourcePath
import mutation.Mutation
import remote.RemoteAccess
import remote.RemoteSync
import remote.RpcChannel
import rpc.CallProvider
import webview.InstanceListener
import webview.InstanceManager
import webview.ManagerApi
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.H
import androidx.lifecycle.Lifecycle
import org.robolectric.RuntimeEnvironment
import async.TaskQueue
import calls.CallHandler
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.w_2
import common.GarbageCollectionScheduler
import common.IntentProcessing
import common.MetadataRepo
import common.RequestFunction
import connectivity.Connectivity
import connectivity.ConnectivityListener
import crash.SessionMetadata
import delayed.DelayedTask
import emoji.FontInfo
import emoji.FontMetadataLoader
import emoji.LoaderCallback
import fetch.FetchManager
import fetch.FetchRequest
import helpers.EngineHolder
import io.flutter.plugin.editing.a_2
import io.flutter.plugin.platform.o_2
import io.flutter.plugin.platform.v_2
import com.google.android.gms.common.internal.C_2
import io.flutter.embedding.engine.FlutterJNI
import keys.SerializedKeys
import loader.LoaderState
import local.Backfiller
import local.GarbageCollector
import local.LocalStore
import local.SqlDatabase
import operations.AsyncOperation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import persistence.FileStore
import persistence.KeyValues
import persistence.MetadataFileStore
import plugin.EventSource
import plugin.EventTarget
import plugin.TimeoutClient
import plugin.TimeoutHandler
import queues.SharedPreferencesQueue
import remote.Backoff
import remote.RemoteStream
import remote.StreamState
import scheduler.WorkQueue
import state.ClientState
import sync.SyncState
import ui.PendingRunnable
import ui.Reporter
import work.QueuedWork
import workers.SerialExecutor
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Runs each task on the calling thread, so callbacks finish before the assertions run.
     */
    private val direct = Executor { it.run() }

    /**
     * Runs COUNT(*) over the table and reads the single value from the first row; use closes the
     * cursor.
     */
    private fun count(db: SqlDatabase, table: String) = db.query("SELECT COUNT(*) FROM $table").cursor().use { it.moveToFirst(); it.getInt(0) }

    /**
     * Submits the work to the queue's own executor and blocks for up to 60 seconds, so work that
     * must run on the queue thread can be awaited from the test.
     */
    private fun onQueue(queue: TaskQueue, work: () -> Unit) = queue.service.submit(work).get(60, TimeUnit.SECONDS)

    @Test
    fun queueItemsAreSavedJoinedBySeparator() {
        val prefs = context.getSharedPreferences("q", 0)
        val job = SharedPreferencesQueue(prefs, "t", ",")
        job.queue.addAll(listOf("a", "b"))
        // Kind 1 stores the queue under key "t" with each item followed by the separator, so
        // ["a","b"] becomes "a,b," with a trailing comma.
        TaskRunnable(job, 1).run()
        assertEquals("a,b,", prefs.getString("t", null))
    }

    @Test
    fun smallJobsRunTheirTarget() {
        val processing = IntentProcessing(Intent("x"))
        // Kind 2 completes the result task of the processing object.
        TaskRunnable(processing, 2).run()
        assertTrue(processing.result.task.isComplete)
        val sunk = ArrayList<Any?>()
        val messenger = BinaryMessenger()
        // The channel handler runs kind 3 on the reply; the call returns null, which is recorded
        // as "null".
        MethodChannel(messenger, "c", MethodCodec.JSON, null).setMethodCallHandler { _, result -> TaskRunnable(result, 3).run() }
        sunk.add(host.callMethod(messenger, "c", MethodCodec.JSON, "m") ?: "null")
        // Kind 10 runs the body and sets state to "success"; a body that throws sets "failure",
        // and the exception still escapes run.
        val storage = w_2 { sunk.add("body") }
        TaskRunnable(storage, 10).run()
        val pending = PendingRunnable { sunk.add("pending") }
        TaskRunnable(pending, 11).run()
        // Run twice with kind 11, the pending runnable adds "pending" only once, as the expected
        // list shows.
        TaskRunnable(pending, 11).run()
        TaskRunnable(Reporter({ sunk.add(it) }, "report"), 12).run()
        val operation = operations.Operation()
        // This constructor takes an Operation, and that same operation object reaches the
        // callback.
        TaskRunnable(AsyncOperation { sunk.add(it) }, operation).run()
        TaskRunnable(plugin.Refresher { sunk.add("refresh") }, 16).run()
        // The list order is the call order of the tasks above.
        assertEquals(listOf("null", "body", "pending", "report", operation, "refresh"), sunk)
        assertEquals("success", storage.state)
        val broken = w_2 { throw IllegalStateException() }
        assertTrue(runCatching { TaskRunnable(broken, 10).run() }.isFailure)
        assertEquals("failure", broken.state)
        val platform = o_2()
        TaskRunnable(platform, 18).run()
        assertFalse(platform.a)
        val jni = FlutterJNI()
        // Kind 99 with an EngineHolder prefetches fonts through the FlutterJNI held by its
        // LoaderState.
        TaskRunnable(EngineHolder(LoaderState(jni)), 99).run()
        assertTrue(jni.fontManagerPrefetched)
    }

    @Test
    fun markedUserIdAndKeysAreWrittenOnce() {
        val root = File(context.filesDir, "crash")
        val metadata = SessionMetadata("s1", MetadataFileStore(FileStore(root)))
        // Passing true marks the value; kind 4 writes the marked user id as JSON to
        // sessions/s1/user-data under the root and clears the mark.
        metadata.userId.set("u7", true)
        TaskRunnable(metadata, 4).run()
        assertEquals("{\"userId\":\"u7\"}", File(root, "sessions/s1/user-data").readText())
        assertFalse(metadata.userId.isMarked)
        val keys = SerializedKeys(metadata, false)
        keys.entries.set(KeyValues(mapOf("k" to "v")), true)
        // Kind 5 writes the marked key map in the same way, to sessions/s1/keys, and clears its
        // mark.
        TaskRunnable(keys, 5).run()
        assertEquals("{\"k\":\"v\"}", File(root, "sessions/s1/keys").readText())
        assertFalse(keys.entries.isMarked)
    }

    @Test
    fun processLifecycleSendsPauseAndStopAtZero() {
        val app = H()
        app.c = false
        app.d = false
        // Starting with c and d false, kind 7 sets both and leaves ON_STOP as the last event in f.
        TaskRunnable(app, 7).run()
        assertEquals(Lifecycle.Event.ON_STOP, app.f.last)
        assertTrue(app.c && app.d)
    }

    private fun font(): File {
        // Writes a table record tagged meta at offset 12 pointing to offset 28 with length 36; in
        // that table, an Emji entry points 28 bytes further with length 4, so the loader's
        // metadata is the four bytes at offset 56.
        val data = ByteBuffer.allocate(64)
        data.putInt(0, 0x00010000).putShort(4, 1)
        data.put(12, "meta".toByteArray()).putInt(20, 28).putInt(24, 36)
        data.putInt(28 + 12, 1).put(28 + 16, "Emji".toByteArray()).putInt(28 + 20, 28).putInt(28 + 24, 4)
        data.putInt(56, 0x0BADF00D)
        return File(context.filesDir, "emoji.ttf").also { it.writeBytes(data.array()) }
    }

    /**
     * Runs kind 8 with a fixed FontInfo; the callback stores either the repo or the failure
     * message, and in both cases the loader's callback is null afterwards.
     */
    private fun loadFont(info: FontInfo): Any? {
        var outcome: Any? = null
        val loader = FontMetadataLoader(context, { info }, object : LoaderCallback {
            override fun K(repo: MetadataRepo) { outcome = repo }
            override fun J(throwable: Throwable) { outcome = throwable.message }
        })
        TaskRunnable(loader, 8).run()
        assertNull(loader.callback)
        return outcome
    }

    @Test
    fun emojiFontMetadataLoadsOrFails() {
        val repo = loadFont(FontInfo(Uri.fromFile(font()), 0)) as MetadataRepo
        assertEquals(0x0BADF00D, repo.metadata.getInt(0))
        // A FontInfo with result code 1 fails with a message naming that code, and a missing file
        // fails to open.
        assertEquals("fetchFonts result is not OK. (1)", loadFont(FontInfo(Uri.fromFile(font()), 1)))
        assertEquals("Unable to open file.", loadFont(FontInfo(Uri.fromFile(File("none")), 0)))
    }

    @Test
    fun queuedWorkRunsInOrderUntilSomethingIsCurrent() {
        val ran = ArrayList<Int>()
        val queue = WorkQueue()
        queue.pending.add(QueuedWork { ran.add(1) })
        // The second item sets current, so kind 13 stops before the third and only 1 and 2 run.
        queue.pending.add(QueuedWork { ran.add(2); queue.current = "busy" })
        queue.pending.add(QueuedWork { ran.add(3) })
        TaskRunnable(queue, 13).run()
        assertEquals(listOf(1, 2), ran)
    }

    @Test
    fun clientTimesOutUnlessClosing() {
        val client = TimeoutClient()
        val handler = TimeoutHandler(client)
        handler.timeout = "pending"
        // Kind 15 closes the client and clears the pending timeout; a client whose state is
        // already closing is not closed.
        TaskRunnable(handler, 15).run()
        assertTrue((client.b as ClientState).closed)
        assertNull(handler.timeout)
        val closing = TimeoutClient()
        (closing.b as ClientState).closing = true
        TaskRunnable(TimeoutHandler(closing), 15).run()
        assertFalse((closing.b as ClientState).closed)
    }

    @Test
    fun eventTaskIsPosted() {
        val target = EventTarget(Handler(Looper.getMainLooper()))
        // Kind 17 posts to the target's handler, so nothing is handled until the main looper is
        // idled; the handled value is 8.
        TaskRunnable(EventSource(target), 17).run()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(8), target.handled)
    }

    @Test
    fun transactionsRunAndReschedule() {
        val db = SqlDatabase(context, null)
        // Two documents, of which only a/1 belongs to a target.
        db.execute("INSERT INTO remote_documents (path) VALUES (?), (?)", "a/1", "a/2")
        db.execute("INSERT INTO target_documents (target_id, path) VALUES (?, ?)", 1, "a/1")
        val queue = TaskQueue()
        val backfill = DelayedTask(null, queue, Backfiller(db))
        // Kind 20 writes index entries for both documents and schedules itself again as a new
        // DelayedTask.
        TaskRunnable(backfill, 20).run()
        assertEquals(2, count(db, "index_entries"))
        assertTrue(backfill.first is DelayedTask)
        val gc = GarbageCollectionScheduler(LocalStore(db), GarbageCollector(), queue)
        // Kind 21 starts collection and schedules the next run; the document in no target is
        // removed, leaving one row.
        TaskRunnable(gc, 21).run()
        assertTrue(gc.started && gc.task is DelayedTask)
        assertEquals(1, count(db, "remote_documents"))
    }

    @Test
    fun delayedTaskRunsOnceOnTheQueueThread() {
        val queue = TaskQueue()
        var runs = 0
        // Between the scheduled firing and the explicit kind 27 run on the queue thread, the body
        // runs exactly once; running kind 27 from the test thread throws IllegalStateException.
        val task = queue.schedule(async.TimerId.INDEX_BACKFILL, 0) { runs++ }
        onQueue(queue) {}
        onQueue(queue) { TaskRunnable(task, 27).run() }
        assertEquals(1, runs)
        try {
            TaskRunnable(task, 27).run()
            fail()
        } catch (expected: IllegalStateException) {
        }
    }

    @Test
    fun connectivityTypesOfTheActiveNetwork() {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The active network is given Wi-Fi transport and the internet capability, so kind 23
        // reports ["wifi"].
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
        var types: Any? = null
        TaskRunnable(ConnectivityListener({ types = it }, Connectivity(manager)), 23).run()
        assertEquals(listOf("wifi"), types)
    }

    @Test
    fun openedStreamResetsBackoffAndSchedulesHealthCheck() {
        val stream = RemoteStream(TaskQueue(), Backoff(1000))
        // Kind 24 marks the stream open, resets the backoff delay from 1000 to 0 and schedules a
        // health check.
        TaskRunnable(StreamCallback(stream), 24).run()
        assertEquals(StreamState.Open, stream.state)
        assertEquals(0, stream.backoff.currentDelay)
        assertTrue(stream.healthCheck is DelayedTask)
    }

    @Test
    fun onlineStateTimerGoesOffline() {
        val tracker = v_2()
        tracker.a = 1
        tracker.d = "timer"
        TaskRunnable(tracker, 25).run()
        assertEquals(3, tracker.a)
        assertNull(tracker.d)
    }

    @Test
    fun internalErrorsAreWrappedOutOfMemoryApart() {
        try {
            // Kind 26 wraps a throwable in a RuntimeException with a fixed message, but an
            // OutOfMemoryError is thrown as a new OutOfMemoryError with the original as its cause.
            TaskRunnable(IllegalStateException("x"), 26).run()
            fail()
        } catch (e: RuntimeException) {
            assertEquals("Internal error in Cloud Firestore (25.1.4).", e.message)
        }
        try {
            TaskRunnable(OutOfMemoryError(), 26).run()
            fail()
        } catch (e: OutOfMemoryError) {
            assertTrue(e.cause is OutOfMemoryError)
        }
    }

    @Test
    fun syncWorkerRunsItsCallback() {
        var ran = 0
        // Kind 6 runs the callback through the serial executor; with direct it runs once, before
        // run returns.
        TaskRunnable(SyncState(SerialExecutor(direct), Runnable { ran++ }), 6).run()
        assertEquals(1, ran)
    }

    @Test
    fun collectedInstancesAreReleasedOnTheDartSide() {
        val messenger = BinaryMessenger()
        val released = ArrayList<Any?>()
        // Decodes each removeStrongReference message with StandardMessageCodec, records it and
        // replies with null.
        messenger.setMessageHandler("dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
            MessageHandler { message, reply -> released.add(StandardMessageCodec.INSTANCE.decodeMessage(message as ByteBuffer?)); reply.reply(null) })
        // The last argument matches the 3000 ms gap that the test expects before the next
        // scheduled check.
        val manager = InstanceManager(InstanceListener(ManagerApi(messenger)), Handler(Looper.getMainLooper()), 3000)
        val id = manager.addInstance(Any())
        // Enqueuing the reference acts as its collection: after 3000 ms the id is released as a
        // one-element list, both maps are empty, and the next check is 3000 ms away.
        manager.referenceIds.keys.first().enqueue()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(listOf(listOf(id)), released)
        assertTrue(manager.strongInstances.isEmpty() && manager.weakInstances.isEmpty())
        assertEquals(3000, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis())
    }

    @Test
    fun callAttemptResultGoesToItsHandler() {
        val queue = TaskQueue()
        val access = RemoteAccess(C_2(null, null), RpcChannel(CallProvider(Tasks.forResult(null), queue), queue), queue)
        val handler = CallHandler(RemoteSync(access), RequestFunction { Tasks.forResult(it.context) }, queue)
        // Kind 19 passes the call to the function, which resolves with the request's context; once
        // the queue has run, the completion holds the RemoteAccess.
        TaskRunnable(handler, 19).run()
        onQueue(queue) {}
        assertEquals(access, handler.completion.task.result)
    }

    @Test
    fun fetchLoadsAndChainsOrReportsFailure() {
        val manager = FetchManager({ Tasks.forResult("config") }, direct)
        // Kind 28 loads through the manager: success stores "config", and a failed task stores its
        // exception in error.
        TaskRunnable(FetchRequest(manager, direct), 28).run()
        assertEquals("config", manager.loaded)
        val failing = FetchRequest(FetchManager({ Tasks.forException(IllegalStateException("offline")) }, direct), direct)
        TaskRunnable(failing, 28).run()
        assertEquals("offline", failing.error?.message)
    }

    @Test
    fun overlayMigrationRunsOnlyWhenItsRowIsPresent() {
        val db = SqlDatabase(context, null)
        val user = UserKey("u1")
        val key = DocumentKey(ResourcePath(listOf("rooms", "a")))
        // One found document plus a pending mutation batch that sets n to 2 for user u1.
        db.documentStore.add(MutableDocument.newFoundDocument(key, mapOf("n" to 1)))
        db.mutationQueue(user, db.overlayCache(user)).addMutationBatch(listOf(Mutation(key, mapOf("n" to 2))))
        // Kind 22 does nothing until a BUILD_OVERLAYS row exists; then it builds the overlay from
        // the batch and deletes that row.
        TaskRunnable(a_2(db), 22).run()
        assertNull(db.overlayCache(user).getOverlay(key))
        db.execute("INSERT INTO data_migrations (migration_name) VALUES (?)", "BUILD_OVERLAYS")
        TaskRunnable(a_2(db), 22).run()
        assertEquals(mapOf("n" to 2), db.overlayCache(user).getOverlay(key)!!.mutation.value)
        assertEquals(0, count(db, "data_migrations"))
    }
}
