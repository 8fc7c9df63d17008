/*
 * Stores the system UI flags and overlay visibility for an activity and pushes them to its window.
 * applyOverlayStyle changes only the parts whose style field is non-null.
 */
package systemui

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsetsController

/** The activity's system UI state that the platform channel changes. */
class WindowHolder(@JvmField val activity: Activity, @JvmField val delegate: Any?) {
    class OverlayStyle(@JvmField val statusBarColor: Int?, @JvmField val navigationBarColor: Int?,
        @JvmField val statusBarIconsDark: Boolean?, @JvmField val navigationBarIconsDark: Boolean?)

    @JvmField
    var uiFlags = 1280

    @JvmField
    var overlaysVisible = true

    fun applyUiFlags() {
        activity.window.decorView.systemUiVisibility = uiFlags
    }

    fun applyOverlayStyle(style: OverlayStyle) {
        style.statusBarColor?.let { activity.window.statusBarColor = it }
        style.navigationBarColor?.let { activity.window.navigationBarColor = it }
        style.statusBarIconsDark?.let { setLightBars(it, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) }
        style.navigationBarIconsDark?.let { setLightBars(it, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) }
    }

    private fun setLightBars(light: Boolean, appearance: Int, legacyFlag: Int) {
        // true selects the light-bars appearance, which draws dark icons. From SDK 30, the mask
        // argument limits the change to that one appearance, and a null controller means nothing
        // is set. Older versions set or clear only the legacy flag and keep the other flags.
        if (Build.VERSION.SDK_INT >= 30) activity.window.insetsController?.setSystemBarsAppearance(if (light) appearance else 0, appearance)
        else activity.window.decorView.run { systemUiVisibility = if (light) systemUiVisibility or legacyFlag else systemUiVisibility and legacyFlag.inv() }
    }
}
