/*
 * Pairs a template type with an optional background and four optional text styles; any part except
 * the type may be null.
 */
package nativead

import android.graphics.drawable.ColorDrawable

class TemplateStyle(
    @JvmField val templateType: TemplateType,
    @JvmField val mainBackgroundColor: ColorDrawable?,
    @JvmField val callToActionStyle: TemplateTextStyle?,
    @JvmField val primaryTextStyle: TemplateTextStyle?,
    @JvmField val secondaryTextStyle: TemplateTextStyle?,
    @JvmField val tertiaryTextStyle: TemplateTextStyle?
)
