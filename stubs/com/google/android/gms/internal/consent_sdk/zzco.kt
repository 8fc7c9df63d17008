// Stand-in for the consent SDK's thread check: its calls belong on the main thread.
package com.google.android.gms.internal.consent_sdk

import android.os.Looper

object zzco {
    @JvmStatic
    fun zza() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Method must be called on the main thread." }
    }
}
