/*
 * Bundles many unrelated callbacks into one class: each constructor fixes an integer kind and
 * stores one object in target, and each callback casts target back to the type it expects. The
 * callbacks cover Flutter platform-channel calls (system chrome, clipboard, share, localization,
 * stylus handwriting), Play services remote calls and task continuations, an app-id preference
 * store that is wiped after a restore, image resizing into the activity cache, a lock-free
 * connection-state holder, native ad template styling and overlay event routing. Nothing links
 * kind to target's type at runtime, so the constructor that built an instance decides which
 * callbacks are usable. Calling any other callback fails with a ClassCastException on target.
 */
package app.bridge

import adlisteners.AdLoadListener
import config.AdConfig
import adsevents.EventRunnable
import app.support2.AppMeasurementService
import app.support2.AppComponent
import app.support2.ServiceListener
import authimpl.AuthUserImpl
import authsupport.LinkSettings
import authsupport.LinkSettingsBuilder
import authsupport.TokenResult
import backnav.BackDispatcherOwner
import bridge.PluginBridge
import channels.ClipboardContentFormat
import compat.TaskDescriptions
import completion.CompletionListener
import consent.ConsentFormError
import consent.ConsentFormLoadFailureListener
import channel.BinaryMessenger
import datastate.ActiveState
import datastate.ConnectionState
import datastate.ErrorState
import datastate.FinalState
import datastate.StateConstants
import datastore.PreferenceStores
import diagnostics.ValueLog
import android.media.ExifInterface
import fido.FidoClient
import fido.FidoResultCallback
import appcore.AppInstance
import fragments.DialogFragmentBase
import host.HostActivity
import inject.ContextHolder
import inject.Provider
import localization.LocalizationChannel
import measurement.LogEventTask
import messaging.JsonMessageCodec
import channel.MethodChannel
import channel.MethodCall
import channel.MethodCallHandler
import channel.MethodResult
import channel.MethodCodec
import nativead.TemplateNativeAd
import plugins.PlatformChannelHandler
import prefsstore.CorruptionFallback
import prefsstore.PreferencesFileProducer
import app.parcel.CompositeRecord
import reflection.ObjectFactory
import com.google.gson.internal.UnsafeAllocator
import settings.Settings
import settings.SettingsJsonTransform
import shared.SharedOps
import storage.ContextDirs
import streaminternal.CheckedCollector
import streaminternal.StreamSymbols
import streams.MutableStateHolder
import streams.Stream
import streams.StreamCollector
import app.support.AdapterHost
import telemetry.TelemetryClientImpl
import telemetry.TelemetryService
import templates.NativeTemplateStyle
import timing.TimeProvider
import transforms.TransformHandler
import util.CommonUtils

import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.SoundEffectConstants
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.window.BackEvent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.H
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.C_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.x_2
import com.google.android.gms.internal.ads.zzbcl
import com.google.android.gms.internal.ads.zzbzw
import com.google.android.gms.internal.ads.zzfta
import com.google.android.gms.internal.ads.zzftb
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth

import io.flutter.plugin.platform.n_2

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.coroutineContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every interface is declared on the one class, but a method only works on instances whose target
 * holds the type that method casts to, and onMethodCall and accept also branch on kind.
 */
class CallbackDispatcher :
    MethodCallHandler,
    Continuation<Any?, Any?>,
    RemoteCall<Api.AnyClient, Any?>,
    Provider,
    AdLoadListener,
    Stream,
    CompletionListener,
    ConsentFormLoadFailureListener,
    ObjectFactory,
    ServiceListener,
    com.dexterous.flutterlocalnotifications.i_2,
    zzftb,
    Observer<Any?> {

    // Selects which of the combined callbacks this instance serves.
    @JvmField
    val kind: Int

    /**
     * Per-instance state that the callbacks cast as needed. It can be a channel,
     * SharedPreferences, a state holder, a weak ad reference, a suspending block, a Class, a
     * pending MethodResult or an activity. Within this class only the constructors assign it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Only the options record is kept. The non-8 branch of accept passes it to the service
     * together with a FidoResultCallback.
     */
    constructor(client: FidoClient, options: CompositeRecord) {
        kind = 14
        target = options
    }

    /**
     * Pairs any prebuilt target with any kind. Nothing checks that the two agree, so a mismatch
     * surfaces only when a callback casts target.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 21 serves logEvent, which casts target back to AppMeasurementService.
     */
    constructor(service: AppMeasurementService) {
        kind = 21
        requireNotNull(service)
        target = service
    }

    /**
     * Only the activity is kept. scaleBitmap later reads its cacheDir as the output directory for
     * resized images.
     */
    constructor(activity: Activity, ops: SharedOps) {
        kind = 20
        target = activity
    }

    /**
     * Kind 5 wraps the messenger in an AdapterHost on the "flutter/system" channel with the JSON
     * codec. Every other kind opens the "flutter/backgesture" method channel, stores that channel
     * as target and gives it a TransformHandler as handler.
     */
    constructor(messenger: BinaryMessenger, kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> target = AdapterHost(messenger, "flutter/system", JsonMessageCodec.INSTANCE, null, 1)
            else -> {
                val handler = TransformHandler(1)
                val channel = MethodChannel(messenger, "flutter/backgesture", MethodCodec.INSTANCE, null)
                target = channel
                channel.setMethodCallHandler(handler)
            }
        }
    }

    /**
     * Kind 11 leaves target null. Kind 19 seeds the state holder with UNINITIALIZED, so the first
     * updateState always replaces it. Kind 28 gets a concurrent map, and any other kind a plain
     * HashMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            11 -> {}
            19 -> target = MutableStateHolder(StateConstants.UNINITIALIZED)
            28 -> {
                target = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }
            else -> target = HashMap<Any, Any>()
        }
    }

    /**
     * Keeps the app-id SharedPreferences as target and detects a restore through a marker file in
     * the no-backup directory. Android does not back that directory up, so a missing marker next
     * to non-empty preferences means the preferences came back from a backup, and they are wiped.
     */
    constructor(context: Context) {
        kind = 7
        val preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        target = preferences
        val noBackupDir = ContextDirs.noBackupFilesDir(context)
        val marker = File(noBackupDir, "com.google.android.gms.appid-no-backup")
        // Once the marker exists, later constructions skip the whole check and never clear
        // anything.
        if (!marker.exists()) {
            try {
                // createNewFile returns false when the file already exists at that moment, and in
                // that case nothing is cleared.
                if (marker.createNewFile()) {
                    // Reading under this instance's lock pairs with clearPreferences, which is
                    // @Synchronized on the same object.
                    val empty = synchronized(this) { preferences.all.isEmpty() }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearPreferences()
                    }
                }
            } catch (e: IOException) {
                // A failure to create the marker is only logged, at debug level, and the
                // preferences are kept.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: ${e.message}")
                }
            }
        }
    }

    /**
     * The ad is held weakly so this listener does not keep it reachable; onNativeAdLoaded does
     * nothing once it has been collected.
     */
    constructor(ad: TemplateNativeAd) {
        kind = 15
        target = WeakReference(ad)
    }

    /**
     * Kind 26 stores a LocalizationChannel built on the messenger.
     */
    constructor(messenger: BinaryMessenger) {
        kind = 26
        target = LocalizationChannel(messenger)
    }

    /**
     * Kind 13 keeps the suspending block that collect runs as the body of the stream.
     */
    constructor(block: suspend (CheckedCollector) -> Unit) {
        kind = 13
        target = block
    }

    /**
     * A null or empty name is refused. An error is logged through the service config's logger when
     * a config exists, and nothing is scheduled. Otherwise a LogEventTask carrying this listener
     * and the arguments is handed to the service scheduler, so the event is not logged inline.
     */
    override fun logEvent(name: String?, origin: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(name)
        val service = target as AppMeasurementService
        if (empty) {
            val config = service.config
            if (config != null) {
                val logger = config.logger
                // The logger must pass AppComponent.requireInitialized before its error channel is
                // used.
                AppComponent.requireInitialized(logger)
                logger.error.log(origin, "AppId not known when logging event")
            }
            return
        }
        service.scheduler().execute(LogEventTask(this, name, origin, params))
    }

    /**
     * Kind 8 builds a parcel from the service, passes it with target to zac.zab, sends it through
     * zad and completes source with null straight after dispatch, without waiting for any reply.
     * Every other kind forwards target as a CompositeRecord, and the FidoResultCallback completes
     * source later.
     */
    override fun accept(client: Api.AnyClient, source: TaskCompletionSource<Any?>) {
        when (kind) {
            8 -> {
                val service: zaa = (client as TelemetryClientImpl).getService() as TelemetryService
                val parcel = service.zaa()
                zac.zab(parcel, target as x_2?)
                service.zad(1, parcel)
                source.setResult(null)
            }
            else -> {
                val fidoClient = client as zzp
                val callback = FidoResultCallback(source)
                (fidoClient.getService() as zzs).zzc(callback, target as CompositeRecord?)
            }
        }
    }

    /**
     * A non-null LifecycleOwner that arrives while the fragment in target has showsDialog set
     * throws IllegalStateException. Null values and fragments that do not show a dialog pass
     * without effect.
     */
    override fun onChanged(value: Any?) {
        if (value as LifecycleOwner? != null) {
            val fragment = target as DialogFragmentBase
            if (fragment.showsDialog) {
                throw IllegalStateException(
                    "Fragment $fragment did not return a View from onCreateView() or this was called before onCreateView()."
                )
            }
        }
    }

    /**
     * Completes the pending channel call in target with the granted flag as its Boolean result.
     */
    override fun d(granted: Boolean) {
        (target as MethodResult).success(granted)
    }

    /**
     * Wraps the downstream collector in a CheckedCollector bound to the calling coroutine's
     * context and runs the stored block with it. The finally clause releases the wrapper's
     * intercepted continuation whether the block returns, throws or is cancelled.
     */
    override suspend fun collect(collector: StreamCollector) {
        val safeCollector = CheckedCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            val block = target as suspend (CheckedCollector) -> Unit
            block.invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Kind 9 calls PreferenceStores.create on every invocation, using the Context held in target
     * and CorruptionFallback as the corruption handler. Every other kind returns target itself.
     */
    override fun get(): Any? {
        return when (kind) {
            9 -> {
                val appContext = (target as ContextHolder).value as Context
                PreferenceStores.create(PluginBridge(CorruptionFallback.INSTANCE), PreferencesFileProducer(appContext, 0))
            }
            else -> target
        }
    }

    /**
     * Gson's UnsafeAllocator creates the class stored in target without running any constructor,
     * so its fields keep their default values. Any failure is rethrown as a RuntimeException that
     * keeps the original cause and suggests registering an InstanceCreator.
     */
    override fun construct(): Any? {
        val type = target as Class<*>
        return try {
            UnsafeAllocator.INSTANCE.newInstance(type)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to create instance of $type." +
                    " Registering an InstanceCreator or a TypeAdapter for this type," +
                    " or adding a no-args constructor may fix this problem.",
                e
            )
        }
    }

    /**
     * Fails the pending result in target with the code permissionRequestInProgress when a second
     * permission request arrives while one is still open.
     */
    override fun i() {
        (target as MethodResult).error(null, "permissionRequestInProgress", "Another permission request is already in progress")
    }

    /**
     * commit writes synchronously, so the wipe is on disk before the constructor that calls this
     * returns.
     */
    @Synchronized
    fun clearPreferences() {
        (target as SharedPreferences).edit().clear().commit()
    }

    /**
     * Reads the holder atomically through STATE_UPDATER and maps the NULL_MARKER sentinel back to
     * null, because the holder stores that marker in place of null.
     */
    val currentState: ConnectionState?
        get() {
            val holder = target as MutableStateHolder
            val nullMarker = StreamSymbols.NULL_MARKER
            val value = MutableStateHolder.STATE_UPDATER.get(holder)
            return (if (value === nullMarker) null else value) as ConnectionState?
        }

    /**
     * Only settings_version 3 gets TransformHandler(9); any other version, such as 2 or 4, is
     * logged and falls back to SharedOps(9). A missing or non-integer settings_version throws
     * JSONException before either transform is chosen. target supplies the TimeProvider passed to
     * the transform.
     */
    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        val version = json.getInt("settings_version")
        val transform: SettingsJsonTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform" +
                    " for settings version $version." +
                    " Using default settings values.",
                null
            )
            transform = SharedOps(9)
        } else {
            transform = TransformHandler(9)
        }
        return transform.buildFromJson(target as TimeProvider?, json)
    }

    /**
     * Returns the path of a resized copy, or the original path when nothing needs to change or the
     * image cannot be decoded. Worked example: a 4000x3000 image with width 1000 and height null
     * gives aspect 1.333, then widthMod 1000 and heightMod 3000. The derived height 750 is not
     * above 3000, so heightMod becomes 750 and the output is 1000x750.
     */
    fun resizeImage(
        path: String?,
        width: Double?,
        height: Double?,
        quality: Int
    ): String? {
        // The first pass decodes bounds only, which fills outWidth and outHeight without
        // allocating pixels.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(path, options)

        val srcWidth = options.outWidth.toFloat()
        val srcHeight = options.outHeight.toFloat()
        ValueLog.log("width", srcWidth)
        ValueLog.log("height", srcHeight)

        // BitmapFactory leaves the bounds at -1 when the file cannot be decoded, and then the
        // original path is returned untouched.
        if (srcWidth == -1f || srcHeight == -1f) return path

        // No size limit and a quality of 100 or more means there is no work to do.
        if (width == null && height == null && quality >= 100) return path

        return try {
            // The file name is the last non-empty path segment, so a trailing slash does not yield
            // an empty name.
            val parts = path!!.split("/").dropLastWhile { it.isEmpty() }
            val filename = parts[parts.size - 1]

            val originalWidth = srcWidth.toDouble()
            val originalHeight = srcHeight.toDouble()

            val aspectRatio = originalWidth / originalHeight

            val hasMaxWidth = width != null
            val hasMaxHeight = height != null

            // Limits are rounded and clamped to the source size, so the image is never enlarged.
            // Asking for width 5000 on a 4000-wide image keeps 4000.
            var widthMod = if (hasMaxWidth) Math.min(originalWidth, Math.round(width!!).toDouble()) else originalWidth
            var heightMod = if (hasMaxHeight) Math.min(originalHeight, Math.round(height!!).toDouble()) else originalHeight

            // Downscaling happens only when a limit is strictly below the source size. A limit
            // equal to or above it leaves both sides as clamped.
            val shouldDownscaleWidth = hasMaxWidth && width!! < originalWidth
            val shouldDownscaleHeight = hasMaxHeight && height!! < originalHeight

            // Both sides are derived from the clamped pair. For a 3000x4000 portrait image limited
            // to 1000x1000, the aspect is 0.75, the derived width is 750 and the derived height is
            // 1333.
            if (shouldDownscaleWidth || shouldDownscaleHeight) {
                val downscaledWidth = heightMod * aspectRatio
                val downscaledHeight = widthMod / aspectRatio

                // When the derived height overshoots its limit, width is derived from height
                // instead. In the portrait example 1333 exceeds 1000, so the result is 750x1000
                // and fits both limits with the aspect ratio kept.
                if (downscaledHeight > heightMod) {
                    widthMod = Math.round(downscaledWidth).toDouble()
                } else {
                    heightMod = Math.round(downscaledHeight).toDouble()
                }
            }

            val scaledWidth = widthMod.toFloat()
            val scaledHeight = heightMod.toFloat()
            ValueLog.log("width", scaledWidth)
            ValueLog.log("height", scaledHeight)

            val sampleOptions = BitmapFactory.Options()
            val reqWidth = scaledWidth.toInt()
            val reqHeight = scaledHeight.toInt()
            val outHeight = sampleOptions.outHeight
            val outWidth = sampleOptions.outWidth
            var sampleSize: Int
            if (outHeight <= reqHeight && outWidth <= reqWidth) {
                sampleSize = 1
            } else {
                val halfHeight = outHeight / 2
                val halfWidth = outWidth / 2
                sampleSize = 1
                while (halfHeight / sampleSize >= reqHeight && halfWidth / sampleSize >= reqWidth) {
                    sampleSize *= 2
                }
            }
            sampleOptions.inSampleSize = sampleSize

            // If the full decode fails, the original path is returned instead of an error.
            val tempBitmap = BitmapFactory.decodeFile(path, sampleOptions) ?: return path

            val resultFile = scaleBitmap(tempBitmap, scaledWidth.toDouble(), scaledHeight.toDouble(), quality, filename)
            val resultPath = resultFile.path

            // Copying the Exif metadata is best effort. A failure is only logged, and the resized
            // file is still returned.
            try {
                SharedOps.copyExif(ExifInterface(path), ExifInterface(resultPath))
            } catch (ex: Exception) {
                Log.e("ImageResizer", "Error preserving Exif data on selected image: $ex")
            }

            resultFile.path
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Scales to exactly width x height, truncated to Int, and encodes into memory. It then writes
     * the bytes to cacheDir/scaled_<fileName>, overwriting any earlier file with that name, and
     * returns that file. Null width or height throws at the !! before any work is done.
     */
    @Throws(IOException::class)
    fun scaleBitmap(
        bitmap: Bitmap,
        width: Double?,
        height: Double?,
        quality: Int,
        fileName: String?
    ): File {
        // A filter value of false scales without bilinear filtering.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width!!.toInt(), height!!.toInt(), false)

        val scaledName = "/scaled_$fileName"
        val baos = ByteArrayOutputStream()
        // A bitmap with alpha is written as PNG, and PNG encoding ignores the quality value. Every
        // other bitmap is written as JPEG at the given quality.
        val isPng = scaledBitmap.hasAlpha()

        if (isPng) {
            Log.d("ImageResizer", "image_picker: compressing is not supported for type PNG. Returning the image with original quality")
        }

        scaledBitmap.compress(if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, quality, baos)

        val outDir = (target as Activity).cacheDir
        val scaledFile = File(outDir, scaledName)

        // The cache directory is created if it is missing, so the output stream can be opened. use
        // closes the stream even when the write throws.
        if (!scaledFile.parentFile.exists()) scaledFile.parentFile.mkdirs()

        FileOutputStream(scaledFile).use { fos -> fos.write(baos.toByteArray()) }

        return scaledFile
    }

    /**
     * A compare-and-set loop. It reads the current state, computes the merged state and retries
     * until no other writer changed the holder in between. An ErrorState or UNINITIALIZED is
     * always replaced by newState. An ActiveState is replaced only by a higher version: current v3
     * with new v5 gives v5, while new v2 keeps v3. A FinalState is kept, and any other current
     * value throws NoWhenBranchMatchedException.
     */
    fun updateState(newState: ConnectionState) {
        do {
            val holder = target as MutableStateHolder
            var update: Any = StreamSymbols.NULL_MARKER
            var current: Any? = MutableStateHolder.STATE_UPDATER.get(holder)
            if (current === update) {
                current = null
            }
            var merged = current as ConnectionState?
            if (merged !is ErrorState && merged != StateConstants.UNINITIALIZED) {
                if (merged !is ActiveState) {
                    if (merged !is FinalState) {
                        throw NoWhenBranchMatchedException()
                    }
                } else if (newState.version > merged.version) {
                    merged = newState
                }
            } else {
                merged = newState
            }
            // A null current value is turned back into NULL_MARKER, so the compare-and-set expects
            // exactly the sentinel the holder stores.
            if (current == null) {
                current = update
            }
            if (merged != null) {
                update = merged
            }
        } while (!holder.compareAndSetState(current, update))
    }

    /**
     * The numeric consent error code becomes the channel error code as a decimal string, for
     * example 3 becomes "3", and the error message is passed on unchanged.
     */
    override fun onConsentFormLoadFailure(error: ConsentFormError) {
        val code = Integer.toString(error.errorCode)
        (target as MethodResult).error(null, code, error.message)
    }

    /**
     * Kind 2 serves the localization channel, kind 3 the platform channel and every other kind the
     * stylus-handwriting channel. When the plugin, platform or scribe object of the chosen branch
     * is null, the call returns without ever answering result.
     */
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        when (kind) {
            2 -> {
                val channel = target as LocalizationChannel
                if (channel.localizationPlugin as PluginBridge? != null) {
                    val method = call.method
                    // Only Localization.getStringResource is handled; every other method gets
                    // notImplemented.
                    if (method != "Localization.getStringResource") {
                        result.notImplemented()
                    } else {
                        val arguments = call.arguments as JSONObject
                        try {
                            val key = arguments.getString("key")
                            // locale is optional and passed as null when it is absent.
                            val locale = if (arguments.has("locale")) arguments.getString("locale") else null
                            val value = (channel.localizationPlugin as PluginBridge).getStringResource(key, locale)
                            result.success(value)
                        } catch (e: JSONException) {
                            // A missing key is reported as an error reply instead of escaping the
                            // handler.
                            result.error(null, "error", e.message)
                        }
                    }
                }
            }
            3 -> {
                val handler = target as PlatformChannelHandler
                if (handler.platform as n_2? != null) {
                    val method = call.method
                    // Per-method catches handle argument-decoding failures. This outer catch turns
                    // any other JSONException, such as a missing "text" in Clipboard.setData, into
                    // an error reply that starts with "JSON error: ".
                    try {
                        val arguments = call.arguments
                        when (method) {
                            "SystemSound.play" -> try {
                                val soundType = CommonUtils.parseSoundType(arguments as String)
                                val holder = (handler.platform as n_2).a
                                // Only sound type 1 plays the click effect, but every type that
                                // parses still answers success.
                                if (soundType == 1) {
                                    (holder.activity as HostActivity).window.decorView.playSoundEffect(SoundEffectConstants.CLICK)
                                }
                                result.success(null)
                            } catch (e: NoSuchFieldException) {
                                result.error(null, "error", e.message)
                            }
                            "HapticFeedback.vibrate" -> try {
                                val feedbackType = CommonUtils.parseHapticType(arguments as String?)
                                (handler.platform as n_2).l(feedbackType)
                                result.success(null)
                            } catch (e: NoSuchFieldException) {
                                result.error(null, "error", e.message)
                            }
                            "SystemChrome.setPreferredOrientations" -> try {
                                val orientation = PlatformChannelHandler.decodeOrientations(handler, arguments as JSONArray)
                                ((handler.platform as n_2).a.activity as HostActivity)
                                    .requestedOrientation = orientation
                                result.success(null)
                            } catch (e: JSONException) {
                                result.error(null, "error", e.message)
                            } catch (e: NoSuchFieldException) {
                                result.error(null, "error", e.message)
                            }
                            "SystemChrome.setApplicationSwitcherDescription" -> try {
                                val description = arguments as JSONObject
                                var color = description.getInt("primaryColor")
                                // A nonzero color is made fully opaque by setting the top alpha
                                // byte, so 0x336699 becomes 0xFF336699, while 0 stays 0.
                                if (color != 0) {
                                    color = color or 0xff000000.toInt()
                                }
                                val label = description.getString("label")
                                val platform = handler.platform as n_2
                                val sdkInt = Build.VERSION.SDK_INT
                                val activity: Activity = platform.a.activity as HostActivity
                                // Below API 28 the TaskDescription constructor takes the label, a
                                // null icon and the color. From 28 on, TaskDescriptions.create
                                // builds it.
                                if (sdkInt < 28) {
                                    activity.setTaskDescription(ActivityManager.TaskDescription(label, null, color))
                                } else {
                                    activity.setTaskDescription(TaskDescriptions.create(color, label))
                                }
                                result.success(null)
                            } catch (e: JSONException) {
                                result.error(null, "error", e.message)
                            }
                            "SystemChrome.setEnabledSystemUIOverlays" -> try {
                                val overlays = PlatformChannelHandler.decodeSystemUiOverlays(handler, arguments as JSONArray)
                                (handler.platform as n_2).k(overlays)
                                result.success(null)
                            } catch (e: JSONException) {
                                result.error(null, "error", e.message)
                            } catch (e: NoSuchFieldException) {
                                result.error(null, "error", e.message)
                            }
                            "SystemChrome.setEnabledSystemUIMode" -> try {
                                val mode = PlatformChannelHandler.decodeSystemUiMode(arguments as String, handler)
                                val holder = (handler.platform as n_2).a
                                // Each mode stores a fixed value in holder.uiFlags and then calls
                                // applyUiFlags. Mode 4 takes effect only on API 29 and above.
                                // Unhandled modes change nothing but still answer success.
                                if (mode == 1) {
                                    holder.uiFlags = 1798
                                    holder.applyUiFlags()
                                } else if (mode == 2) {
                                    holder.uiFlags = 3846
                                    holder.applyUiFlags()
                                } else if (mode == 3) {
                                    holder.uiFlags = 5894
                                    holder.applyUiFlags()
                                } else if (mode == 4 && Build.VERSION.SDK_INT >= 29) {
                                    holder.uiFlags = 1792
                                    holder.applyUiFlags()
                                }
                                result.success(null)
                            } catch (e: JSONException) {
                                result.error(null, "error", e.message)
                            } catch (e: NoSuchFieldException) {
                                result.error(null, "error", e.message)
                            }
                            "SystemChrome.setSystemUIChangeListener" -> {
                                val holder = (handler.platform as n_2).a
                                val decorView = (holder.activity as HostActivity).window.decorView
                                // The listener is given both the holder and the decor view it is
                                // attached to.
                                decorView.setOnSystemUiVisibilityChangeListener(io.flutter.plugin.platform.f(holder, decorView))
                                result.success(null)
                            }
                            "SystemChrome.restoreSystemUIOverlays" -> {
                                (handler.platform as n_2).a.applyUiFlags()
                                result.success(null)
                            }
                            "SystemChrome.setSystemUIOverlayStyle" -> try {
                                val style = PlatformChannelHandler.decodeSystemChromeStyle(handler, arguments as JSONObject)
                                (handler.platform as n_2).a.applyOverlayStyle(style)
                                result.success(null)
                            } catch (e: JSONException) {
                                result.error(null, "error", e.message)
                            } catch (e: NoSuchFieldException) {
                                result.error(null, "error", e.message)
                            }
                            "SystemNavigator.setFrameworkHandlesBack" -> {
                                val handlesBack = arguments as Boolean
                                // With no delegate the flag is dropped, but the call still answers
                                // success.
                                val delegate = (handler.platform as n_2).a.delegate as HostActivity?
                                if (delegate != null) {
                                    delegate.setFrameworkHandlesBack(handlesBack)
                                }
                                result.success(null)
                            }
                            "SystemNavigator.pop" -> {
                                val holder = (handler.platform as n_2).a
                                val activity: Activity = holder.activity as HostActivity
                                // An activity that owns a back dispatcher has the pop sent through
                                // that dispatcher's onBackPressed. Any other activity is finished
                                // directly.
                                if (activity is BackDispatcherOwner) {
                                    activity.backDispatcher().onBackPressed()
                                } else {
                                    activity.finish()
                                }
                                result.success(null)
                            }
                            "Clipboard.getData" -> {
                                val formatName = arguments as String?
                                var format: ClipboardContentFormat?
                                if (formatName != null) {
                                    try {
                                        format = ClipboardContentFormat.fromValue(formatName)
                                    } catch (e: NoSuchFieldException) {
                                        val message = "No such clipboard content format: $formatName"
                                        result.error(null, "error", message)
                                        return
                                    }
                                } else {
                                    format = null
                                }
                                val clipboardText = (handler.platform as n_2).f(format)
                                // A null clipboard text is answered as success(null), not as an
                                // error, and any other text is wrapped as {"text": value}.
                                if (clipboardText != null) {
                                    val response = JSONObject()
                                    response.put("text", clipboardText)
                                    result.success(response)
                                } else {
                                    result.success(null)
                                }
                            }
                            "Clipboard.setData" -> {
                                val text = (arguments as JSONObject).getString("text")
                                (((handler.platform as n_2).a.activity as HostActivity)
                                    .getSystemService("clipboard") as ClipboardManager)
                                    .setPrimaryClip(ClipData.newPlainText("text label?", text))
                                result.success(null)
                            }
                            "Clipboard.hasStrings" -> {
                                val clipboard = ((handler.platform as n_2).a.activity as HostActivity)
                                    .getSystemService("clipboard") as ClipboardManager
                                var hasStrings = false
                                if (clipboard.hasPrimaryClip()) {
                                    val description = clipboard.primaryClipDescription
                                    if (description != null) {
                                        hasStrings = description.hasMimeType("text/*")
                                    }
                                }
                                val response = JSONObject()
                                response.put("value", hasStrings)
                                result.success(response)
                            }
                            "Share.invoke" -> {
                                val text = arguments as String?
                                val holder = (handler.platform as n_2).a
                                val intent = Intent()
                                intent.setAction("android.intent.action.SEND")
                                intent.setType("text/plain")
                                intent.putExtra("android.intent.extra.TEXT", text)
                                // Wraps the plain-text send intent in a chooser with no title and
                                // starts it from the host activity.
                                val chooser = Intent.createChooser(intent, null)
                                (holder.activity as HostActivity).startActivity(chooser)
                                result.success(null)
                            }
                            else -> result.notImplemented()
                        }
                    } catch (e: JSONException) {
                        val message = "JSON error: " + e.message
                        result.error(null, "error", message)
                    }
                }
            }
            else -> {
                val bridge = target as PluginBridge
                // The stylus-handwriting branch answers nothing at all while scribeTarget is null.
                if (bridge.scribeTarget as C_2? != null) {
                    when (call.method) {
                        "Scribe.isFeatureAvailable" -> try {
                            val scribe = bridge.scribeTarget as C_2
                            var available = true
                            // Feature availability is true only on API 34 and above, and only when
                            // the input method manager reports stylus handwriting as available.
                            // Below 34 it is false, not an error.
                            if (Build.VERSION.SDK_INT >= 34) {
                                if (!(scribe.b as InputMethodManager).isStylusHandwritingAvailable) {
                                    available = false
                                }
                            } else {
                                available = false
                            }
                            result.success(available)
                        } catch (e: IllegalStateException) {
                            result.error(null, "error", e.message)
                        }
                        "Scribe.startStylusHandwriting" -> {
                            // Starting handwriting needs API 33 and is refused with an error reply
                            // below that.
                            if (Build.VERSION.SDK_INT < 33) {
                                result.error(null, "error", "Requires API level 33 or higher.")
                            } else {
                                try {
                                    val scribe = bridge.scribeTarget as C_2
                                    (scribe.b as InputMethodManager).startStylusHandwriting(scribe.c as View)
                                    result.success(null)
                                } catch (e: IllegalStateException) {
                                    result.error(null, "error", e.message)
                                }
                            }
                        }
                        "Scribe.isStylusHandwritingAvailable" -> {
                            // This query needs API 34 and answers an error below it, unlike
                            // isFeatureAvailable, which answers false.
                            if (Build.VERSION.SDK_INT < 34) {
                                result.error(null, "error", "Requires API level 34 or higher.")
                            } else {
                                try {
                                    val available = ((bridge.scribeTarget as C_2).b as InputMethodManager).isStylusHandwritingAvailable
                                    result.success(available)
                                } catch (e: IllegalStateException) {
                                    result.error(null, "error", e.message)
                                }
                            }
                        }
                        else -> result.notImplemented()
                    }
                }
            }
        }
    }

    /**
     * Inflates the template layout named by the ad's style and copies each style value that is set
     * into a NativeTemplateStyle, leaving unset values unset. It binds the loaded ad, installs a
     * paid-event listener and finally reports the load to the ad manager with the ad id and
     * response info.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        val reference: Reference<*> = target as WeakReference<*>
        if (reference.get() != null) {
            val nativeAd = reference.get() as TemplateNativeAd
            val style = nativeAd.templateStyle
            val view = (nativeAd.context.getSystemService("layout_inflater") as LayoutInflater)
                .inflate(style.templateType.layoutResId, null) as TemplateView
            val styles = NativeTemplateStyle()
            val mainBackground = style.mainBackgroundColor
            if (mainBackground != null) {
                styles.mainBackgroundColor = mainBackground
            }
            val callToAction = style.callToActionStyle
            if (callToAction != null) {
                val background = callToAction.backgroundColor
                if (background != null) {
                    styles.callToActionBackgroundColor = background
                }
                val textColor = callToAction.textColor
                if (textColor != null) {
                    styles.callToActionTypefaceColor = textColor.color
                }
                val fontStyle = callToAction.fontStyle
                if (fontStyle != null) {
                    styles.callToActionTextTypeface = fontStyle.typeface()
                }
                if (callToAction.size() != null) {
                    styles.callToActionTextSize = callToAction.size()!!
                }
            }
            val primary = style.primaryTextStyle
            if (primary != null) {
                val background = primary.backgroundColor
                if (background != null) {
                    styles.primaryTextBackgroundColor = background
                }
                val textColor = primary.textColor
                if (textColor != null) {
                    styles.primaryTextTypefaceColor = textColor.color
                }
                val fontStyle = primary.fontStyle
                if (fontStyle != null) {
                    styles.primaryTextTypeface = fontStyle.typeface()
                }
                if (primary.size() != null) {
                    styles.primaryTextSize = primary.size()!!
                }
            }
            val secondary = style.secondaryTextStyle
            if (secondary != null) {
                val background = secondary.backgroundColor
                if (background != null) {
                    styles.secondaryTextBackgroundColor = background
                }
                val textColor = secondary.textColor
                if (textColor != null) {
                    styles.secondaryTextTypefaceColor = textColor.color
                }
                val fontStyle = secondary.fontStyle
                if (fontStyle != null) {
                    styles.secondaryTextTypeface = fontStyle.typeface()
                }
                if (secondary.size() != null) {
                    styles.secondaryTextSize = secondary.size()!!
                }
            }
            val tertiary = style.tertiaryTextStyle
            if (tertiary != null) {
                val background = tertiary.backgroundColor
                if (background != null) {
                    styles.tertiaryTextBackgroundColor = background
                }
                val textColor = tertiary.textColor
                if (textColor != null) {
                    styles.tertiaryTextTypefaceColor = textColor.color
                }
                val fontStyle = tertiary.fontStyle
                if (fontStyle != null) {
                    styles.tertiaryTextTypeface = fontStyle.typeface()
                }
                if (tertiary.size() != null) {
                    styles.tertiaryTextSize = tertiary.size()!!
                }
            }
            // The view gets its styles and is stored on the ad object before the loaded ad is
            // bound to it. The manager is told of the load only after the paid-event listener is
            // attached.
            view.setStyles(styles)
            nativeAd.templateView = view
            view.setNativeAd(ad)
            val manager = nativeAd.adManager
            ad.setOnPaidEventListener(PlatformChannelHandler(manager, nativeAd, 22, false))
            manager.onAdLoaded(nativeAd.adId, ad.responseInfo)
        }
    }

    /**
     * Continuation for a token task. Reading task.result throws when the task failed, so failures
     * pass on to the next task. A null or empty token is rejected by Preconditions. A LinkSettings
     * carrying firebaseAuth.i as languageCode is built only when that value is non-null; otherwise
     * null is passed.
     */
    override fun then(task: Task<Any?>): Any? {
        val tokenResult = task.result as TokenResult
        val firebaseAuth = FirebaseAuth.getInstance(AppInstance.getInstance((target as AuthUserImpl).appName))
        val token = tokenResult.token

        Preconditions.checkNotNull(token)

        Preconditions.checkNotEmpty(token)

        val languageCode = firebaseAuth.i
        val linkSettings: LinkSettings?
        if (languageCode != null) {
            linkSettings = LinkSettings(LinkSettingsBuilder())
            linkSettings.languageCode = languageCode
        } else {
            linkSettings = null
        }

        return firebaseAuth.e.zza(firebaseAuth.a, linkSettings, token)
    }

    override fun zza(zzfta: zzfta) {
        val overlay = target as H
        // A non-empty zzb() value is stored in overlay.c only while the zzlq flag in AdConfig is
        // false.
        if (!TextUtils.isEmpty(zzfta.zzb())) {
            val flag = zzbcl.zzlq
            if (!(AdConfig.instance.flags.zza(flag) as Boolean)) {
                overlay.c = zzfta.zzb()
            }
        }
        // Each listed code posts a named event on zzbzw.zzf. 8157 instead resets c, d and b on the
        // overlay, and 8160 to 8162 also send the code as the "error" parameter. Unlisted codes do
        // only the step above.
        when (zzfta.zza()) {
            8152 -> {
                val params = HashMap<String, String>()
                zzbzw.zzf.execute(EventRunnable(overlay, "onLMDOverlayOpened", params, 18))
            }
            8153 -> {
                val params = HashMap<String, String>()
                zzbzw.zzf.execute(EventRunnable(overlay, "onLMDOverlayClicked", params, 18))
            }
            8155 -> {
                val params = HashMap<String, String>()
                zzbzw.zzf.execute(EventRunnable(overlay, "onLMDOverlayClose", params, 18))
            }
            8157 -> {
                overlay.c = null
                overlay.d = null
                overlay.b = false
            }
            8160, 8161, 8162 -> {
                val params = HashMap<String, String>()
                params["error"] = zzfta.zza().toString()
                zzbzw.zzf.execute(EventRunnable(overlay, "onLMDOverlayFailedToOpen", params, 18))
            }
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: CallbackDispatcher? = null

        /**
         * touchOffset is the two-element list [touchX, touchY] only when neither coordinate is
         * NaN, and null otherwise; for example, (NaN, 40) gives null. The capacity of 3 matches
         * the three keys written.
         */
        @JvmStatic
        fun backEventToMap(backEvent: BackEvent): HashMap<String, Any?> =
            HashMap<String, Any?>(3).apply {
                val touchX = backEvent.touchX
                val touchY = backEvent.touchY
                val touchOffset = if (!touchX.isNaN() && !touchY.isNaN())
                    Arrays.asList(touchX, touchY) else null
                this["touchOffset"] = touchOffset
                this["progress"] = backEvent.progress
                this["swipeEdge"] = backEvent.swipeEdge
            }

        /**
         * Joins the two values with fixed separators: ("a", "b") gives "a|T|b|*". A null argument
         * appears as the text "null".
         */
        @JvmStatic
        fun setResult(s1: String?, s2: String?): String = "$s1|T|$s2|*"
    }
}
