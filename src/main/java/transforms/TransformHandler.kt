/*
 * Answers every method call with success(null). As a settings transform, it reads cache_duration,
 * defaulting to 3600, and a features object in which reports default to on and ANRs to off.
 */
package transforms

import channel.MethodCall
import channel.MethodCallHandler
import channel.MethodResult
import org.json.JSONObject
import settings.Settings
import settings.SettingsJsonTransform
import timing.TimeProvider

/** Kind 1: the back-gesture channel's default handler. Kind 9: the version 3 settings transform. */
class TransformHandler(@JvmField val kind: Int) : MethodCallHandler, SettingsJsonTransform {
    override fun onMethodCall(call: MethodCall, result: MethodResult) {
        result.success(null)
    }

    override fun buildFromJson(time: TimeProvider?, json: JSONObject): Settings {
        val cacheDuration = json.optInt("cache_duration", 3600)
        val features = json.optJSONObject("features") ?: JSONObject()
        // The 1000L keeps the millisecond product in Long, so a clock at 1000 and 60 seconds give
        // an expiry of 61000. A null clock throws.
        return Settings(time!!.currentTimeMillis() + cacheDuration * 1000L, cacheDuration,
            features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false))
    }
}
