package app.runner

import android.net.http.SslError
import android.os.Looper
import android.os.Message
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import appcore.AppInstance
import appcore.AppOptions
import async.TaskQueue
import backend.Backend
import callbacks.TaggedCallback
import cct.DecoratingBackend
import app.support.AdapterHost
import collections.ListUtils
import com.google.android.gms.common.api.internal.H
import com.google.android.gms.common.internal.C_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.protobuf.B_2
import convert.PigeonParser
import core.Query
import core.CoreTarget
import core.SyncClient
import crash.SessionMetadata
import crashutil.IoUtils
import dispatch.DispatchRunnable
import dispatch.ScheduleRunnable
import dispatch.TaskContinuation
import errors.ErrorReporter
import eventstore.SqlEventStore
import firebasecore.CorePlugin
import firebasecore.InitializeResponse
import firebasecore.OptionsMessage
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import messages.ResultCallback
import channel.MessageCodec
import persistence.MetadataFileStore
import pigeon.ApiRegistrar
import proto.AggregationProto
import proto.AggregationQueryProto
import proto.AggregationRequestProto
import proto.AvgProto
import proto.CountProto
import proto.FieldReferenceProto
import proto.QueryTargetProto
import proto.StoreServiceGrpc
import proto.StructuredQueryProto
import proto.SumProto
import remote.RemoteAccess
import remote.RemoteSync
import remote.RpcChannel
import rpc.CallProvider
import schedule.ScheduleCallback
import scheduling.DefaultScheduler
import store.AggregateField
import store.AggregateFieldList
import store.AverageField
import store.CountField
import store.ErrorCode
import store.StoreException
import store.StoreQuery
import store.StoreSnapshot
import store.SumField
import storeplugin.GetOptions
import storeplugin.StorePlugin
import storeplugin.StoreRegistry
import sync.SyncGuard
import transport.EventData
import transport.SendRequest
import webkit.ErrorCompat
import webview.CompatClient
import webview.PlatformClient
import webview.ReplyHandler
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.logging.Logger

/** Runs one of several queued jobs; [kind] selects which one. */
class BackgroundTask(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val argument: Any?,
    @JvmField val callback: Any?,
    @JvmField val kind: Int,
) : Runnable {

    /**
     * Maps the arguments to the primary constructor in a different order: plugin goes to target,
     * appName to extra, options to argument and completion to callback, with kind fixed at 1. The
     * kind 1 branch relies on this layout when it reads the name from extra and the options from
     * argument.
     */
    constructor(
        plugin: CorePlugin,
        options: OptionsMessage,
        appName: String,
        completion: TaskCompletionSource<*>,
    ) : this(plugin, appName, options, completion, 1)

    /**
     * Picks a branch by kind, and each branch casts the four untyped fields to the types it
     * expects. A caller must pair kind with matching field types, or run throws
     * ClassCastException, because the casts happen before any try. Negative kinds and kinds above
     * 12 all fall through to the aggregation branch at the end.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val self = target as AnalyticsPlugin
                val origin = extra as String
                val name = argument as String?
                val completion = callback as TaskCompletionSource<Any?>
                // The outcome reaches the caller only through completion: a null result on success
                // or the caught exception on failure. Nothing is rethrown.
                try {
                    self.analytics.a.zzk(null, origin, name, false)
                    completion.setResult(null)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            // Initializes a named app from the options and then completes with the response
            // produced for it. The work runs in two guarded stages, so a validation failure
            // returns before any shared state changes.
            1 -> {
                val options = argument as OptionsMessage
                val completion = callback as TaskCompletionSource<Any?>
                val plugin = target as CorePlugin
                val appOptions: AppOptions
                val authDomain: String?
                try {
                    val apiKey = options.apiKey
                    // checkNotEmpty throws for a null or empty key or id. The catch at 147 turns
                    // that into a failed completion, before any auth domain is recorded or any app
                    // is initialized.
                    Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.")
                    val appId = options.appId
                    Preconditions.checkNotEmpty(appId, "ApplicationId must be set.")
                    // The arguments are positional, so their order must match the AppOptions
                    // constructor parameters exactly.
                    appOptions = AppOptions(
                        appId,
                        apiKey,
                        options.databaseUrl,
                        options.trackingId,
                        options.messagingSenderId,
                        options.storageBucket,
                        options.projectId,
                    )
                    // Fails when this thread already has a Looper
                    try {
                        Looper.prepare()
                    } catch (e: Exception) {
                    }
                    // authDomain is read inside the first try, so every step up to here shares the
                    // single early-return error path at 149.
                    authDomain = options.authDomain
                } catch (e: Exception) {
                    completion.setException(e)
                    return
                }
                val appName = extra as String
                try {
                    // The auth domain is recorded per app name before initialization. A null
                    // authDomain leaves any earlier entry for that name untouched.
                    if (authDomain != null) {
                        CorePlugin.authDomains[appName] = authDomain
                    }
                    val app = AppInstance.initialize(plugin.context, appName, appOptions)
                    val source = TaskCompletionSource<InitializeResponse>()
                    // Tasks.await blocks this thread until source completes, and it throws if
                    // called on the main thread, so this job must run on a background thread. A
                    // failed source surfaces as an ExecutionException, and the catch below routes
                    // it to completion.
                    FlutterFirebasePlugin.cachedThreadPool.execute(DispatchRunnable(plugin, app, source, 3))
                    completion.setResult(Tasks.await(source.task) as InitializeResponse)
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            // Looks up a named query that was loaded earlier and reports its snapshot through the
            // result callback, converted to a message.
            2 -> {
                val plugin = target as StorePlugin
                val name = extra as String
                val result = argument as ResultCallback
                val options = callback as GetOptions
                try {
                    // Tasks.await blocks here as well, so this job must also run off the main
                    // thread. A null query means no loaded bundle defined that name.
                    val query = Tasks.await(StoreRegistry.getStore(plugin).getNamedQuery(name)) as StoreQuery?
                    if (query == null) {
                        // A missing query is reported through result.error directly. It is not
                        // thrown, so ErrorReporter is not involved on this path.
                        result.error(NullPointerException("Named query has not been found. Please check it has been loaded properly via loadBundle()."))
                    } else {
                        // The source option controls where the snapshot is read from. The server
                        // timestamp behavior only affects how the snapshot is converted for the
                        // reply.
                        val snapshot = Tasks.await(query.get(PigeonParser.parseSource(options.source))) as StoreSnapshot
                        result.success(
                            PigeonParser.toQuerySnapshotMessage(
                                snapshot,
                                PigeonParser.parseServerTimestampBehavior(options.serverTimestampBehavior),
                            )
                        )
                    }
                } catch (e: Exception) {
                    // Any failure from either await, including ExecutionException, is handed to
                    // ErrorReporter together with the result callback.
                    ErrorReporter.report(result, e)
                }
            }
            // Schedules one transport event on the backend named by the request. The outcome is
            // reported through ScheduleCallback.onSchedule, with null meaning success.
            3 -> {
                val request = extra as SendRequest
                val backendName = request.backendName
                val scheduleCallback = argument as ScheduleCallback
                val event = callback as EventData
                val scheduler = target as DefaultScheduler
                val logger: Logger = DefaultScheduler.LOGGER
                try {
                    // When the backend is not registered, the callback receives an
                    // IllegalArgumentException and nothing is persisted.
                    val backend: Backend? = scheduler.backendRegistry.get(backendName)
                    if (backend == null) {
                        val errorMsg = "Transport backend '$backendName' is not registered"
                        logger.warning(errorMsg)
                        scheduleCallback.onSchedule(IllegalArgumentException(errorMsg))
                    } else {
                        // The backend decorates the event before it is stored. The cast requires
                        // that the registered backend is a DecoratingBackend.
                        val decoratedEvent = (backend as DecoratingBackend).decorate(event)
                        val guard: SyncGuard = scheduler.guard
                        val persist = ScheduleRunnable(scheduler, request, decoratedEvent, 2)
                        (guard as SqlEventStore).runCriticalSection(persist)
                        scheduleCallback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Failures in decorating or persisting the event are logged with their message
                    // and passed to the callback as well.
                    logger.warning("Error scheduling event ${e.message}")
                    scheduleCallback.onSchedule(e)
                }
            }
            // Writes per-session metadata for sessionId: the user id, the custom keys and the
            // rollouts state. Each is written only when it has something to store.
            4 -> {
                val metadata = target as SessionMetadata
                val userId = metadata.userId.reference
                val sessionId = extra as String
                val store = metadata.metaDataStore
                // The user id is written only when the reference is non-null.
                if (userId != null) {
                    store.writeUserId(sessionId, metadata.userId.reference)
                }
                val keys = argument as Map<String, String>
                // An empty key map skips the write altogether.
                if (!keys.isEmpty()) {
                    store.writeKeys(sessionId, keys, false)
                }
                val rollouts = callback as List<*>
                if (!rollouts.isEmpty()) {
                    // The rollouts state lives in a per-session file named "rollouts-state" inside
                    // the metadata file store.
                    val file: File = store.fileStore.getSessionFile(sessionId, "rollouts-state")
                    if (rollouts.isEmpty()) {
                        MetadataFileStore.deleteWithReason(file, "Rollout state is empty for session: $sessionId")
                    } else {
                        var writer: BufferedWriter? = null
                        try {
                            // Serializing before the stream is opened means a serialization
                            // failure still lands in the catch below, which discards the file.
                            val json = MetadataFileStore.rolloutsToJson(rollouts)
                            // FileOutputStream opens in overwrite mode by default, so any earlier
                            // rollouts state for this session is replaced rather than appended to.
                            writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), MetadataFileStore.UTF_8))
                            writer.write(json)
                            writer.flush()
                        } catch (e: Exception) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e)
                            // On any failure the file is passed to deleteFile, so a partly written
                            // state is not kept.
                            MetadataFileStore.deleteFile(file)
                        } finally {
                            // Runs on every path, including when the writer was never created, in
                            // which case it receives null.
                            IoUtils.closeOrLog(writer, "Failed to close rollouts state file.")
                        }
                    }
                }
            }
            // Forwards a request error to the Dart side over a Pigeon channel instead of through
            // an api method. The list order self, webView, request, error is the argument order
            // the receiving side decodes.
            5 -> {
                // The CompatClient branches 5 to 8 each build their reply with TaggedCallback(4),
                // while the PlatformClient branches 9 to 12 use TaggedCallback(5).
                val reply = TaggedCallback(4)
                val self = target as CompatClient
                val api = self.api
                val webView = extra as WebView
                val request = argument as WebResourceRequest
                val error = callback as ErrorCompat
                val registrar: ApiRegistrar = api.registrar
                val codec: MessageCodec = registrar.getCodec()
                // Uses the registrar's binary messenger and codec, so messages encode the same way
                // as those sent by the api's own methods.
                AdapterHost(
                    registrar.binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestErrorCompat",
                    codec,
                    null,
                    1,
                ).send(ListUtils.listOf(self, webView, request, error), ReplyHandler(reply, 1))
            }
            // Reports an HTTP error response for the request through the api, passing this client
            // as the first argument.
            6 -> {
                val reply = TaggedCallback(4)
                val self = target as CompatClient
                self.api.onReceivedHttpError(self, extra as WebView, argument as WebResourceRequest, callback as WebResourceResponse, reply)
            }
            // Forwards both form-resubmission messages unchanged. The api receives them in the
            // order dontResend-position argument, then callback.
            7 -> {
                val reply = TaggedCallback(4)
                val self = target as CompatClient
                self.api.onFormResubmission(self, extra as WebView, argument as Message, callback as Message, reply)
            }
            // Hands the SslErrorHandler to the api together with the error, so whether the load
            // proceeds is decided on the receiving side.
            8 -> {
                val reply = TaggedCallback(4)
                val self = target as CompatClient
                self.api.onReceivedSslError(self, extra as WebView, argument as SslErrorHandler, callback as SslError, reply)
            }
            // Same as kind 7, but for a PlatformClient and its api.
            9 -> {
                val reply = TaggedCallback(5)
                val channel = target as PlatformClient
                channel.api.onFormResubmission(channel, extra as WebView, argument as Message, callback as Message, reply)
            }
            // Same as kind 8, but for a PlatformClient and its api.
            10 -> {
                val reply = TaggedCallback(5)
                val channel = target as PlatformClient
                channel.api.onReceivedSslError(channel, extra as WebView, argument as SslErrorHandler, callback as SslError, reply)
            }
            // Mirrors kind 5 for the platform WebResourceError type, on its own channel name and
            // with ReplyHandler variant 2 instead of 1.
            11 -> {
                val reply = TaggedCallback(5)
                val channel = target as PlatformClient
                val api = channel.api
                val browser = extra as WebView
                val request = argument as WebResourceRequest
                val error = callback as WebResourceError
                val registrar: ApiRegistrar = api.registrar
                val codec: MessageCodec = registrar.getCodec()
                AdapterHost(
                    registrar.binaryMessenger,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError",
                    codec,
                    null,
                    1,
                ).send(ListUtils.listOf(channel, browser, request, error), ReplyHandler(reply, 2))
            }
            // Same as kind 6, but for a PlatformClient and its api.
            12 -> {
                val reply = TaggedCallback(5)
                val channel = target as PlatformClient
                channel.api.onReceivedHttpError(channel, extra as WebView, argument as WebResourceRequest, callback as WebResourceResponse, reply)
            }
            else -> {
                // Runs an aggregation query against the server and settles completion with the
                // result or the error.
                val client = target as SyncClient
                val query = extra as Query
                val fields: ArrayList<*> = argument as AggregateFieldList
                val completion = callback as TaskCompletionSource<Any?>
                val remote: RemoteSync = client.components.remoteSync
                val task: Task<Any?>
                // When the network is disabled, no request is built and the task fails at once
                // with an UNAVAILABLE StoreException.
                if (remote.networkEnabled) {
                    val access: RemoteAccess = remote.datastore
                    val serializer: C_2 = access.serializer
                    // The target is memoized on the query under its lock, so concurrent callers
                    // build it from query.ordering only once.
                    val coreTarget: CoreTarget = synchronized(query) {
                        if (query.memoizedTarget == null) {
                            query.memoizedTarget = query.buildTarget(query.ordering)
                        }
                        query.memoizedTarget
                    }
                    // The serialized target supplies both the structured query and the parent used
                    // in the request below.
                    val queryTarget: QueryTargetProto = serializer.L(coreTarget)
                    // Maps each generated result name to the caller's alias. The map is handed to
                    // the response continuation at 392.
                    val aliases = HashMap<String, String>()
                    val builder: B_2 = AggregationQueryProto.newBuilder()
                    val structuredQuery: StructuredQueryProto = queryTarget.getStructuredQuery()
                    builder.d()
                    AggregationQueryProto.setStructuredQuery(builder.b as AggregationQueryProto, structuredQuery)
                    val aggregations = ArrayList<AggregationProto>()
                    val seen = HashSet<String>()
                    var index = 1
                    // Fields whose alias has already been seen are skipped, and index advances
                    // only for kept fields, so names stay consecutive. For aliases a, b, a:
                    // aggregate_1 maps to a, aggregate_2 maps to b, and the third field is
                    // dropped.
                    for (field in fields as ArrayList<AggregateField>) {
                        if (seen.contains(field.alias)) {
                            continue
                        }
                        val alias = field.alias
                        seen.add(alias)
                        val next = index + 1
                        val resultName = "aggregate_$index"
                        aliases[resultName] = alias
                        val aggregationBuilder: B_2 = AggregationProto.newBuilder()
                        val referenceBuilder: B_2 = FieldReferenceProto.newBuilder()
                        // The field reference is built for every field, but count aggregations do
                        // not use it.
                        val fieldPath = field.fieldPath()
                        referenceBuilder.d()
                        FieldReferenceProto.setFieldPath(referenceBuilder.b as FieldReferenceProto, fieldPath)
                        val reference = referenceBuilder.b() as FieldReferenceProto
                        if (field is CountField) {
                            // A count aggregation takes the default CountProto and names no field.
                            val count: CountProto = CountProto.getDefaultInstance()
                            aggregationBuilder.d()
                            AggregationProto.setCount(aggregationBuilder.b as AggregationProto, count)
                        } else if (field is SumField) {
                            val sumBuilder: B_2 = SumProto.newBuilder()
                            sumBuilder.d()
                            SumProto.setField(sumBuilder.b as SumProto, reference)
                            val sum = sumBuilder.b() as SumProto
                            aggregationBuilder.d()
                            AggregationProto.setSum(aggregationBuilder.b as AggregationProto, sum)
                        } else {
                            // Any AggregateField subtype other than count, sum or average throws
                            // out of run, because this code is outside any try.
                            if (field !is AverageField) {
                                throw RuntimeException("Unsupported aggregation")
                            }
                            val avgBuilder: B_2 = AvgProto.newBuilder()
                            avgBuilder.d()
                            AvgProto.setField(avgBuilder.b as AvgProto, reference)
                            val avg = avgBuilder.b() as AvgProto
                            aggregationBuilder.d()
                            AggregationProto.setAvg(aggregationBuilder.b as AggregationProto, avg)
                        }
                        // The generated name, not the caller's alias, is what the request carries.
                        // The aliases map translates it back.
                        aggregationBuilder.d()
                        AggregationProto.setAlias(aggregationBuilder.b as AggregationProto, resultName)
                        aggregations.add(aggregationBuilder.b() as AggregationProto)
                        // index is advanced only after the aggregation has been added, so a field
                        // that throws never consumes a name.
                        index = next
                    }
                    builder.d()
                    // All aggregations are added in one call after the loop, in first-seen alias
                    // order.
                    AggregationQueryProto.addAllAggregations(builder.b as AggregationQueryProto, aggregations)
                    val aggregationQuery = builder.b() as AggregationQueryProto
                    val requestBuilder: B_2 = AggregationRequestProto.newBuilder()
                    // The parent comes from the same serialized target as the structured query.
                    val parent = queryTarget.getParent()
                    requestBuilder.d()
                    AggregationRequestProto.setParent(requestBuilder.b as AggregationRequestProto, parent)
                    requestBuilder.d()
                    AggregationRequestProto.setStructuredAggregationQuery(requestBuilder.b as AggregationRequestProto, aggregationQuery)
                    val channel: RpcChannel = access.channel
                    val method: H = StoreServiceGrpc.getRunAggregationQueryMethod()
                    val request = requestBuilder.b() as AggregationRequestProto
                    val source = TaskCompletionSource<Any?>()
                    val callProvider: CallProvider = channel.callProvider
                    (callProvider.channelTask as Task<Any?>)
                        .continueWithTask<Any?>((callProvider.asyncQueue as TaskQueue).executor, TaskContinuation(20, callProvider, method))
                        .addOnCompleteListener(channel.workerQueue.executor, com.google.firebase.storage.s_2(channel, source, request))
                    // The response is converted on the work queue's executor, with the aliases map
                    // supplied to the continuation.
                    task = source.task.continueWith(access.workQueue.executor, TaskContinuation(19, access, aliases))
                } else {
                    task = Tasks.forException(StoreException("Failed to get result from server.", ErrorCode.UNAVAILABLE))
                }
                // No executor is passed, so these listeners run on the Tasks default main-thread
                // executor. Both the network and the offline paths settle completion through them.
                task.addOnSuccessListener(com.google.firebase.storage.p_2(1, completion))
                    .addOnFailureListener(com.google.firebase.storage.q_2(1, completion))
            }
        }
    }
}
