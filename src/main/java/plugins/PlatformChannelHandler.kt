/*
 * Decodes JSON arguments from platform channel calls into Android values: orientation sets, system
 * UI overlays and modes, and system chrome styles. The messenger constructor registers a
 * CallbackDispatcher bound to this object on the flutter/platform channel, using the JSON method
 * codec. Each decoder is static and throws NoSuchFieldException for a name it does not know.
 */
package plugins

import app.bridge.CallbackDispatcher
import channel.BinaryMessenger
import channel.MethodChannel
import channel.MethodCodec
import org.json.JSONArray
import org.json.JSONObject
import systemui.WindowHolder

/**
 * The messenger constructor stores the messenger in first and leaves second, kind and flag at
 * null, 0 and false.
 */
class PlatformChannelHandler(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int, @JvmField val flag: Boolean) {
    /** The platform plugin that answers the calls; none attached means no reply. */
    @JvmField
    var platform: Any? = null

    constructor(messenger: BinaryMessenger) : this(messenger, null, 0, false) {
        MethodChannel(messenger, "flutter/platform", MethodCodec.JSON, null).setMethodCallHandler(CallbackDispatcher(this, 3))
    }

    companion object {
        private val ORIENTATIONS = listOf("DeviceOrientation.portraitUp", "DeviceOrientation.landscapeLeft",
            "DeviceOrientation.portraitDown", "DeviceOrientation.landscapeRight")

        /** The ActivityInfo screen orientation for a set of allowed device orientations. */
        @JvmStatic
        fun decodeOrientations(handler: PlatformChannelHandler, array: JSONArray): Int {
            // Each orientation sets the bit at its index in ORIENTATIONS, so a repeated entry
            // changes nothing, and first remembers the earliest one listed. Known masks map
            // directly to a result: portraitUp plus portraitDown gives 1|4=5 and returns 12, and
            // an empty array gives mask 0 and returns -1. Any other mix, such as portraitUp with
            // landscapeLeft (mask 3), falls back to the value for the first listed orientation,
            // which is 0 if landscapeLeft came first.
            var mask = 0
            var first = -1
            for (i in 0 until array.length()) {
                val bit = ORIENTATIONS.indexOf(array.getString(i))
                if (bit < 0) throw NoSuchFieldException("No such DeviceOrientation: ${array.getString(i)}")
                if (first < 0) first = bit
                mask = mask or (1 shl bit)
            }
            return when (mask) {
                0 -> -1
                1 -> 1
                2 -> 0
                4 -> 9
                5 -> 12
                8 -> 8
                10 -> 11
                11 -> 2
                15 -> 13
                else -> intArrayOf(1, 0, 9, 8)[first]
            }
        }

        /** For each overlay to show, the system UI flags that hide it. */
        @JvmStatic
        fun decodeSystemUiOverlays(handler: PlatformChannelHandler, array: JSONArray): List<Int> = List(array.length()) {
            // The result keeps the input's order and length, so a repeated overlay repeats its
            // value.
            when (val name = array.getString(it)) {
                "SystemUiOverlay.top" -> 4
                "SystemUiOverlay.bottom" -> 4098
                else -> throw NoSuchFieldException("No such SystemUiOverlay: $name")
            }
        }

        @JvmStatic
        fun decodeSystemUiMode(name: String, handler: PlatformChannelHandler) = when (name) {
            "SystemUiMode.leanBack" -> 1
            "SystemUiMode.immersive" -> 2
            "SystemUiMode.immersiveSticky" -> 3
            "SystemUiMode.edgeToEdge" -> 4
            else -> throw NoSuchFieldException("No such SystemUiMode: $name")
        }

        /**
         * isNull is true for both a missing key and a JSON null, so either case leaves that part
         * of the style null. A color that is present must read as an int.
         */
        @JvmStatic
        fun decodeSystemChromeStyle(handler: PlatformChannelHandler, json: JSONObject) = WindowHolder.OverlayStyle(
            if (json.isNull("statusBarColor")) null else json.getInt("statusBarColor"),
            if (json.isNull("systemNavigationBarColor")) null else json.getInt("systemNavigationBarColor"),
            darkIcons(json, "statusBarIconBrightness"), darkIcons(json, "systemNavigationBarIconBrightness"))

        /**
         * Three outcomes: dark gives true, light gives false, and an absent key gives null.
         */
        private fun darkIcons(json: JSONObject, key: String) = if (json.isNull(key)) null else when (val name = json.getString(key)) {
            "Brightness.dark" -> true
            "Brightness.light" -> false
            else -> throw NoSuchFieldException("No such Brightness: $name")
        }
    }
}
