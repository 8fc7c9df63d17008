// Stand-in for the ads SDK's native ad load listener: told the native ad that has loaded.
package adlisteners

import com.google.android.gms.ads.nativead.NativeAd

fun interface AdLoadListener {
    fun onNativeAdLoaded(ad: NativeAd)
}
