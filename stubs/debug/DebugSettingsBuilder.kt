// Stand-in for the consent SDK's debug settings builder: builds the settings from a geography and test device ids.
package debug

import android.content.Context

class DebugSettingsBuilder(private val context: Context) {
    @JvmField
    var geography = 0

    @JvmField
    val testDeviceIds: List<String> = ArrayList()

    fun build() = DebugSettings(geography, testDeviceIds.toList())
}
