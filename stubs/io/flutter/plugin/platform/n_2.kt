// Stand-in for Flutter's platform plugin: system UI overlays, haptic feedback and clipboard text of the activity.
package io.flutter.plugin.platform

import android.content.ClipboardManager
import channels.ClipboardContentFormat
import systemui.WindowHolder

class n_2(@JvmField val a: WindowHolder) {
    /** Shows the given overlays; each entry holds the flags that hide one. */
    fun k(overlays: List<Int>) {
        var flags = 1798
        if (overlays.isEmpty()) flags = flags or 4096
        for (hiding in overlays) flags = flags and hiding.inv()
        a.uiFlags = flags
        a.applyUiFlags()
    }

    fun l(feedbackConstant: Int) {
        a.activity.window.decorView.performHapticFeedback(feedbackConstant)
    }

    fun f(format: ClipboardContentFormat?): CharSequence? {
        val clip = (a.activity.getSystemService("clipboard") as ClipboardManager).primaryClip ?: return null
        return clip.getItemAt(0).coerceToText(a.activity)
    }
}
