package nativead

import channel.BinaryMessenger
import channel.MethodChannel
import channel.MethodCodec

/** Tells the Dart side of the ads plugin about ad events. */
class AdInstanceManager(messenger: BinaryMessenger) {
    private val channel = MethodChannel(messenger, "plugins.flutter.io/google_mobile_ads", MethodCodec.INSTANCE, null)

    fun onAdLoaded(adId: Int, responseInfo: Any?) {
        channel.invokeMethod("onAdEvent", mapOf("adId" to adId, "eventName" to "onAdLoaded", "responseInfo" to responseInfo))
    }
}
