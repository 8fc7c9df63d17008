// Stand-in for the native templates library's style: colours, typefaces and text sizes of a template.
package templates

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable

/**
 * Fields are set directly here, while the library's style is built only through its Builder and
 * read through getters.
 */
class NativeTemplateStyle {
    @JvmField var mainBackgroundColor: ColorDrawable? = null
    @JvmField var callToActionBackgroundColor: ColorDrawable? = null
    @JvmField var callToActionTypefaceColor = 0
    @JvmField var callToActionTextTypeface: Typeface? = null
    @JvmField var callToActionTextSize = 0f
    @JvmField var primaryTextBackgroundColor: ColorDrawable? = null
    @JvmField var primaryTextTypefaceColor = 0
    @JvmField var primaryTextTypeface: Typeface? = null
    @JvmField var primaryTextSize = 0f
    @JvmField var secondaryTextBackgroundColor: ColorDrawable? = null
    @JvmField var secondaryTextTypefaceColor = 0
    @JvmField var secondaryTextTypeface: Typeface? = null
    @JvmField var secondaryTextSize = 0f
    @JvmField var tertiaryTextBackgroundColor: ColorDrawable? = null
    @JvmField var tertiaryTextTypefaceColor = 0
    @JvmField var tertiaryTextTypeface: Typeface? = null
    @JvmField var tertiaryTextSize = 0f
}
