package localization

import app.bridge.CallbackDispatcher
import channel.BinaryMessenger
import channel.MethodChannel
import channel.MethodCodec

class LocalizationChannel(messenger: BinaryMessenger) {
    /** The plugin that answers string lookups; none attached means no reply. */
    @JvmField
    var localizationPlugin: Any? = null

    init {
        MethodChannel(messenger, "flutter/localization", MethodCodec.JSON, null).setMethodCallHandler(CallbackDispatcher(this, 2))
    }
}
