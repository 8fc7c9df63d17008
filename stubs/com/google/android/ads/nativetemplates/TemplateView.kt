// Stand-in for the native templates library's view: shows a native ad's headline in its style.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.support2.R
import com.google.android.gms.ads.nativead.NativeAd
import templates.NativeTemplateStyle

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField
    var nativeAd: NativeAd? = null

    fun setStyles(styles: NativeTemplateStyle) {
        styles.mainBackgroundColor?.let { background = it }
        val primary = findViewById<TextView>(R.id.primary)!!
        if (styles.primaryTextTypefaceColor != 0) primary.setTextColor(styles.primaryTextTypefaceColor)
        if (styles.primaryTextSize > 0) primary.textSize = styles.primaryTextSize
    }

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
        // Only the headline is set here; the library's view also fills the icon, body, media and
        // call-to-action views.
        findViewById<TextView>(R.id.primary)!!.text = ad.headline
    }
}
