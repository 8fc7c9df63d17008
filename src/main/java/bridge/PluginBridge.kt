package bridge

import android.content.Context
import android.content.res.Configuration
import app.bridge.CallbackDispatcher
import channel.BinaryMessenger
import channel.MethodChannel
import channel.MethodCodec
import java.util.Locale

class PluginBridge(@JvmField val target: Any?) {
    /** The input method manager and view of stylus handwriting; none attached means no reply. */
    @JvmField
    var scribeTarget: Any? = null

    constructor(messenger: BinaryMessenger, scribeTarget: Any?) : this(messenger) {
        this.scribeTarget = scribeTarget
        MethodChannel(messenger, "flutter/scribe", MethodCodec.JSON, null).setMethodCallHandler(CallbackDispatcher(this, 4))
    }

    /** The app's string resource [key], in [locale] when given. */
    fun getStringResource(key: String, locale: String?): String? {
        var context = target as Context
        if (locale != null) {
            val config = Configuration(context.resources.configuration)
            config.setLocale(Locale.forLanguageTag(locale))
            context = context.createConfigurationContext(config)
        }
        val id = context.resources.getIdentifier(key, "string", context.packageName)
        return if (id == 0) null else context.resources.getString(id)
    }
}
