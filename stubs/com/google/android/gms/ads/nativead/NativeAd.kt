// Stand-in for the ads SDK's native ad: its texts, response info and paid-event listener.
package com.google.android.gms.ads.nativead

class NativeAd(@JvmField val headline: String?, @JvmField val responseInfo: Any?) {
    @JvmField
    var onPaidEventListener: Any? = null

    fun setOnPaidEventListener(listener: Any?) {
        onPaidEventListener = listener
    }
}
