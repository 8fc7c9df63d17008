// Stand-in for the ads executors: zzf runs on the main thread.
package com.google.android.gms.internal.ads

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object zzbzw {
    @JvmField
    val zzf = Executor { Handler(Looper.getMainLooper()).post(it) }
}
