/*
 * Dispatcher is one object that serves many callback interfaces, and its only per-instance state
 * is the immutable kind that selects which flag getValue reads. It formats a list preference
 * summary, acts as a view model factory, creates an analytics component and reports an adapter
 * status map. It also encodes a list to Base64, with other overrides that return null or do
 * nothing. The companion holds prebuilt instances per kind and a static helper that converts
 * platform WebSettings into a boundary wrapper before applying one boolean setting.
 */
package app.support2

import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.webkit.WebSettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.Y
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.preference.ListPreference
import androidx.preference.Preference

import app.ads.AdapterStub
import purchases.PurchaseUpdate
import app.callback.Callback
import common.ComponentContainer
import app.fragment.ViewModelImpl
import app.observer.Observer
import app.prefs.SummaryProvider
import components.ComponentFactory
import app.reflect.BoundaryProxies
import app.settings.SettingsWrapper
import app.webkit.NoOpSettingsWrapper
import app.webkit.WebViewFeatures
import app.webkit.WebViewGlue

import com.google.android.gms.common.api.Result
import com.google.android.gms.common.internal.t_2
import com.google.android.gms.internal.measurement.zzoy
import com.google.android.gms.internal.measurement.zzph
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzpq
import com.google.android.gms.internal.measurement.zzqf
import com.google.android.gms.internal.measurement.zzql
import com.google.android.gms.internal.measurement.zzqx
import com.google.android.gms.internal.play_billing.zzlk
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.HashMap

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

class Dispatcher(@JvmField val kind: Int) : Listener, SummaryProvider, t_2, Y, ComponentFactory, Callback, Runnable, Observer {
    /**
     * The entry text is returned unless it is null or empty, in which case the not_set string is
     * used; any preference that is not a ListPreference throws ClassCastException at the cast.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        return if (TextUtils.isEmpty(listPreference.getEntry())) {
            listPreference.a.getString(R.string.not_set)
        } else listPreference.getEntry()
    }

    /**
     * Any value that is not a zzlk throws ClassCastException before zzh is reached.
     */
    override fun apply(value: Any?): Any {
        return (value as zzlk).zzh()
    }

    /**
     * modelClass is ignored, so every request gets a new ViewModelImpl(true), including those
     * routed through f.
     */
    override fun b(modelClass: Class<*>): ViewModel {
        return ViewModelImpl(true)
    }

    /**
     * Uses Java serialization, so every element must be Serializable or writeObject throws;
     * Base64.DEFAULT inserts line breaks into longer output.
     */
    @Throws(IOException::class)
    fun encodeListToBase64(list: List<*>): String {
        val baos = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        oos.writeObject(list)
        oos.flush()
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }

    /**
     * The Result is discarded and null is returned for every input.
     */
    override fun d(s: Result): Any? {
        return null
    }

    override fun create(componentRequest: ComponentContainer): Any {
        return AnalyticsConnectorRegistrar.zza(componentRequest)
    }

    /**
     * creationExtras are not used; this gives the same result as b.
     */
    override fun f(modelClass: Class<*>, creationExtras: CreationExtras): ViewModel {
        return b(modelClass)
    }

    /**
     * The update is only logged at error level; no other handling happens here.
     */
    fun onPurchaseUpdated(purchaseUpdate: PurchaseUpdate) {
        Log.e("IN_APP_PURCHASE", "onPurchaseUpdated handler error: $purchaseUpdate")
    }

    /**
     * A new map is built on each call with a single entry keyed by the MobileAds class name.
     */
    override fun getAdapterStatusMap(): Map<*, *> {
        val statusMap = HashMap<String, Any>()
        statusMap["com.google.android.gms.ads.MobileAds"] = AdapterStub()
        return statusMap
    }

    override fun run() {
    }

    // Each instance reports the measurement flag value selected by its kind.
    override fun getValue(): Any {
        // FlagRegistry.all is read before each flag in kinds 0 to 12, and kinds 0, 1, 5 and 12
        // narrow their result with toInt; any other kind, for example KIND_13 or KIND_29, falls to
        // zzqx.zza.
        return when (kind) {
            0 -> { FlagRegistry.all; zzoy.zzq().toInt() }
            1 -> { FlagRegistry.all; zzoy.zzaj().toInt() }
            2 -> { FlagRegistry.all; zzoy.zzY() }
            3 -> { FlagRegistry.all; zzoy.zzaw() }
            4 -> { FlagRegistry.all; zzoy.zzZ() }
            5 -> { FlagRegistry.all; zzoy.zzv().toInt() }
            6 -> { FlagRegistry.all; zzpq.zzc() }
            7 -> { FlagRegistry.all; zzqf.zza() }
            8 -> { FlagRegistry.all; zzpn.zzb() }
            9 -> { FlagRegistry.all; zzql.zzg() }
            10 -> { FlagRegistry.all; zzql.zzh() }
            11 -> { FlagRegistry.all; zzph.zza() }
            12 -> { FlagRegistry.all; zzoy.zzan().toInt() }
            else -> zzqx.zza()
        }
    }

    companion object {
        @JvmField
        var instance: Dispatcher? = null

        /**
         * Each shared instance fixes one kind for getValue; KIND_13 and KIND_29 both reach the
         * else branch.
         */
        @JvmField
        val KIND_0 = Dispatcher(0)
        @JvmField
        val KIND_1 = Dispatcher(1)
        @JvmField
        val KIND_2 = Dispatcher(2)
        @JvmField
        val KIND_3 = Dispatcher(3)
        @JvmField
        val KIND_4 = Dispatcher(4)
        @JvmField
        val KIND_5 = Dispatcher(5)
        @JvmField
        val KIND_6 = Dispatcher(6)
        @JvmField
        val KIND_7 = Dispatcher(7)
        @JvmField
        val KIND_8 = Dispatcher(8)
        @JvmField
        val KIND_9 = Dispatcher(9)
        @JvmField
        val KIND_10 = Dispatcher(10)
        @JvmField
        val KIND_11 = Dispatcher(11)
        @JvmField
        val KIND_12 = Dispatcher(12)
        @JvmField
        val KIND_13 = Dispatcher(13)
        @JvmField
        val KIND_29 = Dispatcher(29)

        @JvmStatic
        fun applyBooleanSetting(webSettings: WebSettings, enable: Boolean) {
            // The feature check runs first, so unsupported devices throw before any conversion is
            // attempted.
            if (!WebViewFeatures.feature.isSupported()) {
                throw WebViewFeatures.unsupported()
            }
            // The provider converts the platform settings into a boundary object, which is proxied
            // as WebSettingsBoundaryInterface and wrapped with 10 as the second argument.
            val wrapper: SettingsWrapper = try {
                SettingsWrapper(
                    BoundaryProxies.create(
                        WebSettingsBoundaryInterface::class.java,
                        (WebViewGlue.provider.value as WebkitToCompatConverterBoundaryInterface)
                            .convertSettings(webSettings),
                    ) as WebSettingsBoundaryInterface,
                    10,
                )
            } catch (e: ClassCastException) {
                // The cast failure is tolerated only on API level R when the settings object's
                // canonical class name is android.webkit.WebSettingsWrapper; every other
                // ClassCastException is rethrown.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.R ||
                    "android.webkit.WebSettingsWrapper" != webSettings.javaClass.canonicalName
                ) {
                    throw e
                }
                Log.e(
                    "WebSettingsCompat",
                    "Error converting WebSettings to Chrome implementation. All AndroidX method calls on this WebSettings instance will be no-op calls. See https://crbug.com/388824130 for more info.",
                    e,
                )
                // Fall back to a wrapper that ignores all calls.
                NoOpSettingsWrapper(null, 10)
            }
            // This call is made on whichever wrapper was chosen, so on the fallback path enable
            // has no effect.
            wrapper.setBooleanSetting(enable)
        }
    }
}
