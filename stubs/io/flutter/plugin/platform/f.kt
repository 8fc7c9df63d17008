// Stand-in for Flutter's system UI visibility listener: records whether the overlays show.
package io.flutter.plugin.platform

import android.view.View
import systemui.WindowHolder

class f(private val holder: WindowHolder, private val decorView: View) : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        holder.overlaysVisible = visibility and 4 == 0
    }
}
