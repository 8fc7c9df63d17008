package systemui

import android.app.Activity

/** The activity's system UI state that the platform channel changes. */
class WindowHolder(@JvmField val activity: Activity, @JvmField val delegate: Any?) {
    class OverlayStyle(@JvmField val statusBarColor: Int?, @JvmField val navigationBarColor: Int?)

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
    }
}
