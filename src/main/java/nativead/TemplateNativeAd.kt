package nativead

import android.content.Context
import com.google.android.ads.nativetemplates.TemplateView

/** A native ad shown in a template; the view is set once the ad has loaded. */
class TemplateNativeAd(
    @JvmField val adId: Int,
    @JvmField val adManager: AdInstanceManager,
    @JvmField val context: Context,
    @JvmField val templateStyle: TemplateStyle
) {
    @JvmField
    var templateView: TemplateView? = null
}
