/*
 * Robolectric tests that drive CallbackDispatcher through many of its constructor kinds, plus the
 * host activity's platform and scribe channels. A typical test builds a dispatcher around a
 * target, sometimes with a kind number, and calls one entry point. It then checks the target, a
 * recording fake, a shadow, or what a messenger handler received. Channel calls go through
 * callMethod. It returns the decoded result, a FlutterException for an error, or one of the
 * strings notImplemented and no reply seen in the asserts.
 */
package app.bridge

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
import android.window.BackEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.support.AdapterHost
import app.support2.AppComponent
import app.support2.AppMeasurementService
import authimpl.AuthUserImpl
import authsupport.TokenResult
import channel.*
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.common.api.internal.H
import com.google.android.gms.common.internal.x_2
import com.google.android.gms.internal.ads.zzbcl
import com.google.android.gms.internal.ads.zzfta
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import datastate.*
import datastore.PreferenceStores
import appcore.AppInstance
import fragments.DialogFragmentBase
import host.HostActivity
import host.callMethod
import inject.ContextHolder
import java.io.File
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import localization.LocalizationChannel
import messaging.JsonMessageCodec
import nativead.*
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import streaminternal.CheckedCollector
import telemetry.TelemetryClientImpl
import telemetry.TelemetryService
import timing.TimeProvider

/**
 * The Robolectric runner supplies Android classes and shadows, so windows, clipboard, preferences,
 * files and loopers work on the JVM.
 */
@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {
    /**
     * The Robolectric application, used for preferences, files and dispatchers.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val json = MethodCodec.JSON

    /**
     * Records every answer in call order, turning an error into "error" plus its code and
     * notImplemented into that word. This lets one list comparison check a whole sequence of
     * callbacks.
     */
    private class Recorder : MethodResult {
        val answers = ArrayList<Any?>()
        override fun success(result: Any?) { answers.add(result) }
        override fun error(details: Any?, code: String?, message: String?) { answers.add("error $code") }
        override fun notImplemented() { answers.add("notImplemented") }
    }

    @Test
    fun platformChannelAnswersItsMethods() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Sends one method call on flutter/platform through the activity's messenger, using the
        // JSON codec.
        fun call(method: String, args: Any? = null) = callMethod(activity.messenger, "flutter/platform", json, method, args)
        val decor = activity.window.decorView
        assertNull(call("SystemSound.play", "SystemSoundType.click"))
        // An unknown sound name fails, because CommonUtils.parseSoundType throws for anything but
        // click and alert. The reply comes back with code error.
        assertEquals("error", (call("SystemSound.play", "SystemSoundType.other") as MethodCodec.FlutterException).code)
        call("HapticFeedback.vibrate", "HapticFeedbackType.heavyImpact")
        // CommonUtils.parseHapticType maps heavyImpact to 6, and the decor view's shadow records
        // that value as the last haptic feedback.
        assertEquals(6, shadowOf(decor).lastHapticFeedbackPerformed())
        assertNull(call("HapticFeedback.vibrate"))
        // With no argument the type name is null, which parseHapticType maps to 0.
        assertEquals(0, shadowOf(decor).lastHapticFeedbackPerformed())
        call("SystemChrome.setPreferredOrientations", JSONArray().put("DeviceOrientation.landscapeLeft").put("DeviceOrientation.portraitUp"))
        assertEquals(0, activity.requestedOrientation)
        assertNull(call("SystemChrome.setApplicationSwitcherDescription", JSONObject().put("primaryColor", 0x336699).put("label", "app")))
        call("SystemChrome.setEnabledSystemUIOverlays", JSONArray().put("SystemUiOverlay.top"))
        assertEquals(1794, decor.systemUiVisibility)
        call("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersive")
        assertEquals(3846, decor.systemUiVisibility)
        decor.systemUiVisibility = 0
        call("SystemChrome.restoreSystemUIOverlays")
        // Zeroing the view and then restoring brings back 3846. So the flags come from stored
        // state, as WindowHolder.applyUiFlags writes them, and not from the view.
        assertEquals(3846, decor.systemUiVisibility)
        call("SystemChrome.setSystemUIChangeListener")
        assertNotNull(shadowOf(decor).onSystemUiVisibilityChangeListener)
        call("SystemChrome.setSystemUIOverlayStyle", JSONObject().put("statusBarColor", 0xff112233.toInt()))
        assertEquals(0xff112233.toInt(), activity.window.statusBarColor)
        call("SystemChrome.setSystemUIOverlayStyle", JSONObject().put("statusBarIconBrightness", "Brightness.dark"))
        // Dark icons need the light-bars appearance. At SDK 30 or above, setLightBars sets it on
        // the insets controller, and this assert reads it back.
        assertEquals(APPEARANCE_LIGHT_STATUS_BARS, activity.window.insetsController!!.systemBarsAppearance)
        val sdk = Build.VERSION.SDK_INT
        // Forcing SDK_INT to 29 sends setLightBars down the legacy systemUiVisibility branch. The
        // finally block restores the real value so the later asserts run with it again.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        try {
            val both = { b: String -> JSONObject().put("statusBarIconBrightness", b).put("systemNavigationBarIconBrightness", b) }
            // Starting from 1280, the same value as WindowHolder's initial uiFlags, means only the
            // light-bar bits can change.
            decor.systemUiVisibility = 1280
            call("SystemChrome.setSystemUIOverlayStyle", both("Brightness.dark"))
            // Dark icons on both bars OR the two legacy light-bar flags into the existing value.
            assertEquals(1280 or 8192 or 16, decor.systemUiVisibility)
            call("SystemChrome.setSystemUIOverlayStyle", both("Brightness.light"))
            // Light icons mask both flags out again, leaving 1280.
            assertEquals(1280, decor.systemUiVisibility)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // An unrecognised brightness name is answered as an error.
        assertEquals("error", (call("SystemChrome.setSystemUIOverlayStyle", JSONObject().put("statusBarIconBrightness", "Brightness.purple")) as MethodCodec.FlutterException).code)
        call("SystemNavigator.setFrameworkHandlesBack", true)
        assertTrue(activity.frameworkHandlesBack)
        call("Clipboard.setData", JSONObject().put("text", "hi"))
        assertEquals("hi", (call("Clipboard.getData", "text/plain") as JSONObject).getString("text"))
        // hasStrings reports true once the text set above is on the clipboard.
        assertEquals(true, (call("Clipboard.hasStrings") as JSONObject).getBoolean("value"))
        call("Share.invoke", "shared")
        // Share.invoke starts a chooser, and the shared text sits in the Intent wrapped inside it
        // under EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("shared", chooser.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("notImplemented", call("Other.method"))
        call("SystemNavigator.pop")
        // pop finishes the activity, so it comes after every other call on it.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun localizationAnswersStringResourcesOnlyWithAPlugin() {
        val messenger = BinaryMessenger()
        // Built from a messenger alone, the dispatcher's target is a LocalizationChannel whose
        // plugin starts unset.
        val localization = CallbackDispatcher(messenger).target as LocalizationChannel
        // Without a plugin, the call gets no reply at all.
        assertEquals("no reply", callMethod(messenger, "flutter/localization", json, "Localization.getStringResource"))
        localization.localizationPlugin = bridge.PluginBridge(context)
        val bad = callMethod(messenger, "flutter/localization", json, "Localization.getStringResource", JSONObject())
        // A request object without key and locale is rejected with code error.
        assertEquals("error", (bad as MethodCodec.FlutterException).code)
        val text = JSONObject().put("key", "not_set").put("locale", "fr")
        assertEquals("Not set", callMethod(messenger, "flutter/localization", json, "Localization.getStringResource", text))
    }

    @Test
    fun scribeAnswersItsThreeMethods() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        fun call(method: String) = callMethod(activity.messenger, "flutter/scribe", json, method)
        assertEquals(false, call("Scribe.isFeatureAvailable"))
        assertNull(call("Scribe.startStylusHandwriting"))
        assertEquals(false, call("Scribe.isStylusHandwritingAvailable"))
        assertEquals("notImplemented", call("Scribe.other"))
    }

    @Test
    fun systemChannelSendsJsonAndBackGestureChannelAnswers() {
        val messenger = BinaryMessenger()
        var received: Any? = null
        // Captures the message sent on flutter/system, decoded as JSON.
        messenger.setMessageHandler("flutter/system") { message, _ -> received = JsonMessageCodec.INSTANCE.decodeMessage(message as java.nio.ByteBuffer) }
        (CallbackDispatcher(messenger, 5).target as AdapterHost).send(JSONObject().put("type", "memoryPressure"), null)
        // The kind 5 target is an AdapterHost that sends its object on flutter/system, where the
        // handler above decodes it.
        assertEquals("memoryPressure", (received as JSONObject).getString("type"))
        CallbackDispatcher(messenger, 1)
        // Constructing a kind 1 dispatcher makes flutter/backgesture answer calls. The null answer
        // matches TransformHandler kind 1, which replies success(null) to any call.
        assertNull(callMethod(messenger, "flutter/backgesture", MethodCodec.INSTANCE, "startBackGesture", mapOf("progress" to 0.0)))
        // backEventToMap gives touchOffset as an x, y list, plus progress and swipeEdge;
        // EDGE_RIGHT becomes 1 here.
        assertEquals(hashMapOf("touchOffset" to listOf(1f, 2f), "progress" to 0.5f, "swipeEdge" to 1),
            CallbackDispatcher.backEventToMap(BackEvent(1f, 2f, 0.5f, BackEvent.EDGE_RIGHT)))
        // A NaN touch coordinate leaves touchOffset out, so the lookup returns null.
        assertNull(CallbackDispatcher.backEventToMap(BackEvent(Float.NaN, 2f, 0.5f, 0))["touchOffset"])
    }

    @Test
    fun stateUpdatesFollowTheVersionAndAFinalStateSticks() {
        val holder = CallbackDispatcher(19)
        val error = ErrorState(5, null)
        holder.updateState(error)
        assertSame(error, holder.currentState)
        holder.updateState(ActiveState(1))
        holder.updateState(ActiveState(0))
        // After ActiveState(1) and then ActiveState(0), the version is still 1, so the
        // lower-numbered update did not replace the current state.
        assertEquals(1, holder.currentState!!.version)
        val last = FinalState(2)
        holder.updateState(last)
        holder.updateState(ActiveState(9))
        // Once a FinalState is current, later updates leave it in place, even one with a higher
        // version.
        assertSame(last, holder.currentState)
    }

    @Test
    fun restoredPreferencesAreClearedOnlyWithoutTheNoBackupMarker() {
        val prefs = context.getSharedPreferences("com.google.android.gms.appid", 0)
        // Order matters here. The first dispatcher finds the rewritten token and clears the store,
        // leaving size 0. The second, created after the first, leaves the token in place, giving
        // size 1.
        for (kept in listOf(0, 1)) {
            prefs.edit().putString("token", "t").commit()
            CallbackDispatcher(context)
            assertEquals(kept, prefs.all.size)
        }
    }

    @Test
    fun getMakesANewPreferencesStoreForKind9AndGivesTheTargetOtherwise() {
        val dispatcher = CallbackDispatcher(ContextHolder(context), 9)
        val store = dispatcher.get() as PreferenceStores.Store
        // Each get() for kind 9 builds a new store object instead of returning the previous one.
        assertNotSame(store, dispatcher.get())
        assertEquals(File(context.filesDir, "datastore/firebase_session_settings.preferences_pb"), store.file)
        // Any other kind, 4 here, hands back the target itself.
        assertEquals("x", CallbackDispatcher("x", 4).get())
    }

    @Test
    fun collectRunsTheBlockWithACheckedCollector() {
        val seen = ArrayList<Any?>()
        val stream = CallbackDispatcher { collector: CheckedCollector -> collector.emit(1); collector.emit(2) }
        // The completion rethrows any failure, so an exception inside collect fails the test. The
        // assert right after relies on collection finishing within startCoroutine.
        suspend { stream.collect { seen.add(it) } }.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
        assertEquals(listOf<Any?>(1, 2), seen)
    }

    @Test
    fun remoteCallsSendTheFidoRequestAndTheTelemetryRecord() {
        val options = app.parcel.CompositeRecord(null, null, byteArrayOf(1), null, null, null, null, 7, null, null, null)
        val register = TaskCompletionSource<Any?>()
        CallbackDispatcher(fido.FidoClient(), options).accept(zzp(zzs()), register)
        // The result Intent carries the very same options object, not an equal copy.
        assertSame(options, (register.task.result as Intent).getParcelableExtra("options"))
        val service = TelemetryService()
        val sent = TaskCompletionSource<Any?>()
        CallbackDispatcher(x_2(5, listOf("call")), 8).accept(TelemetryClientImpl(service), sent)
        val parcel = Parcel.obtain()
        parcel.unmarshall(service.sent[0].second, 0, service.sent[0].second.size)
        // unmarshall leaves the position at the end of the data, so it is reset before reading.
        parcel.setDataPosition(0)
        parcel.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService")
        // Reads follow the written order: the interface token, then this int, then the record.
        assertEquals(1, parcel.readInt())
        assertEquals(listOf("call"), x_2.CREATOR.createFromParcel(parcel).b)
        assertTrue(sent.task.isComplete)
    }

    @Test
    fun logEventLogsOnTheWorkerAndDropsAnEmptyName() {
        val component = AppComponent(context)
        val dispatcher = CallbackDispatcher(AppMeasurementService(component))
        // An empty event name is dropped, so only purchase reaches the logger.
        dispatcher.logEvent("", "app", null)
        dispatcher.logEvent("purchase", "app", android.os.Bundle())
        // The blocking get() on a no-op submitted after both calls is what lets the assert below
        // see the queued logging.
        component.executor.submit(Callable { null }).get()
        assertEquals(listOf("purchase"), component.eventLogger.events.map { it.first })
    }

    @Test
    fun resizeImageScalesDownKeepingTheRatioAndCopiesExif() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val source = File(context.cacheDir, "photo.jpg")
        source.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(source.path).apply { setAttribute(ExifInterface.TAG_MAKE, "maker"); saveAttributes() }
        val resizer = CallbackDispatcher(activity, shared.SharedOps(0))
        // A width limit of 20 on a 40 by 30 image scales by one half, giving 20 by 15, and the
        // height limit of 100 does not bind. The output is scaled_ plus the file name, in the
        // cache directory.
        val scaled = resizer.resizeImage(source.path, 20.0, 100.0, 80)!!
        assertEquals(File(activity.cacheDir, "scaled_photo.jpg").path, scaled)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(scaled, bounds)
        assertEquals(listOf(20, 15), listOf(bounds.outWidth, bounds.outHeight))
        // SharedOps.copyExif includes TAG_MAKE among its copied tags, so the maker survives
        // scaling.
        assertEquals("maker", ExifInterface(scaled).getAttribute(ExifInterface.TAG_MAKE))
        resizer.resizeImage(source.path, 400.0, null, 80)
        BitmapFactory.decodeFile(scaled, bounds)
        // A width limit of 400, above the source's 40, leaves the width at 40 with no upscaling.
        // The result replaces the same scaled file.
        assertEquals(40, bounds.outWidth)
        // With no limits and quality 100, the source path itself comes back.
        assertEquals(source.path, resizer.resizeImage(source.path, null, null, 100))
    }

    @Test
    fun loadedNativeAdIsBoundToItsTemplateAndReported() {
        val messenger = BinaryMessenger()
        var event: Any? = null
        messenger.setMessageHandler("plugins.flutter.io/google_mobile_ads") { message, _ ->
            event = MethodCodec.INSTANCE.decodeMethodCall(message as java.nio.ByteBuffer).arguments
        }
        val style = TemplateStyle(TemplateType.MEDIUM, ColorDrawable(1), null, TemplateTextStyle(null, null, TemplateFontStyle.BOLD, 14f), null, null)
        val ad = TemplateNativeAd(3, AdInstanceManager(messenger), context, style)
        val loaded = NativeAd("Headline", "info")
        // Loading binds the ad into the template view and sends an onAdLoaded event on the ads
        // channel.
        CallbackDispatcher(ad).onNativeAdLoaded(loaded)
        val view = ad.templateView!!
        assertSame(loaded, view.nativeAd)
        assertEquals("Headline", view.findViewById<android.widget.TextView>(app.support2.R.id.primary)!!.text.toString())
        // The event carries ad id 3 from the constructor and the response info string from the
        // loaded ad.
        assertEquals(mapOf("adId" to 3, "eventName" to "onAdLoaded", "responseInfo" to "info"), event)
    }

    @Test
    fun overlayReportsBecomeEventsWithTheirCodes() {
        val overlay = H()
        val listener = CallbackDispatcher(overlay, 0)
        listener.zza(zzfta(8160, "v"))
        listener.zza(zzfta(8152, null))
        // Code 9999 produces no event: only the 8160 and 8152 reports appear below, and the
        // failure carries its code as a string.
        listener.zza(zzfta(9999, null))
        // Idling the main looper runs anything posted to it before the events are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onLMDOverlayFailedToOpen" to mapOf("error" to "8160"), "onLMDOverlayOpened" to emptyMap<String, String>()), overlay.events)
        assertEquals("v", overlay.c)
        listener.zza(zzfta(8157, null))
        assertEquals(listOf(null, null, false), listOf(overlay.c, overlay.d, overlay.b))
        // The static flag is switched on only around the 8153 report and set back right after,
        // since it outlives this test.
        zzbcl.zzlq.value = true
        listener.zza(zzfta(8153, "w"))
        zzbcl.zzlq.value = false
        assertNull(overlay.c)
    }

    @Test
    fun smallCallbacksAnswerTheirResults() {
        val app = AppInstance.initialize(context, "app1", null)
        val auth = FirebaseAuth.getInstance(app)
        auth.i = "fr"
        CallbackDispatcher(AuthUserImpl("app1"), 0).then(Tasks.forResult(TokenResult("tok")))
        app.delete()
        assertEquals(listOf("tok" to "fr"), auth.e.sentVerifications)
        val result = Recorder()
        CallbackDispatcher(result, 0).d(true)
        CallbackDispatcher(result, 0).i()
        CallbackDispatcher(result, 17).onConsentFormLoadFailure(consent.ConsentFormError(3, "none"))
        // The answers arrive in call order. The consent failure's code 3 becomes "error 3" through
        // Recorder's error format.
        assertEquals(listOf(true, "error permissionRequestInProgress", "error 3"), result.answers)
        val fragment = DialogFragmentBase()
        CallbackDispatcher(fragment, 0).onChanged(null)
        assertThrows(IllegalStateException::class.java) { CallbackDispatcher(fragment, 0).onChanged(object : LifecycleOwner { override val lifecycle: Lifecycle get() = error("unused") }) }
        // construct() makes a new instance of the given class, and a fresh FinalState has version
        // 0.
        assertEquals(0, (CallbackDispatcher(FinalState::class.java, 0).construct() as FinalState).version)
        // setResult places its two arguments among fixed pieces, so a and b give a|T|b|*.
        assertEquals("a|T|b|*", CallbackDispatcher.setResult("a", "b"))
        val clock = CallbackDispatcher(TimeProvider { 1000L }, 0)
        // Version 3 settings use the clock: 1000 plus 60 seconds times 1000 gives 61000, matching
        // TransformHandler kind 9.
        assertEquals(61000L, clock.parseSettings(JSONObject("{settings_version:3,cache_duration:60}")).expiresAtMillis)
        // Version 2 ignores cache_duration and yields the default 3600. This matches SharedOps,
        // which hands TransformHandler an empty object.
        assertEquals(3600, clock.parseSettings(JSONObject("{settings_version:2,cache_duration:60}")).cacheDurationSeconds)
    }
}
