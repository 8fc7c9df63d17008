package host

import channel.MethodCodec
import consentplugin.ConsentCodec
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
        println("flutter/platform Clipboard.hasStrings -> $clipboard")
        assertEquals(false, (clipboard as JSONObject).getBoolean("value"))

        val text = callMethod(messenger, "flutter/localization", MethodCodec.JSON, "Localization.getStringResource",
            JSONObject().put("key", "not_set"))
        println("flutter/localization Localization.getStringResource -> $text")
        assertEquals("Not set", text)

        val consent = MethodCodec(ConsentCodec())
        val update = callMethod(messenger, "plugins.flutter.io/google_mobile_ads/ump", consent,
            "ConsentInformation#requestConsentInfoUpdate", mapOf("params" to null))
        val status = callMethod(messenger, "plugins.flutter.io/google_mobile_ads/ump", consent, "ConsentInformation#getConsentStatus")
        println("ump requestConsentInfoUpdate -> $update, getConsentStatus -> $status")
        assertEquals(1, status)
    }
}
