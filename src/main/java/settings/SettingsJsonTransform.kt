/*
 * A single-method contract that turns a settings JSON object, with an optional clock, into
 * Settings.
 */
package settings

import org.json.JSONObject
import timing.TimeProvider

fun interface SettingsJsonTransform {
    fun buildFromJson(time: TimeProvider?, json: JSONObject): Settings
}
