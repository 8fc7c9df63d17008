// Stand-in for the FIDO2 client: connected to its service.
package com.google.android.gms.internal.fido

import com.google.android.gms.common.api.Api

class zzp(private val service: zzs) : Api.AnyClient {
    fun getService(): Any = service
}
