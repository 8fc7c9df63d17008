/*
 * Maps each style to an Android Typeface. ITALIC comes from defaultFromStyle, and the other styles
 * use the platform's shared constants.
 */
package nativead

import android.graphics.Typeface

enum class TemplateFontStyle {
    NORMAL, BOLD, ITALIC, MONOSPACE;

    fun typeface(): Typeface = when (this) {
        NORMAL -> Typeface.DEFAULT
        BOLD -> Typeface.DEFAULT_BOLD
        ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
        MONOSPACE -> Typeface.MONOSPACE
    }
}
