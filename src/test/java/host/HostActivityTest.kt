/*
 * Starts HostActivity under Robolectric and sends method calls over its BinaryMessenger, checking
 * the replies of the platform, localization and consent channels. The top-level callMethod encodes
 * a MethodCall with the given codec, sends it, and decodes the reply.
 */
package host

import channel.BinaryMessenger
import channel.MethodCall
import channel.MethodCodec
import consentplugin.ConsentCodec
import java.nio.ByteBuffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostActivityTest {
    @Test
    fun startsTheChannelsThatAnswerTheDartSide() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val messenger = activity.messenger

        val clipboard = callMethod(messenger, "flutter/platform", MethodCodec.JSON, "Clipboard.hasStrings")
        println("platform: $clipboard")
        // The JSON codec returns the clipboard result as a JSONObject holding a "value" entry.
        assertEquals(false, (clipboard as JSONObject).getBoolean("value"))

        val text = callMethod(messenger, "flutter/localization", MethodCodec.JSON, "Localization.getStringResource",
            JSONObject().put("key", "not_set"))
        println("localization: $text")
        assertEquals("Not set", text)

        val consent = MethodCodec(ConsentCodec())
        val update = callMethod(messenger, "plugins.flutter.io/google_mobile_ads/ump", consent,
            "ConsentInformation#requestConsentInfoUpdate", mapOf("params" to null))
        val status = callMethod(messenger, "plugins.flutter.io/google_mobile_ads/ump", consent, "ConsentInformation#getConsentStatus")
        println("consent: update $update, status $status")
        assertEquals(1, status)
    }
}

fun callMethod(messenger: BinaryMessenger, name: String, codec: MethodCodec, method: String, args: Any? = null): Any? {
    // The result is set inside the reply callback, so it is only current if send invokes that
    // callback before returning; otherwise "no reply" is returned.
    var answer: Any? = "no reply"
    messenger.send(name, codec.encodeMethodCall(MethodCall(method, args))) { reply ->
        answer = if (reply == null) "notImplemented" else try {
            codec.decodeEnvelope(reply as ByteBuffer)
        } catch (e: MethodCodec.FlutterException) {
            e
        }
    }
    return answer
}
