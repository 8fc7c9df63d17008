/*
 * Colours, font style and size for one text slot, each of which may be null; size() returns the
 * private size.
 */
package nativead

import android.graphics.drawable.ColorDrawable

class TemplateTextStyle(
    @JvmField val textColor: ColorDrawable?,
    @JvmField val backgroundColor: ColorDrawable?,
    @JvmField val fontStyle: TemplateFontStyle?,
    private val textSize: Float?
) {
    fun size() = textSize
}
