// Stand-in for the ads SDK's native ad load listener.
package adlisteners

import com.google.android.gms.ads.nativead.NativeAd

fun interface AdLoadListener {
    fun onNativeAdLoaded(ad: NativeAd)
}
