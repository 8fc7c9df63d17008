/*
 * Holds four untyped slots whose meaning is fixed by whichever constructor ran, and the type code
 * records that choice. Each method casts the slots to what its own constructor stored, so a method
 * only works on a host built for it; otherwise the casts generally throw ClassCastException. The
 * roles are: a lazily built singleton with four device trackers; a consent method-channel handler
 * that caches consent information; a callable-function target chosen by name or URL; and a
 * preferences-backed Bundle with an in-memory cache. The local-document methods expect the remote
 * document cache in primary, the mutation queue in secondary, the overlay cache in tertiary and
 * the index manager in quaternary. Other constructors hold a balancer, a transport shutdown state,
 * an analytics latch or a coroutine channel.
 */
package app.support

import actor.ElementConsumer
import analytics.EventLogger
import analytics.EventReceiver
import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import auth.AuthClient
import backends.BackendRegistry
import base.App
import base.Timestamp
import callbacks.TaggedCallback
import channel.BinaryMessenger
import channel.BinaryReply
import channel.MessageCodec
import channel.MessageHandler
import channel.MethodCall
import channel.MethodCallHandler
import channel.MethodChannel
import channel.MethodCodec
import channel.MethodResult
import channel.ReplyWrapper
import channels.Channels
import channels.CompletionHandler
import checks.Assert
import collection.ImmutableSortedMap
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzbi
import com.google.android.gms.internal.consent_sdk.zzbk
import com.google.android.gms.internal.consent_sdk.zzco
import com.google.android.gms.internal.consent_sdk.zzj
import com.google.android.gms.internal.firebase_auth_api.zzaei
import com.google.android.gms.internal.measurement.zzql
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.recaptcha.RecaptchaAction
import common.ParamsBuilder
import common.RetryContinuation
import completion.CompletionCallback
import consent.ConsentForm
import consent.FormDismissedListener
import consent.RequestParameters
import consentplugin.ConsentCodec
import consentplugin.RequestParams
import consentplugin.ResultListener
import core.CallContinuation
import core.Query
import coroutines.Job
import coroutines.JobKey
import coroutines.Scope
import dao.EntityInsertion
import dao.SharedQuery
import debug.DebugSettingsBuilder
import dispatch.DispatchContext
import factory.Factory
import factory.InstanceFactory
import app.bridge.CallbackDispatcher
import functions.CallOptions
import functions.CallResult
import functions.ClientContinuation
import functions.FunctionsClient
import handlers.TaggedHandler
import host.HostActivity
import installations.InstallationsApi
import local.IndexManager
import local.MutationQueue
import local.OverlayCache
import local.OverlayedDocument
import local.RemoteDocumentCache
import logs.Logger
import app.support2.FlagRegistry
import app.support2.AppComponent
import app.support2.PrefsStore
import model.DocumentKey
import model.Documents
import model.IndexOffset
import model.MutableDocument
import model.ResourcePath
import mutation.FieldMask
import mutation.Mutation
import mutation.Overlay
import mutation.PatchMutation
import netlog.JsonFields
import netlog.JsonWritable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import persistence.EventStore
import inject.Provider
import rpc.BalancerRegistry
import rpc.Status
import rpcimpl.BalancerHelper
import rpcimpl.ManagedChannel
import rpcimpl.PolicySelection
import runtime.ComponentFactory
import scheduling.DefaultScheduler
import scheduling.WorkScheduler
import sessions.SessionService
import sessions.SessionSettings
import sync.SyncEngine
import app.support2.TaskExecutor
import text.MessageFormatter
import tracking.QueryContext
import java.io.IOException
import java.net.URL
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Date
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Shared holder whose four slots carry different collaborators depending on [type]
 * (constraint trackers, consent plugin, callable reference, persisted bundle, ...).
 */
class AdapterHost :
    Continuation<Any?, Any?>, Factory, EventReceiver, EventLogger,
    ComponentFactory, MethodCallHandler, JsonWritable {

    /**
     * Set exactly once by the constructor. The no-arg constructor gives 0 and the dedicated
     * constructors give 4, 6, 7, 8, 9, 11, 12, 15 or 16. Any other value, such as the 3 that get()
     * checks for, can only come through the five-argument constructor.
     */
    val type: Int
    /**
     * The four slots are public and mutable, and each holds a different collaborator per type.
     * Several methods also use a slot as a lazily filled cache, such as tertiary for consent
     * information or the loaded Bundle.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var quaternary: Any? = null

    companion object {
        /**
         * Exposed as a plain static field, so Java callers can read or replace the singleton
         * directly without going through getInstance.
         */
        @JvmField
        var instance: AdapterHost? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, taskExecutor: TaskExecutor?): AdapterHost {
            // Only the first call builds the trackers. Later calls return the existing host and
            // ignore their own context and executor arguments.
            if (instance == null) {
                val host = AdapterHost()
                val appContext = context.applicationContext
                host.primary = ChargingTracker(appContext, taskExecutor)
                host.secondary = BatteryLevelTracker(appContext, taskExecutor)
                host.tertiary = NetworkStateTracker(appContext, taskExecutor)
                host.quaternary = StorageTracker(appContext, taskExecutor)
                // Assigned only after all four trackers are in place, so no caller sees a
                // half-filled host.
                instance = host
            }
            // Non-null here because the branch above assigns it whenever it was null.
            return instance!!
        }
    }

    /**
     * Leaves every slot null with type 0. getInstance then fills the slots with the four trackers.
     */
    constructor() {
        type = 0
    }

    /**
     * Lets the caller pick both the type and all four slots. For example, passing 3 makes get()
     * build a SessionService from these slots.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, type: Int) {
        this.type = type
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Type 8 keeps the preferences key in primary, and checkNotEmpty rejects a null or empty key.
     * The empty Bundle in secondary is the fallback that getBundle returns when nothing valid is
     * persisted. Tertiary stays null until getBundle or saveBundle caches a bundle.
     */
    constructor(store: PrefsStore, key: String?) {
        type = 8
        quaternary = store
        Preconditions.checkNotEmpty(key)
        primary = key
        secondary = Bundle()
    }

    constructor(scope: Scope, onComplete: CompletionHandler?, consumer: ElementConsumer?) {
        type = 7
        primary = scope
        secondary = consumer
        // The channel is created with a capacity of Int.MAX_VALUE. The remaining arguments are
        // passed through unchanged.
        tertiary = Channels.create(Int.MAX_VALUE, 0, 6)
        quaternary = TaggedCallback(16)
        // A completion callback is registered only when the scope's context carries a Job. Without
        // one, onComplete is never hooked up here.
        val job = scope.context().get(JobKey.KEY) as Job?
        if (job != null) {
            job.invokeOnCompletion(CompletionCallback(1, onComplete, this))
        }
    }

    constructor(database: WorkDatabase_Impl?) {
        // Builds one insertion helper and two shared queries, all on the same database. The
        // integer arguments are tags passed through to those classes.
        type = 9
        primary = database
        secondary = EntityInsertion(database, 4)
        tertiary = SharedQuery(database, 1)
        quaternary = SharedQuery(database, 2)
    }

    constructor(functionsClient: FunctionsClient, name: String?, options: CallOptions?) {
        // Naming the function leaves tertiary null, so fetchTask and buildCallable take their name
        // branch.
        type = 16
        primary = functionsClient
        secondary = name
        tertiary = null
        quaternary = options
    }

    constructor(analyticsCallback: TaggedCallback?, timeUnit: TimeUnit?) {
        // Tertiary is a private lock object for logAndAwaitCallback. Quaternary stays null, so
        // onEvent ignores events until a latch is installed.
        type = 4
        tertiary = Any()
        primary = analyticsCallback
        secondary = timeUnit
    }

    constructor(
        syncEngine: SyncEngine?,
        arrayList: ArrayList<*>?,
        list: List<*>?,
        completion: TaskCompletionSource<*>?
    ) {
        // Only stores the four values; none of the methods shown read a type-15 host.
        type = 15
        quaternary = syncEngine
        primary = arrayList
        secondary = list
        tertiary = completion
    }

    constructor(functionsClient: FunctionsClient, url: URL?, options: CallOptions?) {
        // Leaving secondary null sends fetchTask and buildCallable down their URL branch, which
        // requires a non-null url.
        type = 16
        primary = functionsClient
        secondary = null
        tertiary = url
        quaternary = options
    }

    constructor(messenger: BinaryMessenger?, context: Context?) {
        // Creating the channel with this host as handler registers it immediately, so calls can
        // arrive as soon as this constructor returns. The codec stays in primary because
        // ConsentForm#dispose removes forms from its map.
        type = 6
        val codec = ConsentCodec()
        primary = codec
        MethodChannel(messenger, "plugins.flutter.io/google_mobile_ads/ump", MethodCodec(codec), null)
            .setMethodCallHandler(this)
        // Secondary holds the context that getConsentInformation and loadConsentForm use.
        // Quaternary, the activity, is not set here, so activity-bound methods report an error
        // until something assigns it.
        secondary = context
    }

    constructor(selection: PolicySelection, helper: BalancerHelper?) {
        type = 11
        quaternary = selection
        primary = helper
        // Looks up the provider by the selection's policy name. Tertiary is assigned before the
        // null check, so it keeps the null on failure.
        val registry = selection.registry as BalancerRegistry
        val policyName = selection.policyName as String?
        val provider = registry.getProvider(policyName)
        tertiary = provider
        if (provider == null) {
            // A missing provider aborts construction with IllegalStateException, and the message
            // contains the requested policy name.
            throw IllegalStateException(MessageFormatter.concat("Could not find policy '", policyName,
                "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."))
        }
        // Only reached with a provider. The new balancer is created with the helper held in
        // primary.
        secondary = provider.newBalancer(helper)
    }

    constructor(channel: ManagedChannel?) {
        // Primary is the lock object for onShutdown and secondary is the pending set it inspects.
        // Tertiary, the shutdown status, starts null.
        type = 12
        quaternary = channel
        primary = Any()
        secondary = HashSet<Any?>()
    }

    /**
     * Passes a successful task through unchanged. For a failed task, the exception must be
     * non-null because checkNotNull throws otherwise. Only when zzaei.zzc accepts the exception is
     * a token refresh chained. Any other failure returns the failed task as is.
     */
    override fun then(task: Task<Any?>): Any? {
        var task: Task<*> = task
        if (task.isSuccessful) return task
        val exception = task.exception
        Preconditions.checkNotNull(exception)

        if (zzaei.zzc(exception)) {
            // On this path the slots hold the tenant (primary), the auth client (secondary), the
            // action (tertiary) and the retry continuation (quaternary).
            val tenant = primary as String?
            if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant $tenant")
            }
            // The retry continuation runs after the refresh task completes, and the task it
            // produces replaces the failed one as this method's result.
            task = ((secondary as AuthClient).refreshRecaptchaToken(tenant, true, tertiary as RecaptchaAction?))
                .continueWithTask(quaternary as RetryContinuation)
        }
        return task
    }

    override fun onEvent(params: Bundle?, origin: String?) {
        // The latch exists only while logAndAwaitCallback is waiting. Events arriving outside that
        // window find null and are dropped.
        val countDownLatch = quaternary as CountDownLatch? ?: return
        // Only the "_ae" origin releases the waiting thread; events with any other origin are
        // ignored.
        if ("_ae" == origin) {
            countDownLatch.countDown()
        }
    }

    override fun logAndAwaitCallback(eventParams: Bundle?) {
        // Holding the tertiary lock lets only one caller at a time own the latch in quaternary, so
        // overlapping calls cannot overwrite each other's latch.
        synchronized(tertiary!!) {
            val logger = Logger.DEFAULT
            logger.debug("Logging event _ae to Firebase Analytics with params $eventParams")
            // The latch is installed before logging the event, so a callback that fires
            // immediately still finds it and counts it down.
            quaternary = CountDownLatch(1)

            (primary as TaggedCallback).logEvent(eventParams)
            logger.debug("Awaiting app exception callback from Analytics...")

            try {
                // Waits at most 500 units of the TimeUnit in secondary, for example 500 ms when
                // that unit is MILLISECONDS. A timeout only logs a warning, and the method returns
                // normally.
                val awaitSuccess = (quaternary as CountDownLatch?)!!.await(
                    500, (secondary as TimeUnit?)!!)
                if (awaitSuccess) {
                    logger.debug("App exception callback received from Analytics listener.")
                } else {
                    logger.warning(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.", null)
                }
            } catch (e: InterruptedException) {
                // An interrupt ends the wait early. It is logged and the method still continues to
                // clear the latch.
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null)
            }

            // Clearing the latch sends later events to the early return in onEvent.
            quaternary = null
        }
    }

    override fun get(): Any? {
        // Builds a new object on every call. Type 3 makes a SessionService and every other type
        // makes a DefaultScheduler. Each Provider is asked for its value again per call.
        return when (type) {
            3 -> {
                // On the type-3 path, primary and tertiary are InstanceFactory holders, while
                // secondary and quaternary are Providers.
                val app = (primary as InstanceFactory).instance as App?
                val installations = (secondary as Provider).get() as InstallationsApi?
                val dispatchContext = (tertiary as InstanceFactory).instance as DispatchContext?
                val settings = (quaternary as Provider).get() as SessionSettings?
                SessionService(app, installations, dispatchContext, settings)
            }
            else -> {
                // On the default path, all four slots must be Providers, in the order executor,
                // backend registry, work scheduler, event store.
                val executor = (primary as Provider).get() as Executor?
                val backendRegistry = (secondary as Provider).get() as BackendRegistry?
                val workScheduler = (tertiary as Provider).get() as WorkScheduler?
                val eventStore = (quaternary as Provider).get() as EventStore?
                DefaultScheduler(executor, backendRegistry, workScheduler, eventStore)
            }
        }
    }

    @Throws(IOException::class)
    override fun writeJson(writer: JsonWriter) {
        // Starts with name(), so the caller must already have an object open. For example, primary
        // "/a" and secondary "GET" write "params":{"firstline":{"uri":"/a","verb":"GET"},…}.
        writer.name("params").beginObject()
        writer.name("firstline").beginObject()
        writer.name("uri").value(primary as String?)
        writer.name("verb").value(secondary as String?)
        writer.endObject()
        // Headers are written from the map in tertiary by JsonFields, inside the same "params"
        // object.
        JsonFields.writeHeaders(writer, tertiary as Map<*, *>?)

        // A null body omits the "body" field. Otherwise the bytes are Base64 encoded, and DEFAULT
        // mode adds line breaks to the text.
        val body = quaternary as ByteArray?
        if (body != null) {
            writer.name("body").value(Base64.encodeToString(body, Base64.DEFAULT))
        }

        writer.endObject()
    }

    fun send(message: Any?, callback: BinaryReply?) {
        // Encodes with the codec in tertiary and sends on the channel named in secondary through
        // the messenger in primary.
        val byteBuffer: ByteBuffer? = (tertiary as MessageCodec).encodeMessage(message)
        // With no callback the message goes out with no reply handler. Otherwise the reply is
        // routed through a wrapper that also holds this host.
        val callBackWrapper = if (callback == null) null else ReplyWrapper(0, this, callback);
        (primary as BinaryMessenger).send(secondary as String?, byteBuffer, callBackWrapper)
    }

    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        // Dispatches on the method name. Any name not listed gets notImplemented.
        when (call.method) {
            "ConsentInformation#requestConsentInfoUpdate" -> {
                // Needs an attached activity. Without one the call fails with code "0" and the
                // form is never requested.
                val activity = quaternary as HostActivity?
                if (activity == null) {
                    result.error(
                        null,
                        "0",
                        "ConsentInformation#requestConsentInfoUpdate called before plugin has been registered to an activity.")
                    return
                }
                // The params argument arrives already decoded by the codec. A null value produces
                // RequestParameters from a fresh builder with its defaults.
                val requestParams = call.argument("params") as RequestParams?
                val params =
                    if (requestParams == null) {
                        val builder = ParamsBuilder(7)
                        RequestParameters(builder)
                    } else {
                        val builder = ParamsBuilder(7)

                        // Only fields that were actually sent are copied; null fields keep the
                        // builder defaults.
                        requestParams.tagForUnderAgeOfConsent?.let { builder.tagForUnderAgeOfConsent = it }
                        requestParams.debugSettings?.let { debugSettings ->
                            val debugBuilder = DebugSettingsBuilder(activity)

                            // Debug settings are built against the activity, and geography is set
                            // only when present.
                            debugSettings.geography?.let {
                                debugBuilder.geography = it
                            }
                            debugSettings.testIdentifiers?.let {
                                // Test identifiers are appended one by one to the builder's
                                // existing list.
                                for (identifier in it as List<String>) {
                                    (debugBuilder.testDeviceIds as ArrayList<String>).add(identifier)
                                }
                            }

                            builder.debugSettings = debugBuilder.build()
                        }
                        RequestParameters(builder)
                    }

                // Success and failure are routed to two separate callbacks that both wrap the same
                // result.
                getConsentInformation().requestConsentInfoUpdate(activity, params, TaggedCallback(result, 14), CallbackDispatcher(result, 15))
            }
            "ConsentInformation#isConsentFormAvailable" -> {
                // Replies synchronously with the cached consent information's flag.
                result.success(getConsentInformation().isConsentFormAvailable)
            }
            "UserMessagingPlatform#loadConsentForm" -> {
                // Loading uses the context in secondary rather than the activity, so this branch
                // does not require an attached activity.
                val successHandler = TaggedHandler(24, this, result)
                val failureHandler = CallbackDispatcher(result, 17)

                val formLoader = zza.zza(secondary as Context?).zzc()
                formLoader.zzb(successHandler, failureHandler)
            }
            "ConsentForm#dispose" -> {
                // A missing form only logs a warning, and the caller still gets success(null).
                val consentForm = call.argument("consentForm") as ConsentForm?
                if (consentForm == null) {
                    Log.w("0", "Called dispose on ad that has been freed")
                } else {
                    (primary as ConsentCodec).forms.remove(consentForm.hashCode())
                }
                result.success(null)
            }
            "ConsentForm#show" -> {
                val consentForm = call.argument("consentForm") as ConsentForm?
                if (consentForm == null) {
                    // A null form is reported as an error whose message is just the method name.
                    result.error(null, "0", "ConsentForm#show")
                    return
                }
                // Unlike the other activity-bound branches, this one does not check the activity
                // for null before showing the form.
                val activity = quaternary as HostActivity?
                consentForm.show(activity, ResultListener(result))
            }
            "UserMessagingPlatform#loadAndShowConsentFormIfRequired" -> {
                val activity = quaternary as HostActivity?
                if (activity == null) {
                    result.error(
                        null,
                        "0",
                        "UserMessagingPlatform#loadAndShowConsentFormIfRequired called before plugin has been registered to an activity.")
                    return
                }
                // The same listener object serves as both the load callback and the dismissal
                // listener.
                val callbackHandler = ResultListener(result, 0)
                val dismissedListener: FormDismissedListener = callbackHandler
                // When ads can already be requested, dismissal is reported right away with null
                // and no form is loaded.
                if (zza.zza(activity).zzb().canRequestAds()) {
                    callbackHandler.onDismissed(null)
                    return
                }
                val formLoader: zzbk = zza.zza(activity).zzc()
                zzco.zza()
                formLoader.zzb(
                    zzbi(activity, callbackHandler),
                    dismissedListener::onDismissed)
            }
            "UserMessagingPlatform#showPrivacyOptionsForm" -> {
                // Needs an attached activity, with the same error path as the other activity-bound
                // methods.
                val activity = quaternary as HostActivity?
                if (activity == null) {
                    result.error(
                        null,
                        "0",
                        "UserMessagingPlatform#showPrivacyOptionsForm called before plugin has been registered to an activity.")
                    return
                }
                val dismissedCallback = ResultListener(result, 1)
                val formLoader = zza.zza(activity).zzc()

                // The dismissal callback replies to the result once the privacy options form is
                // closed.
                formLoader.zze(activity, dismissedCallback)
            }
            "ConsentInformation#reset" -> {
                // Resets the cached consent information and then replies with success(null).
                getConsentInformation().reset()
                result.success(null)
            }
            "ConsentInformation#canRequestAds" -> {
                result.success(getConsentInformation().canRequestAds())
            }
            "ConsentInformation#getPrivacyOptionsRequirementStatus" -> {
                // Maps the status ordinal to a reply code: ordinal 1 gives 0, ordinal 2 gives 1,
                // and any other ordinal gives 2. For example, ordinal 0 replies 2.
                val requirement = getConsentInformation().privacyOptionsRequirementStatus.ordinal
                val code: Int
                when (requirement) {
                    1 -> code = 0
                    2 -> code = 1
                    else -> code = 2
                }
                result.success(code)
            }
            "ConsentInformation#getConsentStatus" -> {
                // The status value is sent as is, with no mapping.
                result.success(getConsentInformation().consentStatus)
            }
            else -> result.notImplemented()
        }
    }

    /** Returns the cached consent information, looking it up on first use. */
    fun getConsentInformation(): zzj {
        (tertiary as zzj?)?.let { return it }

        // The lookup uses the context in secondary. The result is stored in tertiary, so later
        // calls skip the lookup.
        val consentInformation = zza.zza(secondary as Context?).zzb()
        tertiary = consentInformation
        return consentInformation
    }

    fun fetchTask(newRequest: Any?): Task<*> {
        // Reads the options, the client and the optional function name from the slots. A name
        // chooses the name branch; otherwise tertiary must hold a URL.
        val options = quaternary as CallOptions?
        val functionsClient = primary as FunctionsClient
        val name = secondary as String?
        return if (name != null) {
            // Both branches wait for the client's provider-installed task first. They then run the
            // client continuation and finally the call continuation, all on the client's executor.
            val providerInstalled = FunctionsClient.providerInstalled.task
            val continuation = ClientContinuation(functionsClient, options, 1)
            val executor = functionsClient.executor
            providerInstalled
                .continueWithTask(executor, continuation)
                .continueWithTask(executor, CallContinuation(functionsClient, name, newRequest, options, 2))
        } else {
            // On the URL branch a null URL throws NullPointerException before any task is chained.
            val url = (tertiary as URL?)!!
            val providerInstalled = FunctionsClient.providerInstalled.task
            val continuation = ClientContinuation(functionsClient, options, 2)
            val executor = functionsClient.executor
            providerInstalled
                .continueWithTask(executor, continuation)
                .continueWithTask(executor, CallContinuation(functionsClient, url, newRequest, options, 3))
        }
    }

    /**
     * Unlike fetchTask, this calls the client directly and returns its CallResult without chaining
     * tasks.
     */
    fun buildCallable(newRequest: Any?): CallResult {
        val options = quaternary as CallOptions?
        val functionsClient = primary as FunctionsClient
        val name = secondary as String?

        return if (name != null) {
            // The function name is resolved to a URL by the client before calling.
            functionsClient.call(functionsClient.urlFor(name), newRequest, options)
        } else {
            val url = tertiary as URL?
            if (url != null) {
                functionsClient.call(url, newRequest, options)
            } else {
                // Reached only when neither a name nor a URL was stored.
                throw IllegalArgumentException("Required value was null.")
            }
        }
    }

    /**
     * Applies the known overlays to [docs]; documents whose existence changed and have no
     * overlay (or only a patch) get their overlays recalculated from the mutation queue.
     */
    fun computeViews(
        docs: Map<DocumentKey, MutableDocument>,
        overlays: Map<DocumentKey, Overlay>,
        existenceStateChanged: Set<DocumentKey>
    ): HashMap<DocumentKey, OverlayedDocument> {
        // Collects the documents whose overlays must be rebuilt from the mutation queue instead of
        // applied from the given overlays.
        val recalculateDocuments = HashMap<DocumentKey, MutableDocument>()
        val mutatedFields = HashMap<DocumentKey, FieldMask?>()
        for (doc in docs.values) {
            val overlay = overlays[doc.key]
            val key = doc.key
            // For example, a key in existenceStateChanged with no overlay, or with a patch
            // overlay, is recalculated. A key there with a non-patch overlay still has that
            // overlay applied.
            if (existenceStateChanged.contains(key) && (overlay == null || overlay.mutation is PatchMutation)) {
                recalculateDocuments[key] = doc
                continue
            }
            if (overlay != null) {
                val mutation = overlay.mutation
                // The mask is recorded before the mutation is applied. The document is then
                // changed in place with a local write time of now.
                mutatedFields[key] = mutation.fieldMask()
                val fieldMask = mutation.fieldMask()
                val date = Date()
                mutation.applyToLocalView(doc, fieldMask, Timestamp(date))
                continue
            }
            // Documents with no overlay and no existence change stay as they are and get an empty
            // mask.
            mutatedFields[key] = FieldMask.EMPTY
        }
        // Recalculated keys never got a mask in the loop, so putAll adds theirs. A key that no
        // batch affects gets no mask and ends with a null mask below.
        mutatedFields.putAll(recalculateAndSaveOverlays(recalculateDocuments))
        val result = HashMap<DocumentKey, OverlayedDocument>()
        // Iterates every input document, so each input key appears in the result, paired with its
        // possibly null mask.
        for (entry in docs.entries) {
            val key = entry.key
            val value = entry.value
            val fieldMask = mutatedFields[entry.key]
            val overlayed = OverlayedDocument()
            overlayed.document = value
            overlayed.mutatedFields = fieldMask
            result[key] = overlayed
        }
        return result
    }

    fun getDocuments(keys: Iterable<DocumentKey>): ImmutableSortedMap<DocumentKey, MutableDocument> {
        // Passes an empty existence set, so every document only has its stored overlay applied and
        // nothing is recalculated.
        return getLocalViewOfDocuments((primary as RemoteDocumentCache).getAll(keys), HashSet())
    }

    fun getDocumentsMatchingCollectionQuery(
        query: Query,
        offset: IndexOffset,
        context: QueryContext?
    ): ImmutableSortedMap<DocumentKey, MutableDocument> {
        // Only overlays from batches newer than the offset's largest batch id are fetched for the
        // query path.
        val largestBatchId = offset.largestBatchId
        val overlays = (tertiary as OverlayCache).getOverlaysSince(query.path, largestBatchId)
        val keys = overlays.keys
        // The overlay keys are passed to the cache so it can consider them alongside the query and
        // offset.
        val remoteDocuments = (primary as RemoteDocumentCache).getMatching(query, offset, keys, context)
        // Documents that only exist through an overlay start out as invalid documents.
        for (entry in overlays.entries) {
            // Keys that appear only through an overlay get an invalid placeholder the overlay can
            // be applied to.
            if (!remoteDocuments.containsKey(entry.key)) {
                remoteDocuments[entry.key] = MutableDocument.newInvalidDocument(entry.key)
            }
        }
        var results: ImmutableSortedMap<DocumentKey, MutableDocument> = Documents.EMPTY
        for (entry in remoteDocuments.entries) {
            val overlay = overlays[entry.key]
            if (overlay != null) {
                val document = entry.value
                val fieldMask = FieldMask.EMPTY
                val timestamp = Timestamp(Date())
                // Overlays are applied with an empty mask and a current timestamp before matching,
                // so the query sees the local view.
                overlay.mutation.applyToLocalView(document, fieldMask, timestamp)
            }
            // Matching after the overlay means a document edited locally into the query is
            // included, and one edited out of it is dropped.
            if (query.matches(entry.value)) {
                results = results.insert(entry.key, entry.value)
            }
        }
        return results
    }

    fun getDocumentsMatchingQuery(
        query: Query,
        offset: IndexOffset,
        context: QueryContext?
    ): ImmutableSortedMap<DocumentKey, MutableDocument> {
        // Has three cases: a single-document query, a collection-group query, and a plain
        // collection query.
        val isDocumentQuery = query.isDocumentQuery()
        val path = query.path
        if (isDocumentQuery) {
            val empty = Documents.EMPTY
            val result: ImmutableSortedMap<DocumentKey, MutableDocument> = empty
            val key = DocumentKey(path)
            val overlay = (tertiary as OverlayCache).getOverlay(key)
            val document: MutableDocument
            // A non-patch overlay replaces the whole document, so the remote read is skipped. A
            // patch overlay needs the stored document as its base.
            if (overlay != null && overlay.mutation !is PatchMutation) {
                document = MutableDocument.newInvalidDocument(key)
            } else {
                document = (primary as RemoteDocumentCache).get(key)
            }
            if (overlay != null) {
                val fieldMask = FieldMask.EMPTY
                val date = Date()
                val timestamp = Timestamp(date)
                overlay.mutation.applyToLocalView(document, fieldMask, timestamp)
            }
            // Only found documents are returned. For example, a delete overlay leaves the document
            // not found and the result empty.
            return if (document.isFoundDocument()) empty.insert(document.key, document) else result
        }
        val collectionGroup = query.collectionGroup
        if (collectionGroup != null) {
            // Collection-group queries must have an empty path, and hardAssert fails otherwise.
            Assert.hardAssert("Currently we only support collection group queries at the root.", path.isEmpty())
            var results: ImmutableSortedMap<DocumentKey, MutableDocument> = Documents.EMPTY
            // Each parent path from the index manager is extended with the group id and queried as
            // an ordinary collection.
            for (parent in (quaternary as IndexManager).getCollectionParents(collectionGroup)) {
                val collection = parent.append(collectionGroup) as ResourcePath
                val limit = query.limit
                val limitType = query.limitType
                val filters = query.filters
                val orderBy = query.orderBy
                val startAt = query.startAt
                val endAt = query.endAt
                // The sub-query copies filters, ordering, limit and bounds but passes a null
                // collection group, so it takes the plain collection path.
                val collectionQuery = Query(collection, null, filters, orderBy, limit, limitType, startAt, endAt)
                for (entry in getDocumentsMatchingCollectionQuery(collectionQuery, offset, context)) {
                    // Results from all parents are merged into one sorted map by key.
                    results = results.insert(entry.key, entry.value)
                }
            }
            return results
        }
        // A plain collection query goes straight to the collection matcher.
        return getDocumentsMatchingCollectionQuery(query, offset, context)
    }

    fun getLocalViewOfDocuments(
        docs: Map<DocumentKey, MutableDocument>,
        existenceStateChanged: HashSet<DocumentKey>
    ): ImmutableSortedMap<DocumentKey, MutableDocument> {
        // Starts empty, so the overlay for every key in docs is loaded from the cache.
        val overlays = HashMap<DocumentKey, Overlay>()
        populateOverlays(overlays, docs.keys)
        var result: ImmutableSortedMap<DocumentKey, MutableDocument> = Documents.EMPTY
        // Returns only the documents; the field masks computed alongside them are discarded.
        for (entry in computeViews(docs, overlays, existenceStateChanged).entries) {
            result = result.insert(entry.key, entry.value.document)
        }
        return result
    }

    /** Records the shutdown status once and shuts the transport down when no streams are pending. */
    fun onShutdown(status: Status?) {
        // The status check and the pending-set check both run under the lock in primary, so only
        // one caller records the status.
        val empty = synchronized(primary!!) {
            // Once a status is recorded, later calls return immediately, even when they pass a
            // different status.
            if (tertiary as Status? != null) {
                return
            }
            tertiary = status
            (secondary as HashSet<*>).isEmpty()
        }
        // The transport is shut down outside the lock, and only when no entries were pending at
        // the moment the status was recorded.
        if (empty) {
            (quaternary as ManagedChannel).delayedTransport.shutdown(status)
        }
    }

    fun populateOverlays(overlays: MutableMap<DocumentKey, Overlay>, keys: Set<DocumentKey>) {
        // The TreeSet keeps the requested keys sorted and free of duplicates.
        val missingOverlays = TreeSet<DocumentKey>()
        for (key in keys) {
            // Keys that already have an entry are not fetched again, so existing overlays are
            // never overwritten.
            if (!overlays.containsKey(key)) {
                missingOverlays.add(key)
            }
        }
        overlays.putAll((tertiary as OverlayCache).getOverlaysForKeys(missingOverlays))
    }

    /**
     * Replays the affecting mutation batches on [docs] and stores the resulting overlays,
     * newest batch first so each document is saved only once.
     */
    fun recalculateAndSaveOverlays(docs: Map<DocumentKey, MutableDocument>): HashMap<DocumentKey, FieldMask?> {
        // Only batches that touch at least one of these keys are replayed.
        val keys = docs.keys
        val batches = (secondary as MutationQueue).getBatchesAffectingKeys(keys)
        val masks = HashMap<DocumentKey, FieldMask?>()
        val documentsByBatchId = TreeMap<Int, MutableSet<DocumentKey>>()
        for (batch in batches) {
            for (key in batch.keys()) {
                // A batch can touch keys outside docs; those are skipped.
                val document = docs[key] ?: continue
                // Masks accumulate across batches. A key's first batch starts from an empty mask,
                // and each later batch receives the mask returned by the previous one.
                masks[key] = batch.applyToLocalView(document, if (masks.containsKey(key)) masks[key] else FieldMask.EMPTY)
                val batchId = batch.batchId
                if (!documentsByBatchId.containsKey(batchId)) {
                    documentsByBatchId[batchId] = HashSet()
                }
                // Records every batch that touched each key, so the loop below can find the newest
                // one.
                documentsByBatchId[batchId]!!.add(key)
            }
        }
        val processed = HashSet<DocumentKey>()
        // Walks batch ids from high to low, so each key is saved only under the newest batch that
        // touched it. For example, a key touched by batches 3 and 5 is stored with batch 5 and
        // skipped when batch 3 is reached.
        for (entry in documentsByBatchId.descendingMap().entries) {
            val overlays = HashMap<DocumentKey, Mutation>()
            for (key in entry.value) {
                if (!processed.contains(key)) {
                    val overlay = Mutation.calculateOverlay(docs[key], masks[key])
                    // When calculateOverlay returns null, nothing is stored, but the key is still
                    // marked processed so older batches do not store it either.
                    if (overlay != null) {
                        overlays[key] = overlay
                    }
                    processed.add(key)
                }
            }
            // saveOverlays is called for every batch id, even when its map ended up empty.
            val batchId: Int = entry.key
            (tertiary as OverlayCache).saveOverlays(batchId, overlays)
        }
        return masks
    }

    fun setMessageHandler(handler: MessageHandler?) {
        // Reads the channel name, messenger and optional task queue from the slots. A null handler
        // is passed as null, which clears the registration.
        val name = secondary as String?
        val messenger = primary as BinaryMessenger
        val taskQueue = quaternary as TaskExecutor?
        if (taskQueue != null) {
            // With a task queue the handler is registered on that queue; otherwise the plain
            // registration is used.
            messenger.setMessageHandlerOnQueue(name, if (handler != null) TaggedHandler(7, this, handler) else null, taskQueue)
        } else {
            messenger.setMessageHandler(name, if (handler != null) TaggedHandler(7, this, handler) else null)
        }
    }

    /** Loads the bundle persisted as a JSON array of {n, t, v} entries, falling back to the default bundle. */
    fun getBundle(): Bundle {
        // Tertiary caches the bundle, so only the first call, or a call after a failed load, reads
        // preferences.
        if (tertiary as Bundle? == null) {
            val store = quaternary as PrefsStore
            val preferences = store.preferences()
            val service = store.service as AppComponent
            // No stored string means nothing to parse, and the default bundle in secondary is
            // used.
            val json = preferences.getString(primary as String?, null)
            if (json != null) {
                try {
                    val bundle = Bundle()
                    val array = JSONArray(json)
                    for (i in 0 until array.length()) {
                        // Each entry has its own try, so one malformed entry is dropped and the
                        // rest still load.
                        try {
                            val jsonObject = array.getJSONObject(i)
                            val name = jsonObject.getString("n")
                            val valueType = jsonObject.getString("t")
                            when (valueType) {
                                "s" -> bundle.putString(name, jsonObject.getString("v"))
                                "d" -> bundle.putDouble(name, jsonObject.getString("v").toDouble())
                                "l" -> bundle.putLong(name, jsonObject.getString("v").toLong())
                                "ia" -> {
                                    zzql.zza()
                                    // Array entries load only while the flag is enabled. When it
                                    // is off they are silently skipped.
                                    if (service.config.isEnabled(null, FlagRegistry.ARRAY_VALUES)) {
                                        val values = JSONArray(jsonObject.getString("v"))
                                        val length = values.length()
                                        val ints = IntArray(length)
                                        for (j in 0 until length) {
                                            // optInt turns a non-numeric element into 0 instead of
                                            // failing. For example, "[1, x]" yields [1, 0].
                                            ints[j] = values.optInt(j)
                                        }
                                        bundle.putIntArray(name, ints)
                                    }
                                }
                                "la" -> {
                                    zzql.zza()
                                    if (service.config.isEnabled(null, FlagRegistry.ARRAY_VALUES)) {
                                        val values = JSONArray(jsonObject.getString("v"))
                                        val length = values.length()
                                        val longs = LongArray(length)
                                        for (j in 0 until length) {
                                            longs[j] = values.optLong(j)
                                        }
                                        bundle.putLongArray(name, longs)
                                    }
                                }
                                else -> {
                                    // Unknown type tags are logged with the tag, and that entry is
                                    // left out.
                                    val log = service.log
                                    AppComponent.requireInitialized(log)
                                    log.error.logWithValue(valueType, "Unrecognized persisted bundle type. Type")
                                }
                            }
                        } catch (e: JSONException) {
                            val log = service.log
                            AppComponent.requireInitialized(log)
                            log.error.log("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            val log = service.log
                            AppComponent.requireInitialized(log)
                            log.error.log("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    // The cache is set only after the whole array has been read.
                    tertiary = bundle
                } catch (e: JSONException) {
                    val log = service.log
                    AppComponent.requireInitialized(log)
                    log.error.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            // The default bundle itself becomes the cache. It is never handed out directly,
            // because the return below copies it.
            if (tertiary as Bundle? == null) {
                tertiary = secondary as Bundle?
            }
        }
        val bundle = tertiary as Bundle?
        Preconditions.checkNotNull(bundle)
        // Returns a copy, so callers cannot change the cached bundle.
        return Bundle(bundle)
    }

    /** Persists [bundle] as a JSON array of {n, t, v} entries; an empty bundle removes the key. */
    fun saveBundle(bundle: Bundle?) {
        // A null argument is stored as an empty bundle. The copy keeps later changes by the caller
        // out of the cache.
        val bundleCopy = if (bundle == null) Bundle() else Bundle(bundle)
        val store = quaternary as PrefsStore
        val editor = store.preferences().edit()
        val size = bundleCopy.size()
        val key = primary as String?
        if (size == 0) {
            editor.remove(key)
        } else {
            val array = JSONArray()
            for (name in bundleCopy.keySet()) {
                val value = bundleCopy.get(name)
                // Null values are left out of the JSON.
                if (value != null) {
                    try {
                        val json = JSONObject()
                        json.put("n", name)
                        zzql.zza()
                        val service = store.service as AppComponent
                        // The flag is read for each value. When enabled, IntArray and LongArray
                        // are also accepted and written with Arrays.toString, for example "[1,
                        // 2]", which getBundle parses back with JSONArray.
                        val arraysEnabled = service.config.isEnabled(null, FlagRegistry.ARRAY_VALUES)
                        val log = service.log
                        if (arraysEnabled) {
                            if (value is String) {
                                json.put("v", value.toString())
                                json.put("t", "s")
                            } else if (value is Long) {
                                json.put("v", value.toString())
                                json.put("t", "l")
                            } else if (value is IntArray) {
                                json.put("v", Arrays.toString(value))
                                json.put("t", "ia")
                            } else if (value is LongArray) {
                                json.put("v", Arrays.toString(value))
                                json.put("t", "la")
                            } else {
                                // Any type other than String, Long, the two arrays or Double is
                                // logged and skipped. For example, an Int value is not a Long and
                                // is dropped.
                                if (value !is Double) {
                                    AppComponent.requireInitialized(log)
                                    log.error.logWithValue(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    continue
                                }
                                json.put("v", value.toString())
                                json.put("t", "d")
                            }
                        } else {
                            // With the flag off only String, Long and Double are kept. The value
                            // is written first, but a skipped entry never reaches array.put.
                            json.put("v", value.toString())
                            if (value is String) {
                                json.put("t", "s")
                            } else if (value is Long) {
                                json.put("t", "l")
                            } else {
                                if (value !is Double) {
                                    AppComponent.requireInitialized(log)
                                    log.error.logWithValue(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                    continue
                                }
                                json.put("t", "d")
                            }
                        }
                        array.put(json)
                    } catch (e: JSONException) {
                        val log = (store.service as AppComponent).log
                        AppComponent.requireInitialized(log)
                        log.error.logWithValue(e, "Cannot serialize bundle value to SharedPreferences")
                    }
                }
            }
            editor.putString(key, array.toString())
        }
        // apply() writes the change to disk asynchronously and does not report failures.
        editor.apply()
        // Caching the copy lets the next getBundle return it without reading preferences again.
        tertiary = bundleCopy
    }
}
