package systemui

import android.app.Activity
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
        style.statusBarIconsDark?.let { setLightBars(it, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) }
        style.navigationBarIconsDark?.let { setLightBars(it, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS) }
    }

    private fun setLightBars(light: Boolean, appearance: Int) {
        activity.window.insetsController?.setSystemBarsAppearance(if (light) appearance else 0, appearance)
    }
}
