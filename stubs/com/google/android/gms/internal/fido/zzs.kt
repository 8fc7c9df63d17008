// Stand-in for the FIDO2 service: answers a register request with the intent that would run it.
package com.google.android.gms.internal.fido

import android.content.Intent
import android.os.Parcelable
import fido.FidoResultCallback

class zzs {
    fun zzc(callback: FidoResultCallback, options: Parcelable?) {
        callback.onResult(Intent("com.google.android.gms.fido.fido2.privileged.REGISTER").putExtra("options", options))
    }
}
