/*
 * Bundles many unrelated deferred jobs into one Runnable type. Each instance holds a payload
 * object and an integer kind, and run casts the payload to the type that kind expects and performs
 * that job. The jobs include persisting queued or marked state, cleaning up released instances,
 * font loading with callback notification, and rethrowing an error on the executing thread.
 * Periodic maintenance kinds reschedule themselves by scheduling a fresh instance of the same kind
 * on the same payload. Instances share no state except through their payloads, and the extra
 * operation field is used only by kind 14.
 */
package dispatch

import android.net.ConnectivityManager
import android.os.Trace
import android.util.Log
import androidx.lifecycle.H
import androidx.lifecycle.Lifecycle
import async.TaskQueue
import async.TimerId
import auth.UserKey
import callbacks.TaggedCallback
import calls.CallHandler
import calls.CallRequest
import channel.MessageCodec
import channels.ResultSink
import checks.Assert
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.w_2
import common.CollectTask
import common.CompletionHandler
import common.GarbageCollectionScheduler
import common.IntentProcessing
import common.MetadataRepo
import common.RequestFunction
import connectivity.ConnectivityListener
import delayed.DelayedTask
import emoji.FontMetadataLoader
import failures.FailureHandler
import fetch.FetchRequest
import files.BufferMapper
import graphics.TypefaceFactory
import helpers.EngineHolder
import io.flutter.embedding.engine.FlutterJNI
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import keys.SerializedKeys
import loader.LoaderState
import local.Backfiller
import local.CollectionResults
import local.GarbageCollector
import local.LocalStore
import local.MigrationCheck
import local.SqlDatabase
import app.support.AdapterHost
import crash.SessionMetadata
import mutation.MutationBatch
import operations.AsyncOperation
import operations.Operation
import collections.ListUtils
import persistence.KeyValues
import plugin.EventSource
import plugin.EventTask
import plugin.Refresher
import plugin.TimeoutHandler
import queues.SharedPreferencesQueue
import readers.MetadataReader
import remote.RemoteStream
import remote.RemoteSync
import remote.StreamState
import remote.StreamTask
import scheduler.WorkQueue
import state.ClientState
import sync.SyncState
import tracing.TraceSupport
import ui.PendingRunnable
import ui.Reporter
import util.Holder
import webview.Action
import webview.InstanceManager
import webview.ManagerApi
import webview.ReleaseCallback
import work.QueuedWork
import workers.SerialExecutor

/** Runs one of several deferred actions on [payload], selected by [kind]. */
class TaskRunnable(@JvmField val payload: Any, @JvmField val kind: Int) : Runnable {
    /**
     * Kind 8. The callback is checked under request.lock at the start and read again under the
     * lock before each notification, so a callback cleared in the meantime is skipped. Both the
     * success and the failure outcome end in cleanUp.
     */
    private fun loadFontsAndNotify() {
        val request = payload as FontMetadataLoader
        synchronized(request.lock) {
            // With no callback set, the method returns before fetching, so no font is loaded and
            // cleanUp is not called.
            if (request.callback == null) {
                return
            }
        }

        try {
            val fontInfo = request.fetchFont()
            val resultCode = fontInfo.resultCode
            if (resultCode == 2) {
                synchronized(request.lock) { }
            }

            // Any code other than zero, including 2, becomes an exception that the catch below
            // reports through the callback's failure path.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
            }

            val traceLevel = TraceSupport.level
            // The trace sections are nested, with each endSection in a finally, so a throw from
            // file mapping or metadata reading still closes both sections in order.
            val repo: MetadataRepo = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = request.context
                val typeface = TypefaceFactory.instance.createFromFonts(context, arrayOf(fontInfo), 0)
                val buffer = BufferMapper.map(request.context, fontInfo.uri)
                // Both the typeface and the mapped buffer are required; if either is null, loading
                // aborts as a failure.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                } else {
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        MetadataRepo(typeface, MetadataReader.read(buffer))
                    } finally {
                        Trace.endSection()
                    }
                }
            } finally {
                Trace.endSection()
            }

            // Because the catch also covers this notification and cleanUp, a throwable from either
            // of them is reported through the failure path as well.
            synchronized(request.lock) {
                val callback = request.callback
                if (callback != null) {
                    callback.K(repo)
                }
            }
            request.cleanUp()
        } catch (throwable: Throwable) {
            synchronized(request.lock) {
                val callback = request.callback
                if (callback != null) {
                    callback.J(throwable)
                }
            }
            request.cleanUp()
        }
    }

    /**
     * Set only by the secondary constructor and read only by kind 14. A kind 14 instance built
     * through the primary constructor passes null to execute.
     */
    private var operation: Operation? = null

    /**
     * Binds an operation to an AsyncOperation payload and fixes kind to 14.
     */
    constructor(source: AsyncOperation, operation: Operation) : this(source, 14) {
        this.operation = operation
    }

    /**
     * Each branch casts payload to the type its kind expects, so a payload of another type fails
     * with ClassCastException. Kinds outside 0 to 28 fall to the else branch.
     */
    override fun run() {
        when (kind) {
            0 -> payload as Holder

            1 -> {
                val job = payload as SharedPreferencesQueue
                // Holding the deque's monitor stops code that also synchronizes on it from
                // changing the queue mid-iteration. Every item is followed by the separator, so
                // items a and b with a comma give "a,b,", and commit writes the result
                // synchronously.
                synchronized(job.queue as java.util.ArrayDeque<*>) {
                    val editor = (job.preferences as android.content.SharedPreferences).edit()
                    val key = job.key as String
                    val builder = StringBuilder()
                    for (item in job.queue as java.util.ArrayDeque<String>) {
                        builder.append(item)
                        builder.append(job.separator as String)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }

            2 -> {
                val processing = payload as IntentProcessing
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + processing.intent.action + " finishing.")
                processing.result.trySetResult(null)
            }

            3 -> (payload as ResultSink).success(null)

            4 -> {
                val metadata = payload as SessionMetadata
                var id: String? = null
                var changed = false
                val userId = metadata.userId
                // The mark is read and cleared under the reference's monitor. The store write then
                // runs outside the lock, and only when the mark was set, so a repeat run with no
                // new mark writes nothing.
                synchronized(userId) {
                    if (userId.isMarked) {
                        id = userId.reference
                        userId.set(id, false)
                        changed = true
                    } else {
                        id = null
                    }
                }
                if (changed) {
                    metadata.store.writeUserId(metadata.sessionId, id)
                }
                return
            }
            5 -> {
                val keys = payload as SerializedKeys
                var map: Map<*, *>? = null
                (keys.pendingWrite as AtomicReference<Any?>).set(null)
                synchronized(keys) {
                    val entries = keys.entries as AtomicMarkableReference<Any?>
                    if (entries.isMarked) {
                        map = (entries.reference as KeyValues).toMap()
                        entries.set(entries.reference as KeyValues, false)
                    }
                }
                if (map != null) {
                    val owner = keys.owner as SessionMetadata
                    owner.store.writeKeyData(owner.sessionId, map, keys.isInternal)
                }
                return
            }
            6 -> {
                val syncState = payload as SyncState
                (syncState.worker as SerialExecutor).execute(TaggedCallback(syncState, 15))
                return
            }
            7 -> {
                val owner = payload as H
                val resumedCount = owner.b
                val lifecycleRegistry = owner.f
                // The second test reads c after the first may have set it, so when b and a are
                // both zero a single run dispatches ON_PAUSE and then ON_STOP.
                if (resumedCount == 0) {
                    owner.c = true
                    lifecycleRegistry.e(Lifecycle.Event.ON_PAUSE)
                }

                if (owner.a == 0 && owner.c) {
                    lifecycleRegistry.e(Lifecycle.Event.ON_STOP)
                    owner.d = true
                }
                return
            }
            8 -> loadFontsAndNotify()

            9 -> {
                val manager = payload as InstanceManager

                // Once closed, the method returns without draining and posts no further cleanup
                // from this run.
                if (manager.closed) {
                    return
                }

                // Drains every cleared weak reference currently queued. References with no
                // recorded identifier are dropped without further work.
                while (true) {
                    val reference = manager.referenceQueue.poll() as WeakReference<Any>? ?: break

                    val oldIdentifier = (manager.referenceIds as MutableMap<WeakReference<Any>, Long>).remove(reference)
                    // The identifier is removed from both instance maps before a
                    // removeStrongReference message carrying it is sent, and the reply goes to a
                    // ReleaseCallback for that same id.
                    if (oldIdentifier != null) {
                        manager.weakInstances.remove(oldIdentifier)
                        manager.strongInstances.remove(oldIdentifier)
                        val id: Long = oldIdentifier
                        val listener = manager.listener
                        val callback = ReleaseCallback(id)
                        val api = listener.api as ManagerApi
                        val codec = ManagerApi.codec.get() as MessageCodec
                        val messenger = api.messenger
                        AdapterHost(
                            messenger,
                            "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                            codec,
                            null,
                            1
                        ).send(ListUtils.listOf(oldIdentifier), TaggedCallback(callback, 28))
                    }
                }

                // Reposts cleanupTask after cleanupInterval, so draining repeats for as long as
                // the manager stays open.
                manager.handler.postDelayed(manager.cleanupTask, manager.cleanupInterval)
                return
            }
            10 -> {
                val task = payload as w_2
                // The finally makes a() run after k() even when k() throws.
                try {
                    task.k()
                } finally {
                    task.a()
                }
            }
            11 -> {
                val pending = payload as PendingRunnable
                val runnable = pending.runnable
                // The runnable is cleared only after it returns, so a runnable that throws stays
                // set and runs again on the next kind 11 execution.
                if (runnable != null) {
                    runnable.run()
                    pending.runnable = null
                }
            }
            12 -> Reporter.report(payload as Reporter)

            13 -> {
                while (true) {
                    val workQueue = payload as WorkQueue
                    val queue = workQueue.pending
                    // Queued items run in order while none is current. Each item is removed only
                    // after its work finishes, so if the work sets current, the loop removes that
                    // item and then stops.
                    if (queue.isEmpty() || workQueue.current != null) {
                        return
                    }
                    (queue[0] as QueuedWork).work.run()
                    queue.removeAt(0)
                }
            }
            14 -> {
                val operation = payload as AsyncOperation
                operation.execute(this.operation)
                return
            }
            15 -> {
                val handler = payload as TimeoutHandler
                val client = handler.client
                if (client != null) {
                    val clientState = client.b as ClientState
                    // client.g is skipped for a closed or closing client, while timeout is cleared
                    // in every case, including a null client.
                    if (!clientState.closed && !clientState.closing) {
                        client.g()
                    }
                }
                handler.timeout = null
            }
            16 -> (payload as Refresher).refresh()

            17 -> {
                val target = (payload as EventSource).target
                target.executor.post(EventTask(target, 8))
            }

            18 -> (payload as io.flutter.plugin.platform.o_2).e(false)

            19 -> {
                val handler = payload as CallHandler
                val provider = handler.provider as RemoteSync
                // Each run builds a new request from the provider's context. The function's task
                // completes on the queue's executor, where CompletionHandler kind 21 receives both
                // the handler and the request.
                val request = CallRequest(provider.context)
                ((handler.function as RequestFunction).apply(request) as Task<Any?>)
                    .addOnCompleteListener((handler.queue as TaskQueue).executor, CompletionHandler(21, handler, request))
            }

            20 -> {
                val task = payload as DelayedTask
                val backfiller = task.third as Backfiller
                val action = Action(backfiller, 11)
                // Runs the backfill in one transaction, logs the count written, and then schedules
                // a new kind 20 runnable on the same DelayedTask after backfillDelay. The first
                // field holds the newest schedule handle, and if the transaction throws, nothing
                // is rescheduled.
                val written = backfiller.persistence.runTransaction("Backfill Indexes", action) as Int
                android.support.v4.media.session.a_2.l(
                    1,
                    "IndexBackfiller",
                    "Documents written: %s",
                    written
                )
                val delay = Backfiller.backfillDelay
                val timerId = TimerId.INDEX_BACKFILL
                val next = TaskRunnable(task, 20)
                task.first = (task.second as TaskQueue).schedule(timerId, delay, next)
            }
            21 -> {
                val scheduler = payload as GarbageCollectionScheduler
                val localStore = scheduler.localStore as LocalStore
                val collector = scheduler.collector as GarbageCollector
                val collectTask = CollectTask(15, localStore, collector)
                // Collection runs first; then started is set and a fresh kind 21 runnable is
                // scheduled after collectionDelay, so collection repeats on that interval. A
                // throwing transaction stops the cycle and leaves started unchanged.
                val results = localStore.persistence.runTransaction("Collect garbage", collectTask) as CollectionResults
                scheduler.started = true
                val delay = GarbageCollector.collectionDelay
                val timerId = TimerId.GARBAGE_COLLECTION
                val next = TaskRunnable(scheduler, 21)
                scheduler.task = (scheduler.queue as TaskQueue).schedule(timerId, delay, next)
                return
            }
            22 -> {
                // A one-element array serves as a mutable flag that is passed to MigrationCheck
                // for each migration row and read afterwards; only a true entry triggers the
                // overlay rebuild.
                val pending = arrayOf(false)
                val database = (payload as io.flutter.plugin.editing.a_2).a as SqlDatabase
                database.query("SELECT migration_name FROM data_migrations").forEach(MigrationCheck(pending, 1))
                if (pending[0]) {
                    // The HashSet keeps each user id once even when it owns many mutation rows.
                    // Likewise, documentKeys merges keys that repeat across batches, so each
                    // document is loaded once per user.
                    val uids = HashSet<String>()
                    database.query("SELECT DISTINCT uid FROM mutation_queues").cursor().use { cursor ->
                        while (cursor.moveToNext()) {
                            uids.add(cursor.getString(0))
                        }
                    }
                    for (uid in uids) {
                        val user = UserKey(uid)
                        val mutations = database.mutationQueue(user, database.overlayCache(user))
                        val documentKeys = HashSet<Any?>()
                        for (batch in (mutations as CallHandler).allBatches() as ArrayList<MutationBatch>) {
                            documentKeys.addAll(batch.keys())
                        }
                        val indexes = database.indexManager(user)
                        val overlays = database.overlayCache(user)
                        val documents = database.documentStore
                        AdapterHost(documents, mutations, overlays, indexes, 13).recalculateAndSaveOverlays(documents.getAll(documentKeys))
                    }
                    // The BUILD_OVERLAYS row is deleted only after every user has been processed,
                    // so an exception midway leaves the row in place.
                    database.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
                }
                return
            }
            23 -> {
                val listener = payload as ConnectivityListener
                val sink = listener.sink
                val manager = listener.connectivity.manager as ConnectivityManager
                sink.success(io.flutter.plugin.editing.a_2.i(manager.getNetworkCapabilities(manager.activeNetwork)))
                return
            }
            24 -> {
                val stream = (payload as StreamCallback).stream as RemoteStream

                android.support.v4.media.session.a_2.l(
                    1,
                    stream.javaClass.getSimpleName(),
                    "(%x) Stream is open",
                    System.identityHashCode(stream)
                )

                // Marks the stream open and resets its backoff. A health check is scheduled only
                // when none is pending, so repeated opens do not stack timers.
                stream.state = StreamState.Open
                stream.backoff.reset()
                if (stream.healthCheck == null) {
                    val check = StreamTask(stream, 1)
                    val delay = RemoteStream.healthCheckDelay
                    val timerId = TimerId.HEALTH_CHECK_TIMEOUT
                    stream.healthCheck = stream.queue.schedule(timerId, delay, check)
                }
                return
            }
            25 -> {
                val tracker = payload as io.flutter.plugin.platform.v_2
                tracker.d = null
                Assert.hardAssert(
                    "Timer should be canceled if we transitioned to a different state.",
                    tracker.a == 1
                )
                tracker.c("Backend didn't respond within 10 seconds\n")
                tracker.d(3)
                return
            }
            26 -> {
                val cause = payload as Throwable
                // This kind always throws, which surfaces payload as an error on the executing
                // thread. Memory exhaustion is rethrown as a new OutOfMemoryError with the
                // original as its cause, and anything else is wrapped in a RuntimeException.
                if (cause is OutOfMemoryError) {
                    val error = OutOfMemoryError("Firestore (25.1.4) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    error.initCause(cause)
                    throw error
                }
                throw RuntimeException("Internal error in Cloud Firestore (25.1.4).", cause)
            }
            27 -> {
                val task = payload as DelayedTask
                (task.third as TaskQueue).verifyCurrentThread()
                if ((task.second as ScheduledFuture<*>?) != null) {
                    task.markDone()
                    (task.first as Runnable).run()
                }
            }
            28 -> {
                val request = payload as FetchRequest
                val manager = request.manager
                val task = manager.source.load()
                val action = Action(manager, 17)
                // A failure of load propagates through onSuccessTask, so the single listener on
                // the chained task, running on request.executor, sees failures from either step.
                val next = task.onSuccessTask(manager.executor, action)
                val failureHandler = FailureHandler(request, 1)
                next.addOnFailureListener(request.executor, failureHandler)
            }
            else -> (((payload as EngineHolder).loader as LoaderState).flutterJni as FlutterJNI).prefetchDefaultFontManager()
        }
    }
}
